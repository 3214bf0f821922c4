/*
 * Draws one channel's parametric EQ response graph onto the shared canvas and frame that
 * Basic_Draw_Item provides. draw_Item copies a ChannelItem's pass, shelf and filter-type settings
 * into fields, then copies each band's freq, gain and Q into one of six Peq_Handle objects. Each
 * handle update recomputes that band's per-point curve arrays through PeqAlgorithm. calculateCurve
 * sums the arrays that the flags select into one screen y per point. drawEqCurve strokes and fills
 * that composite over the background that drawBgRelate paints first. The curve arrays, flags and
 * handle_current are shared state, so flags must be set before the arrays that read them are
 * recomputed.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.PeqHandleType;
import com.drameto.AppPro.KSEnum.Peq_WaveFilterType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Curve_Peq.PeqAlgorithm;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.mu_22_mid.R;

import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_HF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_HMF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_HPF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_LF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_LMF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_LPF;

/**
 * Keeps one sampled curve per filter section, all the same length, PeqAlgorithm.SharePointCount,
 * so calculateCurve can add them point by point.
 */
public class Draw_Curve_Peq_Item extends Basic_Draw_Item {

    /**
     * Selects which curve array drawCaculate fills. LF and HF each have two entries, a shelf and a
     * peaking band, because both are always computed for those handles.
     */
    private enum OperationType {
        OperationType_HighPass,
        OperationType_LowShelf,

        OperationType_LF,
        OperationType_LMF,
        OperationType_HMF,

        OperationType_HighShelf,
        OperationType_HF,

        OperationType_LowPass,
    }

    private PeqAlgorithm algorithm;

    private Path coordinatePath;

    private Path bigLinePath;

    /**
     * Margin on every side of the plot, set to 5% of the frame width on each draw. For example, a
     * width of 600 gives 30 px.
     */
    private float scaleSpace = 0f;

    /**  data */
    private int[] freqArray = {20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000};
    /**
     * Gain marks listed from top to bottom of the plot. drawBigScaleLine indexes into this array.
     */
    private int[] gainArray = {+20, +15, +10, +5, 0, -5, -10, -15, -20};

    /**
     * Indexes into freqArray and gainArray for the major grid lines. With the defaults they pick
     * 100, 1000 and 10000 Hz, and +10, 0 and -10.
     */
    public int[] freqBigLineIndexArray = {2, 5, 8};
    public int[] gainBigLineIndexArray = {2, 4, 6};

    /**
     * Field initializers run in textual order, so freqArray is already set here. minFreq also
     * serves as the log base in logMath.
     */
    private int minFreq = freqArray[0];
    private int maxFreq = freqArray[freqArray.length - 1];;

    /**
     * These bounds fix the vertical scale and the 0 dB baseline. setGainArray does not change
     * them, so they stay at ±20 unless changed in this class.
     */
    private float minGain = -20f;
    private float maxGain = +20f;
    private float gainStep = 0.1f;


    private float minQ = 1f;
    private float maxQ = 16f;
    private float qStep = 0.1f;


    private Boolean thumbOn = false;

    /**
     * Wrapper Booleans are unboxed in every if test, so a null from ChannelItem would throw a
     * NullPointerException. The names are odd: a true highByPass or lowByPass adds that pass
     * filter to the sum. A true shelf flag swaps the band curve for the shelf curve. A true
     * peqByPass picks the "On" colours.
     */
    private Boolean peqByPass = true;
    private Boolean highByPass = false;
    private Boolean lowByPass = false;
    private Boolean highShelfByPass = false;
    private Boolean lowShelfByPass = false;


    /**
     * Read by drawCaculate when the HPF or LPF curve is recomputed. They are also copied onto the
     * matching handle by downOnHandleRefresh.
     */
    private Peq_WaveFilterType hpf_WaveFilterType = Peq_WaveFilterType.ButterWorth_12;
    private Peq_WaveFilterType lpf_WaveFilterType = Peq_WaveFilterType.ButterWorth_12;



    /**
     * Each array holds the pixel offset of one section at every sample point. Offsets are measured
     * from the 0 dB baseline, with positive values above it. Until the first draw_Item call they
     * stay all zero.
     */
    private double[] HighPass_Array = new double[PeqAlgorithm.SharePointCount];
    private double[] LowShelf_Array = new double[PeqAlgorithm.SharePointCount];


    private double[] LF_Array = new double[PeqAlgorithm.SharePointCount];
    private double[] LMF_Array = new double[PeqAlgorithm.SharePointCount];
    private double[] HMF_Array = new double[PeqAlgorithm.SharePointCount];

    private double[] HighShelf_Array = new double[PeqAlgorithm.SharePointCount];
    private double[] HF_Array = new double[PeqAlgorithm.SharePointCount];

    private double[] LowPass_Array = new double[PeqAlgorithm.SharePointCount];
    /**
     * Screen x of each sample point relative to the frame, spaced evenly from the left margin. It
     * is filled in draw_Item.
     */
    private double[] xValue_Array = new double[PeqAlgorithm.SharePointCount];

    ChannelItem channelItem;

    /**
     * The order matters. The algorithm must exist before any curve is computed, and the handles
     * must be created before InitValueToHandle writes into them. No curve arrays are computed
     * here.
     */
    public Draw_Curve_Peq_Item() {

        algorithmPrepare();

        drawPrepare();

        subViewPrepare();

        InitValueToHandle();

        // HPF is the current handle until the first drawPeqCurve or downOnHandleRefresh call
        // changes it.
        handle_current = handle_HPF;
    }
    /**
     * Order of work: size the algorithm and sample x positions, then apply the flags, then load
     * and recompute all six bands, then paint the background, then paint the curve on top. The
     * object must be a ChannelItem, or the cast throws.
     */
    @Override
    public void draw_Item(Object obj) {

        ChannelItem item = (ChannelItem)obj;
        channelItem = item;
        Paint paint = share_paint;
        Canvas canvas = share_canvas;

        // The algorithm works in the inner plot size, which is the frame minus the margin on both
        // sides. For example, a 600×400 frame gives 540×340.
        scaleSpace = (float) (frame_item.size_w * 0.05);
        algorithm.setupCalculateSize(frame_item.size_w - scaleSpace * 2, frame_item.size_h - scaleSpace * 2);

        // Spacing is inner width divided by point count, so the last point falls one step short of
        // the right margin.
        float x_sp = (frame_item.size_w - scaleSpace * 2.0f) / PeqAlgorithm.SharePointCount;
        for (int i = 0; i < PeqAlgorithm.SharePointCount; i++) {
            xValue_Array[i] = x_sp * i + scaleSpace;
        }

        // Writes the current flag values onto the current handle before the setters below change
        // them.
        downOnHandleRefresh(handle_current);

        scaleSpace = (float) (frame_item.size_w * 0.05);

        // These setters run before the drawPeqCurve calls, so the HPF and LPF arrays are
        // recomputed with the new filter types. The shelf arrays are recomputed either way.
        peqByPass(item.peqByPass);
        setutHighPass(item.peqHighPass);
        setutLowPass(item.peqLowPass);
        setutLowShelf(item.handleItem_lf.shelfByPass);
        setutHighShelf(item.handleItem_hf.shelfByPass);
        setut_Hpf_WaveFilterType(item.handleItem_hpf.waveFilterType);
        setut_Lpf_WaveFilterType(item.handleItem_lpf.waveFilterType);

        // After these six calls handle_current is the LPF handle. drawEqCurve uses it to pick
        // which band goes into subPath.
        drawPeqCurve(PeqHandleType_HPF, item.handleItem_hpf.freq, item.handleItem_hpf.gain, item.handleItem_hpf.currentQ);
        drawPeqCurve(PeqHandleType_LF, item.handleItem_lf.freq, item.handleItem_lf.gain, item.handleItem_lf.currentQ);
        drawPeqCurve(PeqHandleType_LMF, item.handleItem_lmf.freq, item.handleItem_lmf.gain, item.handleItem_lmf.currentQ);
        drawPeqCurve(PeqHandleType_HMF, item.handleItem_hmf.freq, item.handleItem_hmf.gain, item.handleItem_hmf.currentQ);
        drawPeqCurve(PeqHandleType_HF, item.handleItem_hf.freq, item.handleItem_hf.gain, item.handleItem_hf.currentQ);
        drawPeqCurve(PeqHandleType_LPF, item.handleItem_lpf.freq, item.handleItem_lpf.gain, item.handleItem_lpf.currentQ);


        // The background is painted after the arrays are ready but before the curve, so it must
        // stay first or it would cover the curve.
        drawBgRelate(canvas);


        drawEqCurve(canvas);
    }




    /**
     * Writes the band's values into its handle and makes that handle current. It then recomputes
     * every curve array the handle owns.
     */
    public void drawPeqCurve(PeqHandleType type, float freq, float gain, float q) {
        Peq_Handle handle = getHandleByHandleType(type);

        handle.freq = freq;
        handle.gain = gain;
        handle.currentQ = q;
        downOnHandleRefresh(handle);

        handle_current = handle;
        updateCurHandleInfo(handle, false);
    }

    /**
     * Only stored here. Read when drawEqCurve picks its colours.
     */
    public void peqByPass(Boolean byPass) {
        peqByPass = byPass;
    }

    /**
     * Recomputes the HPF curve right away, although calculateCurve reads this flag only when the
     * curve is summed.
     */
    public void setutHighPass(Boolean highPass) {
        highByPass = highPass;
        updateCurHandleInfo(getHandleByHandleType(PeqHandleType_HPF), false);
    }

    public void setutLowPass(Boolean lowPass) {
        lowByPass = lowPass;
        updateCurHandleInfo(getHandleByHandleType(PeqHandleType_LPF), false);
    }

    public void setutLowShelf(Boolean shelf) {
        lowShelfByPass = shelf;
        updateCurHandleInfo(getHandleByHandleType(PeqHandleType_LF), false);
    }

    public void setutHighShelf(Boolean shelf) {
        highShelfByPass = shelf;
        updateCurHandleInfo(getHandleByHandleType(PeqHandleType_HF), false);
    }

    public void setut_Hpf_WaveFilterType(Peq_WaveFilterType waveFilterType) {
        hpf_WaveFilterType = waveFilterType;

        updateCurHandleInfo(getHandleByHandleType(PeqHandleType_HPF), false);
    }

    public void setut_Lpf_WaveFilterType(Peq_WaveFilterType waveFilterType) {
        lpf_WaveFilterType = waveFilterType;

        updateCurHandleInfo(getHandleByHandleType(PeqHandleType_LPF), false);
    }

    /**
     * The array must be non-empty and ascending, because its first and last values become the
     * plotted range. The first value is also the log base in logMath, so it must be positive and
     * not 1. Curves are not recomputed until the next drawPeqCurve or draw_Item.
     */
    public void setFreqArray(int[] array) {
        freqArray = array;
        minFreq = freqArray[0];
        maxFreq = freqArray[freqArray.length - 1];

        algorithm.setupFreqRange(minFreq, maxFreq);
    }

    /**
     * Passes the marks to the algorithm. The minGain and maxGain fields used for the vertical
     * scale stay as they are.
     */
    public void setGainArray(int[] array) {
        gainArray = array;

        algorithm.setupGainArray(gainArray);
    }

    /**
     * Only stores the bounds in fields; the algorithm is not updated here.
     */
    public void setupQRange(float min, float max) {
        minQ = min;
        maxQ = max;
    }

    public void setupValueStep(float gain, float q) {
        gainStep = gain;
        qStep = q;
    }


    private void drawPrepare() {
        coordinatePath = new Path();
        bigLinePath = new Path();
    }

    /**
     * Receives the default gain marks and the 20–20000 Hz range.
     */
    private void algorithmPrepare() {
        algorithm = new PeqAlgorithm();
        algorithm.setupGainArray(gainArray);
        algorithm.setupFreqRange(minFreq, maxFreq);
        algorithm.setupValueStep(1, 0.1f, 0.1f);
    }

    private void subViewPrepare() {
        handle_HPF = new Peq_Handle(PeqHandleType_HPF);
        handle_LF = new Peq_Handle(PeqHandleType_LF);
        handle_LM = new Peq_Handle(PeqHandleType_LMF);
        handle_HM = new Peq_Handle(PeqHandleType_HMF);
        handle_HF = new Peq_Handle(PeqHandleType_HF);
        handle_LPF = new Peq_Handle(PeqHandleType_LPF);
    }

    /**
     * Default centre frequencies rise from 100 Hz (HPF) to 5000 Hz (LPF), all at 0 dB gain and Q
     * 1.0.
     */
    private void InitValueToHandle() {
        handle_HPF.freq = 100;
        handle_HPF.gain = 0;
        handle_HPF.currentQ = 1.0f;
        handle_HPF.handleType = PeqHandleType_HPF;

        handle_LF.freq = 200;
        handle_LF.gain = 0;
        handle_LF.currentQ = 1.0f;
        handle_LF.handleType = PeqHandleType_LF;

        handle_LM.freq = 500;
        handle_LM.gain = 0;
        handle_LM.currentQ = 1.0f;
        handle_LM.handleType = PeqHandleType_LMF;

        handle_HM.freq = 1000;
        handle_HM.gain = 0;
        handle_HM.currentQ = 1.0f;
        handle_HM.handleType = PeqHandleType_HMF;

        handle_HF.freq = 2000;
        handle_HF.gain = 0;
        handle_HF.currentQ = 1.0f;
        handle_HF.handleType = PeqHandleType_HF;

        handle_LPF.freq = 5000;
        handle_LPF.gain = 0;
        handle_LPF.currentQ = 1.0f;
        handle_LPF.handleType = PeqHandleType_LPF;

    }

    /**
     * Converts one band's freq, gain and Q into the algorithm's inputs, then fills one curve array
     * at every sample point.
     */
    private void drawCurve(float freq, float gain, float q, OperationType handleType) {
        int count = PeqAlgorithm.SharePointCount;

        float logMax = maxFreq;
        // Gives the sample points per log unit, in base minFreq, across the range. With 20–20000
        // Hz, log20(20000) ≈ 3.306, so the divisor is 2.306, which equals log20(1000).
        double wholeIndex = count / (logMath(logMax) - 1);
        float widthY_Axis = Math.abs(minGain) + Math.abs(maxGain);

        // Pixels per dB. For example, an inner height of 340 over a 40 dB span gives 8.5 px.
        float scale_Y = (frame_item.size_h - scaleSpace * 2) / widthY_Axis;
        // Gain becomes a linear factor over the 40 dB span. For example, +20 gives 10^0.5 ≈ 3.162,
        // and 0 gives 1.
        float peakGain = (float) Math.pow(10.000, (gain / widthY_Axis));
        float pointIndex = freq;
        // For example, 1000 Hz gives ln1000/ln20 ≈ 6.908/2.996 ≈ 2.306.
        float peakFreqLog = (float) logMath(pointIndex);


        for (int i = 0; i < count; i++) {
            // Q is halved before it reaches the algorithm.
            drawCaculate(i, peakFreqLog, peakGain, q/2.0f, (float) wholeIndex, scale_Y, handleType);
        }
    }

    // Logarithm of value with minFreq as base
    private double logMath(float value) {
        // For example, with minFreq 20, a value of 400 gives 2.
        return Math.log(value) / Math.log(minFreq);
    }

    /**
     * Stores one point of the chosen section. Pass filter results are stored negated; band and
     * shelf results are stored as returned. The loop in drawCurve keeps the index below the array
     * length.
     */
    private void drawCaculate(int index, float freqLog, float band, float Q, float wholeIndex, float scale_Y, OperationType type) {
        if (index > PeqAlgorithm.SharePointCount) {
            return;
        }
        switch (type) {
            case OperationType_HighPass:
                HighPass_Array[index] = -algorithm.getHighPass(index, freqLog, wholeIndex, scale_Y, hpf_WaveFilterType);
                break;
            case OperationType_LowShelf:
                LowShelf_Array[index] = algorithm.getLowShelf(index, freqLog, band, Q, wholeIndex, scale_Y);
                break;
            case OperationType_LF:
                LF_Array[index] = algorithm.getEqValue(index, freqLog, band, Q, wholeIndex, scale_Y);
                break;
            case OperationType_LMF:
                LMF_Array[index] = algorithm.getEqValue(index, freqLog, band, Q, wholeIndex, scale_Y);
                break;
            case OperationType_HMF:
                HMF_Array[index] = algorithm.getEqValue(index, freqLog, band, Q, wholeIndex, scale_Y);
                break;
            case OperationType_HighShelf:
                HighShelf_Array[index] = algorithm.getHighShelf(index, freqLog, band, Q, wholeIndex, scale_Y);
                break;
            case OperationType_HF:
                HF_Array[index] = algorithm.getEqValue(index, freqLog, band, Q, wholeIndex, scale_Y);
                break;
            case OperationType_LowPass:
                LowPass_Array[index] = -algorithm.getLowPass(index, freqLog, wholeIndex, scale_Y, lpf_WaveFilterType);
                break;
        }
    }


    /**
     * Recomputes the curve arrays that belong to a handle's type from the handle's own freq, gain
     * and Q.
     */
    private void updateCurHandleInfo(Peq_Handle handle, Boolean outside) {
        float freq = handle.freq;
        float gain = handle.gain;
        float q = handle.currentQ;

        PeqHandleType handleType = handle.handleType;

        if (handle == handle_current) {
            update_CurveInfo_Loc(freq, gain);
        }

        switch (handleType) {
            case PeqHandleType_HPF:
                drawCurve(freq, gain, q, OperationType.OperationType_HighPass);
                break;
            // Both the shelf and the band curve are refreshed. Toggling lowShelfByPass later then
            // only changes which one calculateCurve adds, with no recompute.
            case PeqHandleType_LF:
                drawCurve(freq, gain, q, OperationType.OperationType_LowShelf);
                drawCurve(freq, gain, q, OperationType.OperationType_LF);

                break;
            case PeqHandleType_LMF:
                drawCurve(freq, gain, q, OperationType.OperationType_LMF);
                break;
            case PeqHandleType_HMF:
                drawCurve(freq, gain, q, OperationType.OperationType_HMF);
                break;
            case PeqHandleType_HF:
                drawCurve(freq, gain, q, OperationType.OperationType_HighShelf);
                drawCurve(freq, gain, q, OperationType.OperationType_HF);
                break;
            case PeqHandleType_LPF:
                drawCurve(freq, gain, q, OperationType.OperationType_LowPass);

                break;
        }
    }

    /**
     * Returns the screen y of the composite curve at one point, relative to the frame top. LMF and
     * HMF are always added. LowShelf or LF is added depending on lowShelfByPass, and HighShelf or
     * HF depending on highShelfByPass. HighPass is added when highByPass is true, and LowPass when
     * lowByPass is true.
     */
    private double calculateCurve(int pointIndex) {


        float top_length = Math.abs(minGain);
        float bottom_length = Math.abs(maxGain);
        float percent_offset = bottom_length / (top_length + bottom_length);
        // The y of the 0 dB baseline. With symmetric ±20 bounds it is half the frame height, so
        // 400 gives 200, which equals the margin plus half the inner height.
        float rect_y = frame_item.size_h * percent_offset;

        double sub_sharePoint = 0;


        // The four outer branches cover every combination of the two pass flags, and the inner
        // branches cover every combination of the two shelf flags.
        if (highByPass && !lowByPass) {//HPF
            if (!highShelfByPass && !lowShelfByPass) {
                sub_sharePoint = LF_Array[pointIndex] + LMF_Array[pointIndex] + HMF_Array[pointIndex] + HF_Array[pointIndex] + HighPass_Array[pointIndex];
            } else if (!lowShelfByPass && highShelfByPass) {
                sub_sharePoint = LF_Array[pointIndex] + LMF_Array[pointIndex] + HMF_Array[pointIndex] + HighPass_Array[pointIndex] + HighShelf_Array[pointIndex];
            } else if (lowShelfByPass && !highShelfByPass) {
                sub_sharePoint = LMF_Array[pointIndex] + HMF_Array[pointIndex] + HF_Array[pointIndex] + HighPass_Array[pointIndex] + LowShelf_Array[pointIndex];
            } else if (lowShelfByPass && highShelfByPass) {
                sub_sharePoint = LMF_Array[pointIndex] + HMF_Array[pointIndex] + HighPass_Array[pointIndex] + LowShelf_Array[pointIndex] + HighShelf_Array[pointIndex];
            }
        } else if (!highByPass && lowByPass) {//LPF
            if (!lowShelfByPass && !highShelfByPass) {
                sub_sharePoint = LF_Array[pointIndex] + LMF_Array[pointIndex] + HMF_Array[pointIndex] + HF_Array[pointIndex] + LowPass_Array[pointIndex];
            } else if (!lowShelfByPass && highShelfByPass) {
                sub_sharePoint = LF_Array[pointIndex] + LMF_Array[pointIndex] + HMF_Array[pointIndex] + LowPass_Array[pointIndex] + HighShelf_Array[pointIndex];
            } else if (lowShelfByPass && !highShelfByPass) {
                sub_sharePoint = LMF_Array[pointIndex] + HMF_Array[pointIndex] + HF_Array[pointIndex] + LowPass_Array[pointIndex] + LowShelf_Array[pointIndex];
            } else if (lowShelfByPass && highShelfByPass) {
                sub_sharePoint = LMF_Array[pointIndex] + HMF_Array[pointIndex] + LowPass_Array[pointIndex] + LowShelf_Array[pointIndex] + HighShelf_Array[pointIndex];
            }
        } else if (!highByPass && !lowByPass) {
            if (!lowShelfByPass && !highShelfByPass) {
                sub_sharePoint = LF_Array[pointIndex] + LMF_Array[pointIndex] + HMF_Array[pointIndex] + HF_Array[pointIndex];
            } else if (!lowShelfByPass && highShelfByPass) {
                sub_sharePoint = LF_Array[pointIndex] + LMF_Array[pointIndex] + HMF_Array[pointIndex] + HighShelf_Array[pointIndex];
            } else if (lowShelfByPass && !highShelfByPass) {
                sub_sharePoint = LMF_Array[pointIndex] + HMF_Array[pointIndex] + HF_Array[pointIndex] + LowShelf_Array[pointIndex];
            } else if (lowShelfByPass && highShelfByPass) {
                sub_sharePoint = LMF_Array[pointIndex] + HMF_Array[pointIndex] + LowShelf_Array[pointIndex] + HighShelf_Array[pointIndex];
            }
        } else if (highByPass && lowByPass) {
            if (!lowShelfByPass && !highShelfByPass) {
                sub_sharePoint = LF_Array[pointIndex] + LMF_Array[pointIndex] + HMF_Array[pointIndex] + HF_Array[pointIndex] + LowPass_Array[pointIndex] + HighPass_Array[pointIndex];
            } else if (!lowShelfByPass && highShelfByPass) {
                sub_sharePoint = LF_Array[pointIndex] + LMF_Array[pointIndex] + HMF_Array[pointIndex] + LowPass_Array[pointIndex] + HighShelf_Array[pointIndex] + HighPass_Array[pointIndex];
            } else if (lowShelfByPass && !highShelfByPass) {
                sub_sharePoint = LMF_Array[pointIndex] + HMF_Array[pointIndex] + HF_Array[pointIndex] + LowPass_Array[pointIndex] + LowShelf_Array[pointIndex] + HighPass_Array[pointIndex];
            } else if (lowShelfByPass && highShelfByPass) {
                sub_sharePoint = LMF_Array[pointIndex] + HMF_Array[pointIndex] + LowPass_Array[pointIndex] + LowShelf_Array[pointIndex] + HighShelf_Array[pointIndex] + HighPass_Array[pointIndex];
            }
        } else {
            return sub_sharePoint;
        }


        // Screen y grows downward, so subtracting a positive offset raises the curve above the
        // baseline.
        sub_sharePoint = rect_y - sub_sharePoint;

        return sub_sharePoint;
    }


    /**
     * These paths are static, so every instance shares them. Each drawEqCurve resets them before
     * rebuilding.
     */
    static Path subPath = new Path();
    static Path path_Main = new Path();
    static Path path_Main_Fill = new Path();
    RectF rectF = new RectF(0, 0, 0, 0);

    /**
     * Builds three paths over all sample points, offset by the frame origin. path_Main is the
     * summed curve. path_Main_Fill is the same curve closed down to the baseline. subPath traces
     * only the current handle's section.
     */
    private void drawEqCurve(Canvas canvas) {
        canvas.save();

        subPath.reset();
        path_Main.reset();
        path_Main_Fill.reset();

        float top_length = Math.abs(minGain);
        float bottom_length = Math.abs(maxGain);
        float percent_offset = bottom_length / (top_length + bottom_length);
        float rect_y = frame_item.size_h * percent_offset;
        float sub_sharePoint = 0;
        float xi = 0;

        Peq_Handle handle = handle_current;


        rectF.left = frame_item.org_x + scaleSpace;
        rectF.top = frame_item.org_y + scaleSpace;
        rectF.right = frame_item.org_x + frame_item.size_w - scaleSpace;
        rectF.bottom = frame_item.org_y + frame_item.size_h - scaleSpace;

        // Clips to the inner plot so that curve parts beyond the margins are cut off. The restore
        // at the end undoes the clip.
        canvas.clipRect(rectF);

        int count = PeqAlgorithm.SharePointCount;

        for (int i = 0; i < count; i++) {

            // This sum is overwritten by the switch for any of the six handle types. It stays only
            // in the default case.
            sub_sharePoint = (float) calculateCurve(i);
            xi = (int) xValue_Array[i];
        // For LF and HF, the shelf flag picks the same array here that calculateCurve would add.
        switch (handle.handleType) {
            case PeqHandleType_HPF:
                sub_sharePoint = (float)(rect_y - HighPass_Array[i]);
                break;
            case PeqHandleType_LF:
                if (lowShelfByPass) {
                    sub_sharePoint = (float)(rect_y - LowShelf_Array[i]);
                } else {
                    sub_sharePoint = (float)(rect_y - LF_Array[i]);
                }
                break;
            case PeqHandleType_LMF:
                sub_sharePoint = (float)(rect_y - LMF_Array[i]);
                break;
            case PeqHandleType_HMF:
                sub_sharePoint = (float)(rect_y - HMF_Array[i]);
                break;
            case PeqHandleType_HF:
                if (highShelfByPass) {
                    sub_sharePoint = (float)(rect_y - HighShelf_Array[i]);
                } else {
                    sub_sharePoint = (float)(rect_y - HF_Array[i]);
                }
                break;
            case PeqHandleType_LPF:
                sub_sharePoint = (float)(rect_y - LowPass_Array[i]);
                break;
            default:
                break;
        }
        xi = xi + frame_item.org_x;
        sub_sharePoint = sub_sharePoint + frame_item.org_y;
        // calculateCurve runs a second time for the same point to get the composite y of the main
        // path.
        float main_sub_point = (float) calculateCurve(i) + frame_item.org_y;


        // The fill starts on the baseline, not on the curve. Its first lineTo runs from the
        // baseline up to the second point.
        if (i == 0) {
            subPath.moveTo(xi, sub_sharePoint);
            path_Main.moveTo(xi, main_sub_point);
            path_Main_Fill.moveTo(xi, rect_y + frame_item.org_y);
        } else {
            subPath.lineTo(xi, sub_sharePoint);
            path_Main.lineTo(xi, main_sub_point);
            path_Main_Fill.lineTo(xi, main_sub_point);
        }
    }


        // Drops the fill back to the baseline at the right inner edge so the filled area closes
        // there.
        path_Main_Fill.lineTo(frame_item.org_x + frame_item.size_w - scaleSpace, rect_y + frame_item.org_y);


        int curveColor_on_res;
        int curveFill_on_res;

        // A true peqByPass selects the "On" colour pair.
        if (peqByPass) {
            curveColor_on_res = R.color.Eq_Main_On;
            curveFill_on_res = R.color.Eq_Main_Fill_On;
        } else {
            curveColor_on_res = R.color.Eq_Main_Off;
            curveFill_on_res = R.color.Eq_Main_Fill_Off;
        }

        Paint eq = share_paint;
        eq.reset();
        eq.setStyle(Paint.Style.STROKE);
        eq.setColor(ProHandle.gc_color(curveColor_on_res));
        // The stroke scales with the frame. For example, a height of 400 gives 2 px.
        eq.setStrokeWidth((float) frame_item.size_h / 200);
        canvas.drawPath(path_Main, eq);
        eq.setStyle(Paint.Style.FILL);
        eq.setColor(ProHandle.gc_color(curveFill_on_res));
        canvas.drawPath(path_Main_Fill, eq);

        canvas.restore();
    }

    private void update_CurveInfo_Loc(float freq, float gain) {
    }

    /**
     * Paints a black rounded rectangle with corner radius 5 over the whole frame, then the grid
     * colour over the inner plot. The paint is not reset first, so settings left on share_paint by
     * earlier drawing stay in effect.
     */
    private void drawBgRelate(Canvas canvas) {
        Paint paint = share_paint;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRoundRect(frame_item.org_x, frame_item.org_y, frame_item.org_x + frame_item.size_w, frame_item.org_y + frame_item.size_h, 5, 5, paint);

        paint.setColor(ProHandle.gc_color(R.color.Peq_Grid_Bg));
        canvas.drawRect(frame_item.org_x + scaleSpace, frame_item.org_y + scaleSpace, frame_item.org_x + frame_item.size_w - scaleSpace, frame_item.org_y + frame_item.size_h - scaleSpace, paint);
    }

    // Major grid lines at the selected frequency and gain marks
    private void drawBigScaleLine(Canvas canvas) {
        Paint paint = share_paint;
        paint.reset();
        paint.setStrokeWidth(frame_item.size_h / 500f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ProHandle.gc_color(R.color.Peq_Grid_Line_Big));

        // x comes from the algorithm plus the left margin. The path coordinates are measured from
        // the frame corner and do not include org_x or org_y.
        for (int i : freqBigLineIndexArray) {
            int freq = freqArray[i];
            float x = algorithm.getXbyFreq(freq) + scaleSpace;
            bigLinePath.moveTo(x, scaleSpace);
            bigLinePath.lineTo(x, frame_item.size_h - scaleSpace);
        }
        for (int i : gainBigLineIndexArray) {
            int gain = gainArray[i];
            float y = algorithm.getYbyGain(gain) + scaleSpace;
            bigLinePath.moveTo(scaleSpace, y);
            bigLinePath.lineTo(frame_item.size_w - scaleSpace, y);
        }
        canvas.drawPath(bigLinePath, paint);
    }

    public Peq_Handle handle_HPF, handle_LF, handle_LM, handle_HM, handle_HF, handle_LPF;

    /**
     * Maps a type to its stored handle object, so callers change the same instance that drawing
     * reads.
     */
    public Peq_Handle getHandleByHandleType(PeqHandleType type) {
        Peq_Handle handle;
        switch (type) {
            case PeqHandleType_HPF:
                handle = handle_HPF;
                break;
            case PeqHandleType_LF:
                handle = handle_LF;
                break;
            case PeqHandleType_LMF:
                handle = handle_LM;
                break;
            case PeqHandleType_HMF:
                handle = handle_HM;
                break;
            case PeqHandleType_HF:
                handle = handle_HF;
                break;
            case PeqHandleType_LPF:
                handle = handle_LPF;
                break;
            // Any type outside these six falls back to the current handle.
            default:
                handle = handle_current;
                break;
        }
        return handle;
    }

    /**
     * Converts one dip to whole pixels with rounding. For example, a density of 2.75 gives 3.25,
     * which truncates to 3.
     */
    private static int dipToPx() {
        float DENSITY = ProHandle.main_view.getResources().getDisplayMetrics().density;
        return (int) (1 * DENSITY + 0.5f);
    }

    /**
     * The handle most recently loaded or refreshed. drawEqCurve and updateCurHandleInfo compare
     * against it.
     */
    public Peq_Handle handle_current;

    /**
     * Makes the handle current and copies the class-level settings that apply to its type onto it.
     * LF and HF get their shelf flag, and HPF and LPF get their filter type.
     */
    private void downOnHandleRefresh(Peq_Handle handle) {
        thumbOn = true;

        handle_current = handle;
        float freq = handle.freq;
        float gain = handle.gain;
        float q = handle.currentQ;
        PeqHandleType type = handle.handleType;
        String userName = handle.handleName;

        if (type == PeqHandleType_LF) {

            handle.shelfByPass = lowShelfByPass;
        } else if (type == PeqHandleType_HF) {

            handle.shelfByPass = highShelfByPass;
        }
        if (type == PeqHandleType_LPF) {

            handle.waveFilterType = lpf_WaveFilterType;
        } else if (type == PeqHandleType_HPF) {

            handle.waveFilterType = hpf_WaveFilterType;
        }
    }

}
