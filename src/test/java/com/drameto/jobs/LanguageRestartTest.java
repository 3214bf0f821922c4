/*
 * Starts the app on a device whose configuration is Chinese, with ProHandle.InChineseKey already
 * stored as false. It then reads texts on the home left top bar and on the Setup screen and
 * expects them in English. It also checks that the first button of Setup's language bar shows
 * unselected.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Home_Left_Button;
import com.drameto.Home_Bottom_Content.Home_Left_TopBar.Home_Left_TopBar;
import com.drameto.Menu_Setup.App_Setup_Controller;
import com.drameto.host.AppHost;
import com.drameto.host.Mixer;
import com.drameto.mu_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The +zh qualifier makes the device language Chinese, so the English texts below come from the
 * stored preference rather than the locale.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+zh")
public class LanguageRestartTest {
    /** The language switch, second part: the new process starts with English saved (as LanguageSwitchTest leaves it) and every screen is English on the Chinese device. */
    @Test
    public void restartShowsSavedLanguage() throws Exception {
        // The preference is written before Mixer and app start, so it is in place when the app
        // launches; commit, unlike apply, has finished writing when it returns.
        RuntimeEnvironment.getApplication().getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE)
                .edit().putBoolean(ProHandle.InChineseKey, false).commit();
        try (Mixer mixer = Mixer.start()) {
            SetupScreens s = SetupScreens.home(mixer, "language-restart");
            // Index 2 of the left top bar's buttons is Mute Grp, the same button MuteGroupTest
            // opens.
            Home_Left_Button muteGrp = AppHost.find(s.host.find(Home_Left_TopBar.class).get(0), Home_Left_Button.class).get(2);
            assertEquals("Mute Grp", SetupScreens.text(AppHost.find(muteGrp, Basic_Label.class).get(0)));
            App_Setup_Controller setup = s.setup();
            assertEquals("Setup", setup.title);
            assertEquals("Back", setup.nav_bar.backBtn.title);
            assertEquals("AutoMix", s.button(R.string.home_081).title);
            // LanguageSwitchTest taps this same first button to store English; here, with English
            // stored, it must show unselected.
            assertFalse(AppHost.find(setup.languageBar, Basic_Button.class).get(0).selecteMe);
        }
    }
}
