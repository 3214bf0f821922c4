/*
 * Builds mute group 2 on the App_MuteGroups screen opened from the home left top bar, using
 * SetupScreens for taps and for checks on sent packets and mixer answers. It then checks three
 * views of the result: the mixer's stored values, the mute state ProHandle reports for home
 * strips, and the same group reopened through Setup. The order matters: the group is selected
 * before members are added and the group is muted after.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Btn_Check_ScrollView;
import com.drameto.AppTheme.AppBasicWidget.Home_Left_Button;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Home_Bottom_Content.Home_Left_TopBar.Home_Left_TopBar;
import com.drameto.MiniPart.App_MuteGroups.App_MuteGroups_Controller;
import com.drameto.MiniPart.App_MuteGroups.Group_Main_CheckBtn;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;
import com.drameto.mu_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MuteGroupTest {
    /** From the home Mute Grp button, group 2 gets CH1 and CH2 and is muted; on home they show group-muted, and Setup opens the same group. */
    @Test
    public void groupMembersMuteTogether() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            SetupScreens s = SetupScreens.home(mixer, "mutegroup");
            Home_Left_TopBar bar = s.host.find(Home_Left_TopBar.class).get(0);
            s.open(AppHost.find(bar, Home_Left_Button.class).get(2), App_MuteGroups_Controller.class);

            // The list is zero-based, so index 1 is group 2.
            Group_Main_CheckBtn group2 = s.host.find(Group_Main_CheckBtn.class).get(1);
            s.tap(group2);
            // Selecting the group must send a packet starting with this text before any member is
            // added.
            assertTrue(s.sent("219:13:9:1:0:0:1:0:"));
            Btn_Check_ScrollView inputs = s.host.find(Btn_Check_ScrollView.class).get(0);
            // Input buttons are looked up by view id 0 and 1, so the ids follow the order of the
            // inputs, CH1 then CH2.
            s.tap(inputs.findViewById(0));
            s.tap(inputs.findViewById(1));
            // The group's button is picked by its title id, R.string.home_123, not by position;
            // findFirst().get() fails the test if none matches.
            s.tap(AppHost.find(group2, Basic_Button.class).stream().filter(b -> b.titleInt == R.string.home_123).findFirst().get());
            assertTrue(s.has("get 13 9 1 1", "13:9:1:1:0 = 0"));
            // The mixer answers are compared as exact strings, so both the key text and the value
            // must match.
            assertEquals("12:9:1:1:0 = 0", mixer.ask("get 12 9 1 1"));
            assertEquals("12:9:1:2:0 = 1", mixer.ask("get 12 9 1 2"));

            s.back(App_Home_Controller.class);
            ChannelItem ch1 = ProHandle.getChItemArray().get(0), ch3 = ProHandle.getChItemArray().get(2);
            // Under the current route, CH1, a group member, must report 2 and CH3, outside the
            // group, must report 1; CH2 is not checked.
            assertEquals(2, ProHandle.getFit_MuteValue(ch1, ProHandle.curRouterItem));
            assertEquals(1, ProHandle.getFit_MuteValue(ch3, ProHandle.curRouterItem));
            // The first group must stay unmuted, so muting group 2 changed no other group.
            assertFalse(ProHandle.getMuteGroupItemArray().get(0).groupMuteOn);

            s.setup();
            // Setup's home_126 button opens the same mute groups screen, whose state must match
            // what was built above.
            s.open(s.button(R.string.home_126), App_MuteGroups_Controller.class);
            Group_Main_CheckBtn shown = s.host.find(Group_Main_CheckBtn.class).get(1);
            assertTrue(shown.selecteMe);
            assertTrue(AppHost.find(shown, Basic_Button.class).stream().filter(b -> b.titleInt == R.string.home_123).findFirst().get().selecteMe);
            // The cast is needed because findViewById returns a View; id 1 is the second input
            // tapped above.
            assertTrue(((Basic_Button) s.host.find(Btn_Check_ScrollView.class).get(0).findViewById(1)).selecteMe);
        }
    }
}
