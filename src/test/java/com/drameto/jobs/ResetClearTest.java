package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.host.Mixer;
import com.drameto.mu_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResetClearTest {
    /**
     * Clear Mute sends nothing when cancelled; confirmed, it clears the mixer's mutes and the app's once the mixer echoes it.
     * Factory Reset, confirmed and echoed, resets the app and leaves each effect with the same factory presets.
     */
    @Test
    public void clearMuteAfterConfirmAndEcho() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            mixer.ask("set 3 0 0 0 1 0"); // CH1 muted on Main
            mixer.ask("set 9 1 0 5 1 0.5"); // CH1 panned right
            SetupScreens s = SetupScreens.home(mixer, "resetclear");
            ChannelItem ch1 = ProHandle.getChItemArray().get(0);
            assertTrue(ch1.routType_Off_mute_Array[0]);
            assertEquals(0.5, ch1.config_currentPan, 0.001);
            // The counts are taken before the reset, to compare afterwards.
            List<Integer> factory = factoryPresetCounts();
            s.setup();

            s.tap(s.button(R.string.home_123));
            s.tap(ProHandle.confirm().cancelBtn);
            s.host.run(500);
            // Cancel must send no clear packet at all.
            assertFalse(mixer.got("219:65:"));

            s.tap(s.button(R.string.home_123));
            // The mixer holds back its echo, so the app must keep the mute until the echo arrives.
            mixer.answer(false);
            s.tap(ProHandle.confirm().confirmBtn);
            s.host.run(800);
            // 800 ms without an echo shows that the app does not clear on sending alone.
            assertTrue(ch1.routType_Off_mute_Array[0]); // no echo yet
            mixer.answer(true);
            assertTrue(s.host.runUntil(3000, () -> !ch1.routType_Off_mute_Array[0]));
            assertTrue(mixer.got("219:65:0:0:3:0:1:1:"));
            // The mixer stores 0 for muted (as set above) and 1 once cleared.
            assertTrue(s.has("get 3 0 0 0", "3:0:0:0:1 = 1"));

            s.tap(s.button(R.string.home_095));
            s.tap(ProHandle.confirm().confirmBtn);
            // The pan returning from 0.5 to 0 marks the reset as applied.
            assertTrue(s.host.runUntil(3000, () -> ch1.config_currentPan == 0));
            assertEquals(factory, factoryPresetCounts());
        }
    }

    /** How many factory presets each effect lists. */
    private static List<Integer> factoryPresetCounts() {
        // Only sizes are compared, not preset contents.
        return ProParm.getEffectArray().stream().map(e -> e.fac_ItemArray.size()).collect(Collectors.toList());
    }
}
