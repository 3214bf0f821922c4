/*
 * Checks the PEQ curve math on a bare Basic_Curve_Peq laid out at 1000 x 600 pixels, with no
 * mixer. Each band is set through drawPeqCurve, then the private calculateCurve is read through
 * reflection and db turns its pixel y into dB. The bell, the low shelf and the high pass are set
 * one after another on the same view.
 */
package com.drameto.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSEnum.PeqHandleType;
import com.drameto.AppPro.KSEnum.Peq_WaveFilterType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Curve_Peq.Basic_Curve_Peq;
import com.drameto.AppTheme.Curve_Peq.PeqHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PeqCurveTest {
    static final int W = 1000, H = 600;
    /**
     * With these sizes S is 50 px and PER_DB is (600 - 100) / 40 = 12.5 px, so 0 dB lies at y 300.
     */
    static final float S = W * 0.05f, PER_DB = (H - 2 * S) / 40; // plot inset, pixels per dB on the ±20 dB grid

    /**
     * The curve a band draws (sample i of 300 at 20 Hz * 1000^(i/300): i 0, 100, 200 are 20 Hz, 200 Hz, 2 kHz):
     * handle at getXbyFreq / getYbyGain; bell peak +G at f0; shelf G/2 at f0; cut filters -3 dB (Butterworth, Bessel)
     * or -6 dB (Linkwitz-Riley) at fc and 12 / 18 / 24 dB per octave (40 / 60 / 80 per decade) below it.
     */
    @Test
    public void bandCurvesSitWhereTheirParametersSay() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ProHandle.main_view = new Basic_View(a);
        DeviceItem.deviceType = KSEnum.DeviceType.DeviceType_MU22;
        Basic_Curve_Peq c = new Basic_Curve_Peq(a);
        // Exact measure specs give the view the W x H size that the pixel constants assume.
        c.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        c.layout(0, 0, W, H);
        Method curve = Basic_Curve_Peq.class.getDeclaredMethod("calculateCurve", int.class);
        curve.setAccessible(true);

        // Bell at 200 Hz with +12 dB: its handle should sit at x 50 + 900 / 3 = 350 and y 300 - 12
        // * 12.5 = 150.
        c.drawPeqCurve(PeqHandleType.PeqHandleType_LMF, 200, 12, 2);
        PeqHandle h = c.handle_LM;
        assertEquals(S + (W - 2 * S) / 3, h.getX() + h.getWidth() / 2f, 1); // ln(200/20) / ln(20000/20) = 1/3
        assertEquals(H / 2f - 12 * PER_DB, h.getY() + h.getHeight() / 2f, 1);
        int peak = 0;
        for (int i = 0; i < 300; i++) if (db(c, curve, i) > db(c, curve, peak)) peak = i;
        assertEquals(100, peak);
        assertEquals(12, db(c, curve, 100), 0.05);
        // Puts the bell back to 0 dB before the shelf checks.
        c.drawPeqCurve(PeqHandleType.PeqHandleType_LMF, 200, 0, 2);

        c.setutLowShelf(true);
        c.drawPeqCurve(PeqHandleType.PeqHandleType_LF, 2000, 12, 1);
        // Sample 200 is 20 * 1000^(200/300) = 2000 Hz, the shelf corner, where half the gain is
        // expected; sample 0 is two decades lower and should carry all 12 dB.
        assertEquals(6, db(c, curve, 200), 0.05);
        assertEquals(12, db(c, curve, 0), 0.1);
        c.drawPeqCurve(PeqHandleType.PeqHandleType_LF, 2000, 0, 1);

        c.setutHighPass(true);
        c.drawPeqCurve(PeqHandleType.PeqHandleType_HPF, 2000, 0, 1);
        Object[][] cuts = {{Peq_WaveFilterType.ButterWorth_12, -3, 40}, {Peq_WaveFilterType.ButterWorth_18, -3, 60},
                {Peq_WaveFilterType.ButterWorth_24, -3, 80}, {Peq_WaveFilterType.Bessel_12, -3, 40}, {Peq_WaveFilterType.Bessel_24, -3, 80},
                {Peq_WaveFilterType.Linkwitz_12, -6, 40}, {Peq_WaveFilterType.Linkwitz_24, -6, 80}};
        for (Object[] t : cuts) {
            c.setut_Hpf_WaveFilterType((Peq_WaveFilterType) t[0]);
            assertEquals(t[0].toString(), (int) t[1], db(c, curve, 200), 0.1);
            // Samples 100 and 0 are one decade apart, so 12 dB per octave shows here as about 12 *
            // 3.32 = 40 dB.
            assertEquals(t[0].toString(), (int) t[2], db(c, curve, 100) - db(c, curve, 0), 0.5);
        }
    }

    /** The curve's level in dB at sample i. */
    static double db(Basic_Curve_Peq c, Method curve, int i) throws Exception {
        // Example: a y of 150 gives (300 - 150) / 12.5 = 12 dB; a smaller y is a higher level.
        return (H / 2.0 - (double) curve.invoke(c, i)) / PER_DB;
    }
}
