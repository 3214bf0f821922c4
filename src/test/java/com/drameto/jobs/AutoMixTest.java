package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.MiniPart.AutoMix.AutoMix_Controller;
import com.drameto.MiniPart.AutoMix.Automix_Bar;
import com.drameto.MiniPart.AutoMix.Automix_SeekBar;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;
import com.drameto.mu_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoMixTest {
    /** AutoMix gain, AUX1 enable, CH1 switch and weight reach the mixer; CH1 shows its AUX1 send from the mixer. */
    @Test
    public void autoMixSettingsReachMixer() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            mixer.ask("set 1 2 0 0 1 -12.5"); // CH1 send to AUX1
            SetupScreens s = SetupScreens.home(mixer, "automix");
            s.setup();
            s.open(s.button(R.string.home_081), AutoMix_Controller.class);
            Automix_Bar ch1 = s.host.find(Automix_Bar.class).get(0);
            ChannelItem item = ProHandle.getChItemArray().get(0);
            assertEquals("-12.5", SetupScreens.text(AppHost.find(ch1, Basic_Label.class).get(1)));

            Full_Info_Bar gain = s.host.find(Full_Info_Bar.class).get(0);
            s.slide((Basic_SeekBar) gain.keyView, 10f);
            assertTrue(s.has("get 89 0 0 2", "89:0:0:2:1 = 10.0"));
            assertEquals(10f, ProHandle.getSetupItem().autoMix_gain, 0.01f);
            assertEquals("10.0dB", gain.changeInfo);

            s.tap(s.button(R.string.home_023));
            assertTrue(s.has("get 96 0 0", "96:0:0:0:0 = 1"));
            assertTrue(ProParm.aux_Items.get(0).automix_enable);

            // The bar's first button switches CH1's automix; its state is read back from slot 0 of
            // the channel's switch array.
            s.tap(AppHost.find(ch1, Basic_Button.class).get(0));
            assertTrue(s.has("get 88 1 0 0", "88:1:0:0:0 = 1"));
            assertTrue(item.automix_switch_Array[0]);

            Automix_SeekBar weight = AppHost.find(ch1, Automix_SeekBar.class).get(0);
            // The drag runs from 15 px above the bar's bottom to its middle in five moves. The
            // weight it lands on depends on the bar's scale, so only the range 30 to 70 is
            // asserted. The stored value and label are then compared with whatever the model
            // holds, e.g. 50.0 must read w50.0.
            s.host.drag(weight, 5, weight.getHeight() - 15, 5, weight.getHeight() / 2f, 5);
            float w = item.automix_weight_Seek_Array[0];
            assertTrue(w > 30 && w < 70);
            assertTrue(s.has("get 87 1 0 0", "87:1:0:0:1 = " + w));
            assertEquals("w" + w, SetupScreens.text(AppHost.find(ch1, Basic_Label.class).get(0)));
            s.host.shot();
        }
    }
}
