package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Assign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.host.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssignTest {
    /** Main's assign tab puts CH3 on Main, and CH5 with its linked CH6; mixer, model and buttons agree. */
    @Test
    public void assignToMain() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            mixer.ask("set 9 1 4 1 0 1");
            mixer.ask("set 9 1 5 1 0 1"); // CH5 / CH6 linked
            ChannelPage p = ChannelPage.open(mixer, "assign", 47);
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Assign);
            Center_Sub_Comm_Assign page = p.find(Center_Sub_Comm_Assign.class);
            // Button ids here are zero-based channel indexes: id 2 is CH3, id 5 is CH6, and the
            // later tap on id 4 is CH5.
            Basic_Button ch3 = page.findViewById(2), ch6 = page.findViewById(5);
            p.tap(ch3);
            p.expect("148 1 2 0", "1");
            assertTrue(ch3.selecteMe && HomeScreen.strip(2).mainAssign);
            // The CH5 tap is checked on CH6's key and button, so the assignment must carry over to
            // the linked partner.
            p.tap(page.findViewById(4));
            p.expect("148 1 5 0", "1");
            assertTrue(ch6.selecteMe && HomeScreen.strip(5).mainAssign);
            // A second tap on CH3 turns its assignment off, so the stored value drops to 0 and
            // both flags clear.
            p.tap(ch3);
            p.expect("148 1 2 0", "0");
            assertEquals(false, ch3.selecteMe || HomeScreen.strip(2).mainAssign);
        }
    }
}
