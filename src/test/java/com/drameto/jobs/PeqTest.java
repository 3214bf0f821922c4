/*
 * Drives CH1's PEQ tab on a running app against a Mixer and checks each edit both on the mixer,
 * through ChannelPage's expect and get, and in the app's ChannelItem. The steps share one page and
 * run in order: drag the LMF band, switch LF to low shelf, set bypass, high pass and low pass, go
 * home, reopen and reset.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.PeqHandleItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Curve_Peq.PeqHandle;
import com.drameto.AppTheme.Curve_Peq.Peq_Top_Bar;
import com.drameto.AppTheme.Curve_Peq.Sub_Curve_Peq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.host.Mixer;
import com.drameto.mu_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PeqTest {
    /** CH1's PEQ tab: a band dragged, LF shelf, bypass, HPF / LPF, reset reach the mixer; the page and the home strip follow. */
    @Test
    public void editPeq() throws Exception {
        try (Mixer mixer = Mixer.start()) {
            ChannelPage p = ChannelPage.open(mixer, "peq", 0);
            p.tab(Sub_Nav_Type.Sub_Nav_Type_Peq);
            ChannelItem ch = p.ch;
            Sub_Curve_Peq curve = p.find(Sub_Curve_Peq.class);
            Peq_Top_Bar bar = p.find(Peq_Top_Bar.class);
            PeqHandle lmf = curve.handle_LM;
            float x = lmf.getX() + lmf.getWidth() / 2f, y = lmf.getY() + lmf.getHeight() / 2f;
            // Drags from the handle's centre a fifth of the plot to the right and a fifth up, in
            // six steps, which raises both frequency and gain.
            p.host.drag(curve, x, y, x + curve.getWidth() / 5f, y - curve.getHeight() / 5f, 6);
            PeqHandleItem band = ch.handleItem_lmf;
            assertTrue(band.freq > 1000 && band.gain > 5);
            // The mixer reports gain, frequency and Q as one comma-joined string, matched here
            // against the app's band values.
            p.expect("4 1 0 2", band.gain + "," + band.freq + "," + band.currentQ);
            assertEquals(band.freq, lmf.freq, 0);

            PeqHandle lf = curve.handle_LF;
            // The LF handle is tapped before the mode button, and the shelf setting then lands on
            // handleItem_lf.
            p.host.tap(curve, lf.getX() + lf.getWidth() / 2f, lf.getY() + lf.getHeight() / 2f);
            p.tap(bar.peqModeBtn);
            p.tap(ChannelPage.<PopupWindow>field(bar, "popupWindow_B").getContentView().findViewById(1)); // low shelf
            p.expect("180 1 0 2", "1");
            assertTrue(ch.handleItem_lf.shelfByPass);
            // assertSame passes only when gc_bitmap returns the very bitmap object that the mode
            // button was given.
            assertSame(ProHandle.gc_bitmap(R.mipmap.peq_lowshelf_on), ChannelPage.field(bar.peqModeBtn, "centerImage_Normal"));

            p.tap(bar.peqFocusBtn);
            p.tap(bar.highPassBtn);
            p.tap(bar.lowPassBtn);
            p.expect("180 1 0 5", "0");
            assertEquals("0 0", p.get("180 1 0 1") + " " + p.get("180 1 0 0"));
            assertTrue(ch.peqByPass && ch.peqHighPass && ch.peqLowPass && bar.lowPassBtn.selecteMe);

            // The home strip's own curve must carry the dragged frequency and gain.
            p.home();
            assertEquals(band.freq, ch.curve_item.handle_LM.freq, 0);
            assertEquals(band.gain, ch.curve_item.handle_LM.gain, 0);

            p.reopen();
            p.tap(ChannelPage.field(bar, "resetPeqBtn"));
            p.confirm();
            // After the confirmed reset, the mixer reports 0 dB, 400 Hz and Q 1 for the band.
            p.expect("4 1 0 2", "0.0,400.0,1.0");
            assertEquals("1", p.get("180 1 0 1"));
            assertEquals(400, lmf.freq, 0);
            assertNotEquals(band.freq, ch.curve_item.handle_LM.freq, 0);
        }
    }
}
