package com.drameto.AppTheme.Curve_Peq;

import com.drameto.AppPro.KSEnum;

/**
 * PEQ 曲线算法: 坐标换算和各频段的频响.
 * Frequency runs on a log axis from minFreq to maxFreq over the width given to
 * setupCalculateSize; gain runs on a linear axis from the first label of setupGainArray (top) to
 * the last (bottom). Positions are relative to the top-left of that plot area.
 *
 * The band methods take the inputs the curve views compute (Basic_Curve_Peq.drawCurve,
 * Draw_Curve_Peq_Item.drawCurve):
 * index    sample point, 0..SharePointCount-1; point i lies at x = i * width / SharePointCount,
 *          so its frequency is minFreq * (maxFreq / minFreq) ^ (i / SharePointCount)
 * W0       ln(f0) / ln(minFreq), the band frequency as a log to base minFreq
 * A        10 ^ (gain / totalGain), totalGain = |min label| + |max label| (10 ^ (dB / 40) on a 40 dB grid)
 * halfQ    Q / 2
 * multiplier SharePointCount / (ln(maxFreq) / ln(minFreq) - 1)
 * yPerGain pixels per dB
 * Each returns the band's response at that point in dB times yPerGain. Bell and shelf results are
 * positive for boost; getHighPass and getLowPass return the attenuation as a positive number (about
 * 0 in the pass band), which the views negate. The responses are the analog prototypes of the RBJ
 * audio EQ biquads and of the Butterworth, Bessel and Linkwitz-Riley cut filters, so no sample rate
 * is needed.
 */
public class PeqAlgorithm {

    /** 每条曲线的采样点数 */
    public static final int SharePointCount = 300;

    // Bessel 低通在延时归一化下的 -3dB 角频率, 用来把 -3dB 点移到截止频率上 (2/3/4 阶)
    private static final double BESSEL_2_W3DB = 1.3616541287161303;
    private static final double BESSEL_3_W3DB = 1.7556723686812103;
    private static final double BESSEL_4_W3DB = 2.1139176749042154;

    /**
     * Defaults are a 20 Hz to 20 kHz axis. setupFreqRange replaces all four fields together,
     * because the band methods read only the cached logs.
     */
    private float minFreq = 20;
    private float maxFreq = 20000;
    private double lnMinFreq = Math.log(20);
    private double lnMaxFreq = Math.log(20000);

    /**
     * Defaults match a 40 dB grid with labels from +20 at the top to -20 at the bottom.
     */
    private float maxGain = 20;
    private float minGain = -20;
    private float totalGain = 40;

    private float freqStep = 1;
    private float gainStep = 0.1f;

    /**
     * Zero until setupCalculateSize is called. getFreqByX and getGainByY then return minFreq and
     * 0, and getXbyFreq and getYbyGain return 0.
     */
    private float calculateW = 0;
    private float calculateH = 0;

    public PeqAlgorithm() {
    }

    /*——————————————————————————————设置——————————————————————————————*/

    /**
     * Labels ordered top to bottom: gains[0] is the top of the plot, the last entry the bottom.
     */
    public void setupGainArray(int[] gains) {
        // gains must hold at least one label. A single label makes top and bottom equal, and
        // getYbyGain then divides by zero.
        maxGain = gains[0];
        minGain = gains[gains.length - 1];
        // Same total as the views use to build A and yPerGain
        totalGain = Math.abs(minGain) + Math.abs(maxGain);
    }

    public void setupFreqRange(int minF, int maxF) {
        minFreq = minF;
        maxFreq = maxF;
        // Both bounds must be above 0 and differ, or the log span is not finite or is zero.
        lnMinFreq = Math.log(minF);
        lnMaxFreq = Math.log(maxF);
    }

    /**
     * Steps that getFreqByX and getGainByY round to (Hz, dB); a step of 0 leaves the value
     * unrounded. Q has no axis here, so qStep is not used.
     */
    public void setupValueStep(float freqStep, float gainStep, float qStep) {
        this.freqStep = freqStep;
        this.gainStep = gainStep;
    }

    /** Size of the plot area (the view minus its margins). */
    public void setupCalculateSize(float w, float h) {
        calculateW = w;
        calculateH = h;
    }

    /*——————————————————————————————坐标换算——————————————————————————————*/

    public float getXbyFreq(float freq) {
        // Log scale. With a width of 300 on 20..20000 Hz, 632 Hz (the geometric mean) lands at x
        // of about 150.
        return (float) (calculateW * (Math.log(freq) - lnMinFreq) / (lnMaxFreq - lnMinFreq));
    }

    public float getFreqByX(float x) {
        if (calculateW <= 0) {
            return minFreq;
        }
        // Inverse of getXbyFreq. The result is then rounded to freqStep, so the round trip may
        // move by up to half a step.
        double freq = Math.exp(lnMinFreq + x / calculateW * (lnMaxFreq - lnMinFreq));
        return roundToStep(freq, freqStep);
    }

    public float getYbyGain(float gain) {
        // Linear scale. On a +20..-20 grid with height 400, 0 dB lands at y 200, +20 at 0 and -20
        // at 400.
        return calculateH * (maxGain - gain) / (maxGain - minGain);
    }

    public float getGainByY(float y) {
        if (calculateH <= 0) {
            return 0;
        }
        double gain = maxGain - y / calculateH * (maxGain - minGain);
        return roundToStep(gain, gainStep);
    }

    /**
     * Step scale for the info card: log10 of the frequency, so a step of 0.1 is a tenth of a
     * decade (a factor of about 1.26, the 1/3-octave series 20, 25, 31.5, 40 ...).
     */
    public float getStepValueByFreq(float freq) {
        return (float) Math.log10(freq);
    }

    /** Inverse of getStepValueByFreq. */
    public float getFreqByValue(float value) {
        return (float) Math.pow(10.0, value);
    }

    private float roundToStep(double value, float step) {
        if (step <= 0) {
            return (float) value;
        }
        // Math.round rounds halves up. For example 1003.5 Hz with step 1 gives 1004, and 2.46 dB
        // with step 0.1 gives 2.5.
        return (float) (Math.round(value / step) * (double) step);
    }

    /*——————————————————————————————频响——————————————————————————————*/

    /** 采样点频率 / 频段频率 */
    private double omega(int index, float W0, float multiplier) {
        // lnMinFreq * (1 + index / multiplier) is ln of the point's frequency, and lnMinFreq * W0
        // is ln f0. Their difference gives f / f0, so index 0 against a 20 Hz band on a 20 Hz axis
        // gives w = 1.
        return Math.exp(lnMinFreq * (1.0 + index / (double) multiplier - W0));
    }

    /** The band gain in dB from the views' A. */
    private double gainDbOf(float A) {
        // Undoes A = 10 ^ (gain / totalGain). For example, A = 10 ^ (6 / 40) on a 40 dB grid gives
        // 6 dB.
        return totalGain * Math.log10(A);
    }

    /** 钟形 (peaking): |H|^2 = ((1-w^2)^2 + (A w/Q)^2) / ((1-w^2)^2 + (w/(A Q))^2), full gain at f0. */
    public double getEqValue(int index, float W0, float A, float halfQ, float multiplier, float yPerGain) {
        double w = omega(index, W0, multiplier);
        // a is 10 ^ (dB / 40), so a^2 is the linear peak gain. On a 40 dB grid it equals the
        // views' A.
        double a = Math.pow(10.0, gainDbOf(A) / 40.0);
        double q = halfQ * 2.0;

        double w2 = w * w;
        // At w = 1 this term is 0, so num / den = a^4 and the result is exactly the band gain.
        double re = (1 - w2) * (1 - w2);
        double num = re + (a * w / q) * (a * w / q);
        double den = re + (w / (a * q)) * (w / (a * q));

        return toPix(10 * Math.log10(num / den), yPerGain);
    }

    /** 低频搁架: full gain below f0, 0 dB above, half the gain (in dB) at f0. */
    public double getLowShelf(int index, float W0, float A, float halfQ, float multiplier, float yPerGain) {
        double w = omega(index, W0, multiplier);
        double a = Math.pow(10.0, gainDbOf(A) / 40.0);
        double q = halfQ * 2.0;

        double w2 = w * w;
        double mid = a * w2 / (q * q);
        double num = (a - w2) * (a - w2) + mid;
        double den = (1 - a * w2) * (1 - a * w2) + mid;

        // The a^2 factor makes w -> 0 give a^4 (full gain) and w -> infinity give 1 (0 dB). At w =
        // 1, num equals den, leaving a^2, which is half the gain in dB.
        return toPix(10 * Math.log10(a * a * num / den), yPerGain);
    }

    /** 高频搁架: mirror of the low shelf, full gain above f0. */
    public double getHighShelf(int index, float W0, float A, float halfQ, float multiplier, float yPerGain) {
        double w = omega(index, W0, multiplier);
        double a = Math.pow(10.0, gainDbOf(A) / 40.0);
        double q = halfQ * 2.0;

        double w2 = w * w;
        double mid = a * w2 / (q * q);
        double num = (1 - a * w2) * (1 - a * w2) + mid;
        double den = (a - w2) * (a - w2) + mid;

        // The limits swap: w -> 0 gives 1 (0 dB) and w -> infinity gives a^4 (full gain).
        return toPix(10 * Math.log10(a * a * num / den), yPerGain);
    }

    /** 高通 (低切): attenuation, positive, about 0 above f0. */
    public double getHighPass(int index, float W0, float multiplier, float yPerGain, KSEnum.Peq_WaveFilterType type) {
        // A high pass at w has the magnitude of the matching low pass at 1/w
        double w = omega(index, W0, multiplier);
        return toPix(lowPassAttenuation(1.0 / w, type), yPerGain);
    }

    /** 低通 (高切): attenuation, positive, about 0 below f0. */
    public double getLowPass(int index, float W0, float multiplier, float yPerGain, KSEnum.Peq_WaveFilterType type) {
        double w = omega(index, W0, multiplier);
        return toPix(lowPassAttenuation(w, type), yPerGain);
    }

    /**
     * Attenuation in dB of the low-pass prototype at normalised frequency w (1 = cutoff).
     * Butterworth and Bessel are -3 dB at the cutoff, Linkwitz-Riley -6 dB.
     */
    private double lowPassAttenuation(double w, KSEnum.Peq_WaveFilterType type) {
        double mag2;
        // A null type draws as ButterWorth_12.
        if (type == null) {
            type = KSEnum.Peq_WaveFilterType.ButterWorth_12;
        }
        switch (type) {
            case ButterWorth_18:
                // Butterworth order n has |H|^2 = 1 / (1 + w^(2n)); 18 dB per octave means n = 3.
                // Every order gives mag2 = 0.5 (3.01 dB) at w = 1.
                mag2 = 1.0 / (1.0 + Math.pow(w, 6));
                break;
            case ButterWorth_24:
                mag2 = 1.0 / (1.0 + Math.pow(w, 8));
                break;
            case Bessel_12: {
                // 3 / (s^2 + 3s + 3)
                double s = w * BESSEL_2_W3DB;
                // The Bessel polynomial evaluated at s = j*x. The real and imaginary parts are
                // collected from the even and odd powers.
                double re = 3 - s * s;
                double im = 3 * s;
                mag2 = 9.0 / (re * re + im * im);
                break;
            }
            case Bessel_18: {
                // 15 / (s^3 + 6s^2 + 15s + 15)
                double s = w * BESSEL_3_W3DB;
                double re = 15 - 6 * s * s;
                double im = 15 * s - s * s * s;
                mag2 = 225.0 / (re * re + im * im);
                break;
            }
            case Bessel_24: {
                // 105 / (s^4 + 10s^3 + 45s^2 + 105s + 105)
                double s = w * BESSEL_4_W3DB;
                double s2 = s * s;
                // The x^4 term is real and the 10x^3 term imaginary with a minus sign, since j^4 =
                // 1 and j^3 = -j.
                double re = 105 - 45 * s2 + s2 * s2;
                double im = 105 * s - 10 * s2 * s;
                // The numerator is 105^2, so mag2 is 1 at w = 0.
                mag2 = 11025.0 / (re * re + im * im);
                break;
            }
            case Linkwitz_12: {
                // 两个一阶 Butterworth 串联
                double b = 1.0 + w * w;
                // At w = 1, b is 2 and mag2 is 1/4, which is 6.02 dB of attenuation.
                mag2 = 1.0 / (b * b);
                break;
            }
            case Linkwitz_24: {
                // 两个二阶 Butterworth 串联
                double b = 1.0 + Math.pow(w, 4);
                mag2 = 1.0 / (b * b);
                break;
            }
            case ButterWorth_12:
            default:
                mag2 = 1.0 / (1.0 + Math.pow(w, 4));
                break;
        }
        // mag2 is at most 1 here, so the result is 0 or more. For example, ButterWorth_12 at w = 2
        // gives 10 * log10(17), about 12.3 dB.
        return -10 * Math.log10(mag2);
    }

    /** dB to pixels; a value that is not finite (a band at 0 Hz) draws as 0. */
    private double toPix(double db, float yPerGain) {
        if (Double.isNaN(db) || Double.isInfinite(db)) {
            return 0;
        }
        return db * yPerGain;
    }
}
