/*
 * Draws an interactive parametric-EQ graph: a gridded background with gain and frequency labels,
 * the response of the selected band, and a filled summed response, with six draggable band handles
 * and a floating value card on top. Each handle holds a frequency, gain and Q. updateCurHandleInfo
 * positions the handle, refreshes the card and listener, and recomputes that band's per-sample
 * arrays through drawCurve and drawCaculate. dispatchDraw then sums those arrays in
 * calculateCurve, choosing arrays by the pass and shelf flags. Touch input selects a handle on
 * down, drags it on move, or changes Q with a two-finger pinch. layoutSubviews must run before the
 * drawing is meaningful, because it sets the margin, handle size and the x position of every
 * sample.
 */
package com.drameto.AppTheme.Curve_Peq;

import static com.drameto.AppPro.ProHandle.gc_color;
import static com.drameto.AppPro.ProHandle.peq_touch;
import static com.drameto.AppTheme.Curve_Peq.PeqAlgorithm.SharePointCount;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum.Curve_Info_PresseType;
import com.drameto.AppPro.KSEnum.PeqHandleType;
import com.drameto.AppPro.KSEnum.Peq_WaveFilterType;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

/**
 * Registers itself as the Curve_Info listener in the constructor, so presses on the value card
 * arrive in eqCurveInfoViewPresse and change handle_current.
 */
public class Basic_Curve_Peq extends Basic_View implements Curve_Info.Curve_InfoListener{

    /**
     * Maps between frequency or gain and pixel coordinates inside the inner plot area, whose size
     * layoutSubviews supplies, and computes each band's per-sample response.
     */
    private PeqAlgorithm algorithm;
    private Path coordinatePath;                    // 背景线
    /**
     * Holds the thicker grid lines at the indices in freqBigLineIndexArray and
     * gainBigLineIndexArray; like coordinatePath it is reset and rebuilt on every dispatchDraw.
     */
    private Path bigLinePath;
    /**
     * Outline of only the current handle's band, rebuilt in drawEqCurve from that band's own
     * array.
     */
    private Path subPath;
    /**
     * Summed response of all active bands, one point per sample.
     */
    private Path path_Main;
    /**
     * Same points as path_Main, but starting and ending on the 0 dB line so that filling it shades
     * the area between 0 dB and the curve.
     */
    private Path path_Main_Fill;

    /**
     * When true, handles and card are hidden, touch goes straight to the superclass, grid labels
     * are skipped and the single-band outline is not drawn.
     */
    private Boolean miniCurve = false;
    /**
     * Its only effect is in ACTION_DOWN: a press that misses every handle returns the superclass
     * result instead of true.
     */
    public Boolean in_preview = false;
    /**
     * When true, update_CurveInfo_Loc stops repositioning the card and ACTION_DOWN skips the card
     * hit test.
     */
    private Boolean noInfoHud = false;
    /**
     * Margin kept on every side of the plot, 5% of the width, set in layoutSubviews; for example a
     * width of 1000 gives 50 px. Algorithm coordinates are relative to the inner area, so this
     * margin is added back before drawing.
     */
    private float scaleSpace = 0;            // 预留空间
    /**
     * Side of the square handle views, 4% of the width.
     */
    private float handleSize;
    /**
     * One dp in pixels, rounded; used as the smallest gap between the card and the plot edge.
     */
    private int pointPix;
    /**
     * Read only by setGainArray. When true, drags and presses may reach the ends of the gain
     * array; otherwise they stop 2 dB inside. It only takes effect on the next setGainArray call.
     */
    public boolean howl_inhibit = false;


    /*——————————————————————————————数据阵列——————————————————————————————*/
    private int[] freqArray = new int[]{20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000};
    /**
     * Gain grid values from top to bottom. setGainArray treats the first element as the maximum
     * and the last as the minimum, so the default gives +20 and -20.
     */
    private int[] gainArray = new int[]{20, 15, 10, 5, 0, -5, -10, -15, -20};
    /**
     * Indices into freqArray that get thick lines; the defaults pick 100, 1000 and 10000 Hz. They
     * must stay valid after setFreqArray, which does not touch them.
     */
    public int[] freqBigLineIndexArray = {2,5,8};
    /**
     * Indices into gainArray that get thick lines; the defaults pick 10, 0 and -10 dB.
     */
    public int[] gainBigLineIndexArray = {2,4,6};
    /*——————————————————————————————数据阵列——————————————————————————————*/


    /*——————————————————————————————存储范围——————————————————————————————*/
    private int minFreq = freqArray[0];
    /**
     * The first and last freqArray entries, 20 and 20000 by default; setFreqArray recomputes them
     * and passes them to the algorithm.
     */
    private int maxFreq = freqArray[freqArray.length - 1];
    /**
     * Replaced in the constructor by setGainArray with the array ends, -20 and 20 for the default
     * array.
     */
    protected float minGain = -18;
    protected float maxGain = 18;
    /**
     * Clamp range for dragged and button-stepped gain. The constructor's setGainArray call sets it
     * to -20+2 and 20-2, which is -18 to 18 while howl_inhibit is false.
     */
    public float show_min_gain = minGain;
    public float show_max_gain = maxGain;
    /**
     * Amount one card press adds to or removes from the gain; setupValueStep replaces it.
     */
    private float gainStep = 0.1f;
    /**
     * Q clamp range for card presses and pinches; the constructor overwrites it through
     * setupQRange depending on the device type.
     */
    protected float minQ = 1;
    protected float maxQ = 16;                // 最大K值
    /**
     * Amount one card press or one pinch event changes Q by.
     */
    private float qStep = 0.1f;
    /*——————————————————————————————存储范围——————————————————————————————*/


    /*——————————————————————————————信息板——————————————————————————————*/
    private int curveInfo_W = 0;
    /**
     * Card width, card height and handle-to-card gap: 21% of the width, 22% of the height and 1%
     * of the width. They stay zero until layoutSubviews runs.
     */
    private int curveInfo_H = 0;
    private int infoSpace = 0;

    /**
     * Set by downOnHandleRefresh when a handle is selected and cleared when a press misses. While
     * true, ACTION_MOVE drags handle_current instead of being read as a pinch.
     */
    private Boolean thumbOn = false;
    /*——————————————————————————————信息板——————————————————————————————*/


    /*——————————————————————————————滤波器开启状态——————————————————————————————*/
    private Boolean peqByPass = true;
    /**
     * While true, HighPass_Array is part of the summed curve and the HPF outline is drawn.
     */
    private Boolean highByPass = false;
    /**
     * While true, LowPass_Array is part of the summed curve and the LPF outline is drawn.
     */
    private Boolean lowByPass = false;
    /**
     * While true, the HF band contributes HighShelf_Array instead of HF_Array to both the sum and
     * the outline. On most device types it also hides Q on the card.
     */
    private Boolean highShelfByPass = false;
    /**
     * While true, the LF band contributes LowShelf_Array instead of LF_Array, in the same way as
     * the high shelf.
     */
    private Boolean lowShelfByPass = false;
    /**
     * Passed to algorithm.getHighPass whenever HighPass_Array is recomputed, and copied onto the
     * HPF handle when that handle is selected.
     */
    private Peq_WaveFilterType hpf_WaveFilterType = Peq_WaveFilterType.ButterWorth_12;
    /**
     * Passed to algorithm.getLowPass and copied onto the LPF handle when it is selected.
     */
    private Peq_WaveFilterType lpf_WaveFilterType = Peq_WaveFilterType.ButterWorth_12;
    /*——————————————————————————————滤波器开启状态——————————————————————————————*/


    /*——————————————————————————————手柄——————————————————————————————*/
    public PeqHandle handle_current;                        // 当前正在修改的手柄
    /**
     * The six band handles are created in subViewPrepare and looked up by type through
     * getHandleByHandleType.
     */
    public PeqHandle handle_HPF;
    public PeqHandle handle_LF;
    public PeqHandle handle_LM;
    public PeqHandle handle_HM;
    public PeqHandle handle_HF;
    public PeqHandle handle_LPF;
    /*——————————————————————————————手柄——————————————————————————————*/


    /*——————————————————————————————子视图——————————————————————————————*/
    private Curve_Info curveInfo;
    /*——————————————————————————————子视图——————————————————————————————*/
    double start_distance = 0;


    /**
     * One array per band shape, each holding SharePointCount samples whose index matches
     * xValue_Array. drawCaculate writes them and calculateCurve sums them. Each value is a pixel
     * offset that is subtracted from the 0 dB y, so positive values plot above the line. All start
     * at zero until their band is computed.
     */
    private double[] HighPass_Array = new double[SharePointCount];
    private double[] LowShelf_Array = new double[SharePointCount];
    private double[] LF_Array = new double[SharePointCount];
    private double[] LMF_Array = new double[SharePointCount];
    private double[] HMF_Array = new double[SharePointCount];
    private double[] HighShelf_Array = new double[SharePointCount];
    private double[] HF_Array = new double[SharePointCount];
    private double[] LowPass_Array = new double[SharePointCount];

    /**
     * Pixel x of each sample, filled in layoutSubviews; all zeros before the first layout.
     */
    private double[] xValue_Array = new double[SharePointCount];

    /**
     * Reused as the clip rectangle in each drawEqCurve call.
     */
    RectF rectF = new RectF(0, 0, 0, 0);

    /**
     * Alias of this, used in eqCurveInfoViewPresse to read the frequency limits.
     */
    private Basic_Curve_Peq cueMe = this;

    /*——————————————————————————————视图初始化——————————————————————————————*/
    public Basic_Curve_Peq(Context context) {
        super(context);

        // The order matters. The algorithm must exist before setGainArray calls it, and the
        // handles must be created before InitValueToHandle fills them and before handle_current
        // and the card listener are set.
        algorithmPrepare(context);
        drawPrepare();
        subViewPrepare(context);
        InitValueToHandle();

        // HPF starts as the current handle, so drawEqCurve and the touch code have a handle before
        // any selection.
        handle_current = handle_HPF;

        // MG12, TF10, TF12 and TQ22 allow Q down to 0.1; every other device type uses 1 to 16.
        switch (DeviceItem.deviceType){
            case DeviceType_MG12:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_TQ22:
                setupQRange(0.1f,16);
                break;
            default:
                setupQRange(1,16);
                break;
        }

        curveInfo.setCurve_InfoListener(this);

        // Derives minGain, maxGain and the displayed gain range from the default array and passes
        // the array to the algorithm.
        setGainArray(gainArray);
    }
    /*——————————————————————————————视图初始化——————————————————————————————*/


    /*——————————————————————————————对外接口——————————————————————————————*/
    public void drawPeqCurve(PeqHandleType handleType, float freq, float gain, float k){
        // Applies values supplied from outside to the handle of the given type and makes it
        // current. It recomputes with notify false, so peqCurveUpdate is not called, but
        // downOnHandleRefresh still calls peqHandleDown. The explicit assignment to handle_current
        // makes the handle current even when it is hidden and downOnHandleRefresh returned early.
        // Unknown types resolve to the current handle.
        PeqHandle handle = getHandleByHandleType(handleType);
        handle.freq = freq;
        handle.gain = gain;
        handle.currentQ = k;

        downOnHandleRefresh(handle);
        handle_current = handle;

        updateCurHandleInfo(handle,false);

        canInvalidate();
    }
    /**
     * Only changes the main curve and fill between the on and off colour pairs; the band arrays
     * are left as they are.
     */
    public void peqByPass(Boolean peqByPass){
        this.peqByPass = peqByPass;

        canInvalidate();
    }
    /**
     * The flag alone decides whether HighPass_Array is summed. The update call repositions the HPF
     * handle, recomputes its array and refreshes the card if HPF is current.
     */
    public void setutHighPass (Boolean highByPass) {
        this.highByPass = highByPass;

        updateCurHandleInfo(getHandleByHandleType(PeqHandleType.PeqHandleType_HPF),false);

        canInvalidate();
    }
    /**
     * Same as setutHighPass, for the LPF band and LowPass_Array.
     */
    public void setutLowPass (Boolean lowByPass) {
        this.lowByPass = lowByPass;

        updateCurHandleInfo(getHandleByHandleType(PeqHandleType.PeqHandleType_LPF),false);

        canInvalidate();
    }
    /**
     * The flag chooses between LowShelf_Array and LF_Array in calculateCurve and for the LF
     * outline. The set of card fields is only re-chosen the next time downOnHandleRefresh selects
     * a handle.
     */
    public void setutLowShelf(Boolean lowShelfByPass){
        this.lowShelfByPass = lowShelfByPass;
        handle_LF.shelfByPass = lowShelfByPass; // the top bar reads the mode from the handle

        updateCurHandleInfo(getHandleByHandleType(PeqHandleType.PeqHandleType_LF),false);

        canInvalidate();
    }
    /**
     * Same as setutLowShelf, for the HF band, choosing between HighShelf_Array and HF_Array.
     */
    public void setutHighShelf(Boolean highShelfByPass){
        this.highShelfByPass = highShelfByPass;
        handle_HF.shelfByPass = highShelfByPass;

        updateCurHandleInfo(getHandleByHandleType(PeqHandleType.PeqHandleType_HF),false);

        canInvalidate();
    }
    /**
     * The recompute below rebuilds HighPass_Array with the new type at once. The copy held on the
     * HPF handle changes only when the handle is selected again.
     */
    public void setut_Hpf_WaveFilterType (Peq_WaveFilterType waveFilterType) {
        this.hpf_WaveFilterType = waveFilterType;

        updateCurHandleInfo(getHandleByHandleType(PeqHandleType.PeqHandleType_HPF),false);

        canInvalidate();
    }
    /**
     * Same as the HPF variant, rebuilding LowPass_Array with the new type.
     */
    public void setut_Lpf_WaveFilterType (Peq_WaveFilterType waveFilterType) {

        this.lpf_WaveFilterType = waveFilterType;

        updateCurHandleInfo(getHandleByHandleType(PeqHandleType.PeqHandleType_LPF),false);

        canInvalidate();
    }


    /**
     * Hides or shows all six handles and the card together. It neither calls canInvalidate nor
     * postInvalidate itself.
     */
    public void isMiniCurve(Boolean miniCurve){
        this.miniCurve = miniCurve;
        int vis = miniCurve?View.INVISIBLE:View.VISIBLE;

        handle_HPF.setVisibility(vis);
        handle_LF.setVisibility(vis);
        handle_LM.setVisibility(vis);
        handle_HM.setVisibility(vis);
        handle_HF.setVisibility(vis);
        handle_LPF.setVisibility(vis);
        curveInfo.setVisibility(vis);
    }

    /**
     * Does not change the card's visibility; it only stops update_CurveInfo_Loc from moving the
     * card and stops ACTION_DOWN from testing it.
     */
    public void setNoInfoHud(Boolean noInfoHud) {
        this.noInfoHud = noInfoHud;
        postInvalidate();
    }
    /**
     * Needs at least one element. It updates only the range and the algorithm; handle positions
     * and band arrays keep their old values until the next updateCurHandleInfo or layout.
     */
    public void setFreqArray(int[] freqArray){
        this.freqArray = freqArray;
        minFreq = freqArray[0];
        maxFreq = freqArray[freqArray.length - 1];
        algorithm.setupFreqRange(minFreq,maxFreq);
    }
    /**
     * Expects the values in descending order. For {20, ..., -20}, minGain is -20 and maxGain is
     * 20, and the displayed range is ±18, or ±20 when howl_inhibit is set. Band arrays are not
     * recomputed here.
     */
    public void setGainArray (int[] gainArray){
        this.gainArray = gainArray;
        minGain = gainArray[gainArray.length - 1];
        maxGain = gainArray[0];

        if (howl_inhibit){
            show_min_gain = minGain;
            show_max_gain = maxGain;
        }else{
            show_min_gain = minGain + 2;
            show_max_gain = maxGain - 2;
        }

        algorithm.setupGainArray(this.gainArray);
    }

    /**
     * Used only as the clamp in eqCurveInfoViewPresse; a handle's current Q is not clamped when
     * the range changes.
     */
    public void setupQRange(float min,float max){
        minQ = min;
        maxQ = max;
    }
    /**
     * Sets only this view's per-press steps; the algorithm's own steps are set once in
     * algorithmPrepare.
     */
    public void setupValueStep(float gian, float q){
        gainStep = gian;
        qStep = q;
    }
    /*——————————————————————————————对外接口——————————————————————————————*/


    @Override
    public void layoutSubviews() {
        // Every size-dependent value is derived here: the margin, handle size, card size and
        // sample x positions, plus the algorithm's plot size.
        super.layoutSubviews();
        /**@预留空间根据Layout宽度动态缩放*/
        scaleSpace = (float) (width * 0.05);
        // The algorithm receives only the inner plot size, so the coordinates it returns start at
        // the inner top-left corner and callers add scaleSpace back.
        algorithm.setupCalculateSize(width - scaleSpace * 2,height - scaleSpace * 2);

        /**@手柄根据Layout宽度动态缩放*/
        handleSize = (float) (width * 0.04);

        /**@信息板根据Layout宽度和高度动态缩放*/
        curveInfo_W = (int) (width * 0.21);
        curveInfo_H = (int) (height * 0.22);
        infoSpace = (int) (width * 0.01);

        // With a width of 1000 the inner width is 900. Samples are 900 / SharePointCount px apart,
        // starting at x 50, and the last one sits one step short of the right edge because the
        // index stops at SharePointCount - 1.
        float per_xPix = (width - scaleSpace * 2) / SharePointCount;
        for (int index = 0; index < SharePointCount; index++){
            float x = index * per_xPix + scaleSpace;
            xValue_Array[index] = x;
        }

        // Repositions every handle and recomputes every band array for the new size, with notify
        // false so layout does not call peqCurveUpdate. Each call writes its own arrays, so their
        // order does not matter.
        updateCurHandleInfo(handle_HPF,false);

        updateCurHandleInfo(handle_LF,false);
        updateCurHandleInfo(handle_LM,false);
        updateCurHandleInfo(handle_HM,false);

        updateCurHandleInfo(handle_HF,false);
        updateCurHandleInfo(handle_LPF,false);

        // Re-selecting the current handle lays out the card for the new size. It also sets thumbOn
        // true and calls peqHandleDown on every layout.
        downOnHandleRefresh(handle_current);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Both grid paths are reset before each frame because drawBgRelate appends to them. The
        // background goes first, then the curves, and super.dispatchDraw draws the handles and
        // card on top.
        paint.reset();

        coordinatePath.reset();
        bigLinePath.reset();

        drawBgRelate(canvas);

        drawEqCurve(canvas);

        super.dispatchDraw(canvas);
    }

    /*——————————————————————————————设置手柄的x y——————————————————————————————*/
    private void setHandleFrame(PeqHandle handle){

        // Centres the handle on its mapped point and shifts it by the margin. For example, a
        // mapped x of 200 with handleSize 40 and scaleSpace 50 gives a left edge of 230. The
        // inherited org_x, org_y, size_w and size_h fields serve as scratch space.
        float handle_x = algorithm.getXbyFreq(handle.freq);
        float handle_y = algorithm.getYbyGain(handle.gain);

        org_x = (int) (handle_x - handleSize / 2 + scaleSpace);
        org_y = (int) (handle_y - handleSize / 2 + scaleSpace);

        size_w = (int) handleSize;
        size_h = (int) handleSize;

        handle.setFrame_2(org_x,org_y,size_w,size_h);
    }
    /*——————————————————————————————设置手柄的x y——————————————————————————————*/


    /*——————————————————————————————更新信息板坐标——————————————————————————————*/
    private void update_CurveInfo_Loc(float freq, float gain){
        if (miniCurve){
            return;
        }

        if (noInfoHud){
            return;
        }

        float handle_x = algorithm.getXbyFreq(freq);
        float handle_y = algorithm.getYbyGain(gain);

        // Converts the point to the handle's top-left corner in view coordinates, the same corner
        // setHandleFrame uses.
        handle_x = handle_x + scaleSpace - handleSize / 2;
        handle_y = handle_y + scaleSpace - handleSize / 2;

        // The card is centred above the handle when it fits under the top margin. Otherwise it
        // sits beside the handle, vertically centred and kept at least pointPix below the plot
        // top.
        Curve_Info view = curveInfo;

        /*&上方放不下卡片时*/
        if ((handle_y - curveInfo_H - infoSpace - scaleSpace) < 0 ){

            /*&居中对齐后，寻找卡片最佳位置*/
            handle_y = handle_y - (curveInfo_H - handleSize) / 2;
            // Only the top edge is clamped in the side placement; the bottom can extend past the
            // plot.
            if (handle_y<(pointPix + scaleSpace)){
                handle_y = pointPix + scaleSpace;
            }
            // Goes to the right of the handle when there is room, otherwise to the left. With
            // width 1000, card 210, gap 10, margin 50 and handle 40, the limit is 690, so a handle
            // at 700 puts the card at 700 - 220 = 480.
            if ((handle_x) > (width - curveInfo_W - infoSpace - scaleSpace - handleSize)) {
                handle_x = handle_x - (curveInfo_W + infoSpace);
            } else {
                handle_x = handle_x + (handleSize + infoSpace);
            }
        }else{
            // Centred over the handle, then clamped so it stays between pointPix past the left
            // margin and the right margin.
            handle_x = handle_x - (curveInfo_W - handleSize) / 2;
            handle_y = handle_y - curveInfo_H - infoSpace;
            if (handle_x<=(pointPix + scaleSpace)){
                handle_x = pointPix + scaleSpace;
            }else if((handle_x) > (width - curveInfo_W - scaleSpace)) {
                handle_x = width - curveInfo_W - scaleSpace;
            }
        }


        view.setFrame_2((int) handle_x, (int) handle_y,curveInfo_W,curveInfo_H);
    }
    /*——————————————————————————————更新信息板坐标——————————————————————————————*/

    /**
     * 刷新手柄及CurveInfo显示
     * @ params 手柄 是否通知外部
     */
    private void updateCurHandleInfo(PeqHandle handle, Boolean notify){
        // Always repositions the handle and recomputes its band arrays. The card is refreshed only
        // when this handle is current and not hidden.
        float freq = handle.freq;
        float gain = handle.gain;
        float k = handle.currentQ;
        PeqHandleType type = handle.handleType;

        /**&更新手柄位置*/
        setHandleFrame(handle);

        /**&隐藏的不参与显示*/
        if (handle != handle_current || handle.hidden){

        }else{
            /**&更新信息板信息*/
            curveInfo.updateEqCurveInfo(freq, gain, k);
            update_CurveInfo_Loc(freq, gain);
        }

        // The listener is called before the band arrays below are recomputed for the new values.
        if(notify&&curve_PeqListener!=null){
            curve_PeqListener.peqCurveUpdate(handle);
        }

        // LF and HF keep both their shelf and bell arrays current, so calculateCurve and
        // drawEqCurve can choose either by the shelf flag without a recompute.
        switch (type) {

            case PeqHandleType_HPF:
                drawCurve(freq, gain, k, OperationType.OperationType_HighPass);
                break;

            case PeqHandleType_LF:
                drawCurve(freq, gain, k, OperationType.OperationType_LowShelf);
                drawCurve(freq, gain, k, OperationType.OperationType_LF);
                break;

            case PeqHandleType_LMF:
                drawCurve(freq, gain, k, OperationType.OperationType_LMF);
                break;

            case PeqHandleType_HMF:
                drawCurve(freq, gain, k, OperationType.OperationType_HMF);
                break;

            case PeqHandleType_HF:
                drawCurve(freq, gain, k, OperationType.OperationType_HighShelf);
                drawCurve(freq, gain, k, OperationType.OperationType_HF);
                break;

            case PeqHandleType_LPF:
                drawCurve(freq, gain, k, OperationType.OperationType_LowPass);
                break;

            default:

                break;

        }

        canInvalidate();
    }

    /**
     * 手柄按下刷新信息板显示
     */
    private void downOnHandleRefresh(PeqHandle handle){

        // A hidden handle cannot be selected. thumbOn, handle_current and the listener are then
        // left untouched, and the previous handle's pressed state is not cleared here.
        if (handle.hidden){
            return;
        }

        // Lets the following ACTION_MOVE events drag this handle.
        thumbOn = true;


        handle_current = handle;
        handle_current.setDownOn(true);
        float freq = handle_current.freq;
        float gain = handle_current.gain;
        float k = handle_current.currentQ;
        PeqHandleType type = handle_current.handleType;
        String name = handle_current.handleName;

        /**&更新信息板信息*/
        curveInfo.updateEqCurveInfo(freq, gain, k);

        // The card shows the handle's own name as its title.
        curveInfo.title.setText(name);

        // Pass filters show only frequency. MG12 shows all three fields for the low and high
        // bands, and TQ22/TQ18 hide Q. On other devices, the shelf mode hides Q and the bell
        // mode shows all three fields.
        if (type == PeqHandleType.PeqHandleType_HPF || type == PeqHandleType.PeqHandleType_LPF){
            curveInfo.setupNeed(true,false,false);
        }else if (type == PeqHandleType.PeqHandleType_LF){
            switch (DeviceItem.deviceType){
                case DeviceType_MG12:
                    curveInfo.setupNeed(true,true,true);
                    break;
                case DeviceType_TQ22:
                case DeviceType_TQ18:
                    curveInfo.setupNeed(true,true,false);
                    break;
                default:
                    if (lowShelfByPass){
                        curveInfo.setupNeed(true,true,false);
                    }else{
                        curveInfo.setupNeed(true,true,true);
                    }
                    break;
            }

        }else if (type == PeqHandleType.PeqHandleType_HF){
            switch (DeviceItem.deviceType){
                case DeviceType_MG12:
                    curveInfo.setupNeed(true,true,true);
                    break;
                case DeviceType_TQ22:
                case DeviceType_TQ18:
                    curveInfo.setupNeed(true,true,false);
                    break;
                default:
                    if (highShelfByPass){
                        curveInfo.setupNeed(true,true,false);
                    }else{
                        curveInfo.setupNeed(true,true,true);
                    }
                    break;
            }
        }else {
            curveInfo.setupNeed(true,true,true);
        }

        update_CurveInfo_Loc(freq, gain);


        // Copies the shelf flag onto the handle so it carries the mode it was selected in.
        if (type == PeqHandleType.PeqHandleType_LF){
            handle_current.shelfByPass = lowShelfByPass;
        }else if (type == PeqHandleType.PeqHandleType_HF){
            handle_current.shelfByPass = highShelfByPass;
        }

        // Copies the filter slope type onto pass handles, in the same way as the shelf flag.
        if (type == PeqHandleType.PeqHandleType_LPF){
            handle_current.waveFilterType = lpf_WaveFilterType;
        }else if (type == PeqHandleType.PeqHandleType_HPF){
            handle_current.waveFilterType = hpf_WaveFilterType;
        }

        // Called for every successful selection, including those made by drawPeqCurve and
        // layoutSubviews, not only by touch.
        if(curve_PeqListener!=null){
            curve_PeqListener.peqHandleDown(handle_current);
        }

    }

    /**
     * 手柄松手刷新信息板显示
     */
    public void handleRefresh(PeqHandleType type) {

        // The type argument is not used; only the current handle's pressed state is cleared.
        handle_current.setDownOn(false);

    }



    /**
     * Needs at least two pointers, because pointer index 1 is read. The distance is truncated to
     * whole pixels; for example, (0,0) and (30,40) give 50.
     */
    public double cal_distance(MotionEvent motionEvent) {
        int distance = 0;

        float x0 = motionEvent.getX(0);
        float y0 = motionEvent.getY(0);
        float x1 = motionEvent.getX(1);
        float y1 = motionEvent.getY(1);

        // 根据多点触控的坐标，使用勾股定理，求出两点间的距离
        float x = x0 - x1;
        float y = y0 - y1;
        distance = (int) Math.sqrt(x * x + y * y);
        if (distance < 0) {
            distance = -distance;
        }
        return distance;
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {

        /**&成小曲线视图的View不响应触摸事件*/
        if (miniCurve){
            return super.onTouchEvent(event);
        }

        float touchX = event.getX();
        float touchY = event.getY();


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                // Clears the pressed look of the previous handle before the new hit test.
                handle_current.setDownOn(false);
                /**&Curve_Info有焦点且按在其上时，停止拖动手柄(隐藏状态除外)*/
                if (curveInfo.alphaFocus&&!noInfoHud) {

                    if (isInControl(curveInfo,touchX,touchY)) {
                        thumbOn = false;

                        peq_touch = false;
                    }

                }

                // Static flag shared through ProHandle. It stays true after a press on a handle
                // and is cleared on a miss or on any action other than DOWN and MOVE.
                peq_touch = true;
                /**&寻找按下的手柄，准备相应手柄的控制动画*/
                if (isInControl(handle_HPF, touchX, touchY)) {
                    downOnHandleRefresh(handle_HPF);
                } else if (isInControl(handle_LF, touchX, touchY)) {
                    downOnHandleRefresh(handle_LF);
                } else if (isInControl(handle_LM, touchX, touchY)) {
                    downOnHandleRefresh(handle_LM);
                } else if (isInControl(handle_HM, touchX, touchY)) {
                    downOnHandleRefresh(handle_HM);
                } else if (isInControl(handle_HF, touchX, touchY)) {
                    downOnHandleRefresh(handle_HF);
                } else if (isInControl(handle_LPF, touchX, touchY)) {
                    downOnHandleRefresh(handle_LPF);
                } else{
                    // A miss cancels dragging and takes focus off the card.
                    thumbOn = false;

                    peq_touch = false;

                    /**&没选择到手柄直接退出*/
                    curveInfo.setAlphaFocus(false);
                    handle_current.setDownOn(false);

                    if (in_preview){
                        return super.onTouchEvent(event);
                    }
                }
            }
            // Returning true for ACTION_DOWN keeps the gesture's later MOVE and UP events coming
            // to this view.
            return true;

            case MotionEvent.ACTION_MOVE: {
                if (thumbOn) {

                    // Clamps the touch to the inner plot and makes it relative to it. For example,
                    // touchX 20 with a margin of 50 becomes 50 and then 0, which maps to minFreq.
                    if (touchX < scaleSpace) {
                        touchX = scaleSpace;
                    }else if (touchX > (width - scaleSpace)) {
                        touchX = width - scaleSpace;
                    }

                    if (touchY < scaleSpace) {
                        touchY = scaleSpace;
                    }else if (touchY > (height - scaleSpace)) {
                        touchY = height - scaleSpace;
                    }

                    touchX = touchX - scaleSpace;
                    touchY = touchY - scaleSpace;

                    float freq = 0;
                    float gain = 0;

                    freq = algorithm.getFreqByX(touchX);
                    // Dragged frequencies are rounded to whole hertz.
                    freq = Math.round(freq);

                    /**&高通和低通的增益固定为0*/
                    if (handle_current.handleType != PeqHandleType.PeqHandleType_HPF &&
                            handle_current.handleType != PeqHandleType.PeqHandleType_LPF) {

                        // For HPF and LPF this block is skipped, so the gain written back stays 0
                        // and dragging resets their gain.
                        gain = algorithm.getGainByY(touchY);

                        if (gain > show_max_gain){
                            gain = show_max_gain;
                        } else if (gain < show_min_gain) {
                            gain = show_min_gain;
                        }

                    }

                    handle_current.freq = freq;
                    handle_current.gain = gain;

                    // notify is true, so the listener gets peqCurveUpdate on every drag step.
                    updateCurHandleInfo(handle_current,true);
                    canInvalidate();

                } else if (event.getPointerCount() > 1) {
                    /**&双指缩放调节Q值*/
                    double distance = cal_distance(event);
                    if (distance - start_distance < 0) {
                        eqCurveInfoViewPresse(Curve_Info_PresseType.Curve_Info_PresseType_Q, true);
                    } else if (distance - start_distance > 0) {
                        eqCurveInfoViewPresse(Curve_Info_PresseType.Curve_Info_PresseType_Q, false);
                    }
                    start_distance = distance;
                } else {
                    // Any single-finger move without a drag resets the pinch baseline.
                    start_distance = 0;
                }
            }
            break;

            default: {
                // Covers UP, CANCEL and any other action. The final position is stored on the
                // handle but not recomputed or sent to the listener here. thumbOn and the handle's
                // pressed state are left as they are.
                if (thumbOn) {

                    if (touchX < scaleSpace) {
                        touchX = scaleSpace;
                    }else if (touchX > (width - scaleSpace)) {
                        touchX = width - scaleSpace;
                    }

                    if (touchY < scaleSpace) {
                        touchY = scaleSpace;
                    }else if (touchY > (height - scaleSpace)) {
                        touchY = height - scaleSpace;
                    }

                    touchX = touchX - scaleSpace;
                    touchY = touchY - scaleSpace;

                    float freq = 0;
                    float gain = 0;

                    freq = algorithm.getFreqByX(touchX);
                    freq = Math.round(freq);

                    if (handle_current.handleType != PeqHandleType.PeqHandleType_HPF &&
                            handle_current.handleType != PeqHandleType.PeqHandleType_LPF) {

                        gain = algorithm.getGainByY(touchY);

                        if (gain > show_max_gain){
                            gain = show_max_gain;
                        } else if (gain < show_min_gain) {
                            gain = show_min_gain;
                        }

                    }

                    handle_current.freq = freq;
                    handle_current.gain = gain;

                }
                peq_touch = false;
            }
            break;

        }

        // MOVE and all other actions return the superclass result; only DOWN returns true
        // directly.
        return super.onTouchEvent(event);
    }


    /**
     * 触摸是否在控制范围内
     * @param view
     * @param touchX
     * @param touchY
     * @return
     */
    private Boolean isInControl(View view, float touchX, float touchY) {
        // Uses the child's position in this view's coordinates, the same space as the touch. Edges
        // are excluded because the comparisons are strict.
        float left = view.getX();
        float right = view.getX() + view.getWidth();
        float top = view.getY();
        float bottom = view.getY() + view.getHeight();

        if (left < touchX && touchX < right && top < touchY && touchY < bottom) {
            return true;
        }
        return false;
    }


    /*——————————————————————————————绘制部分——————————————————————————————*/
    private static int dipToPx(Context context) {
        // Converts 1 dp to pixels with rounding; for example, a density of 2.75 gives 3.25, which
        // becomes 3.
        float pxValue = 1.0f;
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue * scale + 0.5f);
    }

    private void drawBgRelate(Canvas canvas){

        // A black rounded rectangle covers the whole view and the grid background covers the inner
        // area. The mini curve stops after these two fills.
        paint.setStyle(Paint.Style.FILL);

        /**@背景*/
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRoundRect(0, 0, width, height, 5, 5, paint);

        /**@绘制背景*/
        paint.setColor(gc_color(R.color.Peq_Grid_Bg));
        canvas.drawRect(scaleSpace,scaleSpace,width - scaleSpace,height - scaleSpace,paint);

        if (miniCurve){
            return;
        }

        /**&中文字体*/
        paint.setTextSize((float) (height * 0.02));
        paint.setStrokeWidth(height / 500);
        paint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float y = 0;
        // Half of (ascent magnitude - descent), added to a line's y to centre the text on it. For
        // example, an ascent of -20 and a descent of 5 give 7.5.
        float fontHeight = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;

        int index = 0;
        /**&增益*/

        for (int gain : gainArray) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gc_color(R.color.AppThemeTextColor));

            // The algorithm's y is relative to the inner area, so the margin is added below before
            // drawing.
            y = algorithm.getYbyGain(gain);

            String gainValue = "";
            // Positive values get a leading "+", zero and negative values are printed as they are,
            // and the last row gets the "(dB)" suffix.
            if (gain > 0){
                gainValue = "+" + gain;
            }else{
                gainValue = "" + gain;
            }

            y = scaleSpace + y;

            if (index == gainArray.length - 1) {
                gainValue = gainValue + "(dB)";
            }

            // Gain labels are centred in the left margin.
            canvas.drawText(gainValue,(float) (scaleSpace * 0.5),y + fontHeight,paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(gc_color(R.color.Peq_Grid_Line));

            // Grid lines are only collected here and stroked once after both loops, using the
            // grid-line colour set last in the loop.
            coordinatePath.moveTo(scaleSpace,y);
            coordinatePath.lineTo(width - scaleSpace,y);

            index++;
        }

        index = 0;
        /**&频率*/
        for (int freq : freqArray) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gc_color(R.color.AppThemeTextColor));

            String freqValue = "";
            // Integer division keeps whole kilohertz only: 2000 becomes "2K", and 1500 would also
            // become "1K".
            if (freq >= 1000) {
                freqValue = (freq / 1000) + "K";
            }else{
                freqValue = "" + freq;
            }

            float x = algorithm.getXbyFreq(freq);
            if (index == 0) {
                freqValue = freqValue + "(Hz)";
            }
            // Frequency labels are centred in the top margin; the first one gets the "(Hz)"
            // suffix.
            canvas.drawText(freqValue, scaleSpace + x, scaleSpace / 2 + fontHeight, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(gc_color(R.color.Peq_Grid_Line));

            coordinatePath.moveTo(x + scaleSpace,scaleSpace);
            coordinatePath.lineTo(x + scaleSpace,height - scaleSpace);


            index++;
        }

        canvas.drawPath(coordinatePath, paint);

        drawBigScaleLine(canvas);

    }

    private void drawBigScaleLine(Canvas canvas){
        // Resets the paint, so the thick lines and everything drawn after them start from the
        // stroke width and style set here.
        paint.reset();
        paint.setStrokeWidth(height / 500);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gc_color(R.color.Peq_Grid_Line_Big));

        for (int xIndex: freqBigLineIndexArray) {
            int freqValue = freqArray[xIndex];
            float x = algorithm.getXbyFreq(freqValue);

            bigLinePath.moveTo(x + scaleSpace,scaleSpace);
            bigLinePath.lineTo(x + scaleSpace,height - scaleSpace);
        }

        for (int yIndex: gainBigLineIndexArray) {
            int gainValue = gainArray[yIndex];
            float y = algorithm.getYbyGain(gainValue);

            bigLinePath.moveTo(scaleSpace,y + scaleSpace);
            bigLinePath.lineTo(width - scaleSpace,y + scaleSpace);
        }

        canvas.drawPath(bigLinePath,paint);

    }


    /*——————————————————————————————绘制部分——————————————————————————————*/


    /*——————————————————————————————初始化相关——————————————————————————————*/
    private void drawPrepare(){

        /**&线条*/
        coordinatePath = new Path();
        bigLinePath = new Path();

        subPath = new Path();
        path_Main = new Path();
        path_Main_Fill = new Path();


    }

    private void algorithmPrepare(Context context){
        // Configures the algorithm with the field defaults, a 20 to 20000 Hz frequency range and
        // the default gain array, before any setter can change them.
        pointPix = dipToPx(context);

        /**&提供算法*/
        algorithm = new PeqAlgorithm();
        algorithm.setupGainArray(gainArray);
        algorithm.setupFreqRange(minFreq,maxFreq);
        algorithm.setupValueStep(1,0.1f,0.1f);

    }

    private void  subViewPrepare(Context context){

        // Lets the handles and card draw beyond their own bounds.
        setClipChildren(false);

        handle_HPF = new PeqHandle(context, PeqHandleType.PeqHandleType_HPF);

        handle_LF = new PeqHandle(context, PeqHandleType.PeqHandleType_LF);
        handle_LM = new PeqHandle(context, PeqHandleType.PeqHandleType_LMF);
        handle_HM = new PeqHandle(context, PeqHandleType.PeqHandleType_HMF);
        handle_HF = new PeqHandle(context, PeqHandleType.PeqHandleType_HF);

        handle_LPF = new PeqHandle(context, PeqHandleType.PeqHandleType_LPF);

        // Children are drawn in the order added, so the card, added last, sits above every handle.
        addView(handle_HPF);
        addView(handle_LF);
        addView(handle_LM);
        addView(handle_HM);
        addView(handle_HF);
        addView(handle_LPF);

        curveInfo = new Curve_Info(context);
        addView(curveInfo);

        // The card starts without focus, so the first press is never taken as a press on the card.
        curveInfo.setAlphaFocus(false);

    }

    /**
     * Default band values: frequencies from 100 Hz to 5000 Hz, gain 0 and Q 1, with each handle's
     * type set again to match its role.
     */
    private void InitValueToHandle(){

        /**&高通*/
        handle_HPF.freq = 100;
        handle_HPF.gain = 0;
        handle_HPF.currentQ = 1;
        handle_HPF.handleType = PeqHandleType.PeqHandleType_HPF;

        /**&低频*/
        handle_LF.freq = 200;
        handle_LF.gain = 0;
        handle_LF.currentQ = 1;
        handle_LF.handleType = PeqHandleType.PeqHandleType_LF;

        /**&中低频*/
        handle_LM.freq = 500;
        handle_LM.gain = 0;
        handle_LM.currentQ = 1;
        handle_LM.handleType = PeqHandleType.PeqHandleType_LMF;

        /**&中高频*/
        handle_HM.freq = 1000;
        handle_HM.gain = 0;
        handle_HM.currentQ = 1;
        handle_HM.handleType = PeqHandleType.PeqHandleType_HMF;

        /**&高频*/
        handle_HF.freq = 2000;
        handle_HF.gain = 0;
        handle_HF.currentQ = 1;
        handle_HF.handleType = PeqHandleType.PeqHandleType_HF;

        /**&低通*/
        handle_LPF.freq = 5000;
        handle_LPF.gain = 0;
        handle_LPF.currentQ = 1;
        handle_LPF.handleType = PeqHandleType.PeqHandleType_LPF;

    }

    private void limitCurveInfo(Curve_Info_PresseType type, Boolean touchLeft, float add) {

    }

    //给实例化了的Basic_Curve_Peq设置监听器
    public void setCurve_PeqListener(Basic_Curve_PeqListener curve_PeqListener) {
        // Keeps a single listener and replaces any earlier one; null is allowed because every call
        // checks for it.
        this.curve_PeqListener = curve_PeqListener;
    }
    private Basic_Curve_PeqListener curve_PeqListener;

    /**
     * peqCurveUpdate fires after a value change that asks for notification; peqHandleDown fires
     * whenever a handle becomes selected.
     */
    public interface Basic_Curve_PeqListener {

        void peqCurveUpdate(PeqHandle handle);

        void peqHandleDown(PeqHandle handle);

    }

    @Override
    public void eqCurveInfoViewPresse(Curve_Info_PresseType type, Boolean parmUp) {

        // Called by the card's buttons and by the pinch gesture. It changes one value of
        // handle_current by one step, clamps it and reports the change with notify true.
        float freq = handle_current.freq;
        float gain = handle_current.gain;
        float k = handle_current.currentQ;

        switch (type) {

            case Curve_Info_PresseType_Q:

                if (parmUp){
                    // For example, Q 1.0 with qStep 0.1 becomes 1.1; at 16 a further press leaves
                    // it at 16. Repeated float steps can drift slightly from exact tenths.
                    k = k + qStep;
                    if (k > maxQ) {
                        k = maxQ;
                    }
                }else{
                    k = k - qStep;
                    if (k < minQ) {
                        k = minQ;
                    }
                }

                break;
            case Curve_Info_PresseType_Gain:

                if (parmUp){
                    gain = gain + gainStep;
                    // The same displayed gain range as dragging applies.
                    if (gain > show_max_gain) {
                        gain = show_max_gain;
                    }
                }else{
                    gain = gain - gainStep;
                    if (gain < show_min_gain) {
                        gain = show_min_gain;
                    }
                }


                break;

            case Curve_Info_PresseType_Freq:
                // Frequency moves by 0.1 in the algorithm's step scale rather than in hertz, then
                // maps back and is clamped to minFreq and maxFreq.
                float stepValue = algorithm.getStepValueByFreq(freq);

                if (parmUp){
                    stepValue += 0.1;
                }else{
                    stepValue -= 0.1;
                }

                freq = algorithm.getFreqByValue(stepValue);

                if (freq > cueMe.maxFreq) {

                    freq = cueMe.maxFreq;
                } else if (freq < cueMe.minFreq) {

                    freq = cueMe.minFreq;
                }
                break;

            default:
                break;
        }

        handle_current.freq = freq;
        handle_current.gain = gain;
        handle_current.currentQ = k;

        updateCurHandleInfo(handle_current,true);//通知监听器

    }

    /**
     * 绘制频响曲线
     * @param freq
     * @param gain
     * @param k
     * @param operationType
     */
    private void drawCurve(float freq, float gain, float k, OperationType operationType){
        /**@计算所需参数*/
        int mul_mode = SharePointCount;

        // SharePointCount divided by (log base minFreq of maxFreq - 1). For 20 to 20000, ln 20000
        // / ln 20 ≈ 9.903 / 2.996 ≈ 3.306, so the divisor is about 2.306.
        float multiplier = (float) (mul_mode / (Math.log(maxFreq) / Math.log(minFreq) - 1.0));    //计算规划数值


        // The default ±20 gives 40. With height 500 and margin 50, yPerGain = 400 / 40 = 10 px per
        // dB.
        float total_Gain = Math.abs(minGain) + Math.abs(maxGain);               //总Gain值
        float yPerGain = (height - scaleSpace * 2) / total_Gain;                  //每单位Gain对应的y值

        // 10 raised to gain / total_Gain; for example, gain 6 over 40 gives 10^0.15 ≈ 1.413.
        float db_up = (float) Math.pow(10.0, gain / total_Gain);  /* 绘制一个频响点时要预先算好的参数A */
        // Logarithm of freq in base minFreq; 1000 Hz with minFreq 20 gives 6.908 / 2.996 ≈ 2.306.
        float W0 = (float) (Math.log(freq) / Math.log(Float.parseFloat(minFreq + "")));  	/* 当前点的总角频率*/

        float half_q = k / 2;

        /*&算法运算*/
        for (int index = 0; index < mul_mode; index++){
            // Fills every sample of the one array chosen by operationType.
            drawCaculate(index,W0,db_up,half_q,multiplier,yPerGain,operationType);
        }
    }


    /**
     * 算法运算
     * @param index
     * @param W0 当前点的总角频率
     * @param db_up 绘制一个频响点时要预先算好的参数A
     * @param half_q Q值的一半
     * @param multiplier
     * @param yPerGain
     * @param operationType
     */
    private void drawCaculate(int index, float W0, float db_up, float half_q, float multiplier, float yPerGain, OperationType operationType){
        if (index > SharePointCount){
            return;
        }

        double y_temp = 0;

        // Each operation writes only its own array, so recomputing one band leaves every other
        // band's samples unchanged.
        switch (operationType){

            case OperationType_HighPass:

                y_temp = algorithm.getHighPass(index,W0,multiplier,yPerGain, hpf_WaveFilterType);
                // Pass-filter results are stored negated, unlike the other shapes. Downstream,
                // every array is subtracted from the 0 dB y in the same way.
                y_temp = -y_temp;
                HighPass_Array[index] = y_temp;

                break;

            case OperationType_LowShelf:

                y_temp = algorithm.getLowShelf(index,W0,db_up,half_q,multiplier,yPerGain);
                LowShelf_Array[index] = y_temp;

                break;
            case OperationType_LF:

                y_temp = algorithm.getEqValue(index,W0,db_up,half_q,multiplier,yPerGain);
                LF_Array[index] = y_temp;

                break;

            case OperationType_LMF:

                y_temp = algorithm.getEqValue(index,W0,db_up,half_q,multiplier,yPerGain);
                LMF_Array[index] = y_temp;

                break;

            case OperationType_HMF:

                y_temp = algorithm.getEqValue(index,W0,db_up,half_q,multiplier,yPerGain);
                HMF_Array[index] = y_temp;

                break;

            case OperationType_HighShelf:

                y_temp = algorithm.getHighShelf(index,W0,db_up,half_q,multiplier,yPerGain);
                HighShelf_Array[index] = y_temp;

                break;

            case OperationType_HF:

                y_temp = algorithm.getEqValue(index,W0,db_up,half_q,multiplier,yPerGain);
                HF_Array[index] = y_temp;

                break;

            case OperationType_LowPass:

                /**&给算法要绘图的点index*/
                y_temp = algorithm.getLowPass(index,W0,multiplier,yPerGain, lpf_WaveFilterType);
                y_temp = -y_temp;
                LowPass_Array[index] = y_temp;

                break;

        }
    }

    /**
     * Returns the screen y of the summed curve at one sample. The bell or shelf array is chosen
     * for LF and for HF, HighPass_Array and LowPass_Array are added when enabled, and LMF and HMF
     * always count. For example, with only low shelf on, t = LMF + HMF + HF + LowShelf.
     */
    private double calculateCurve(int index){

        double y0 = 0;
        float total_Gain = Math.abs(minGain) + Math.abs(maxGain);
        // Uses the same 0 dB y as drawEqCurve; for symmetric gains it is half the height.
        float y = height * (Math.abs(maxGain) / total_Gain);

        // The labelled do-while(false) lets each case leave with break once its sum is set. The
        // sixteen flag combinations cover every case, so y0 is always assigned.
        BreakPoint:
        do {

            if (highByPass && !lowByPass) {

                if (!highShelfByPass && !lowShelfByPass) {
                    double t = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + HF_Array[index] + HighPass_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

                if (!lowShelfByPass && highShelfByPass) {
                    double t = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + HighPass_Array[index] + HighShelf_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

                if (lowShelfByPass && !highShelfByPass) {
                    double t = LMF_Array[index] + HMF_Array[index] + HF_Array[index] + HighPass_Array[index] + LowShelf_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

                if (lowShelfByPass && highShelfByPass) {
                    double t = LMF_Array[index] + HMF_Array[index] + HighPass_Array[index] + LowShelf_Array[index] + HighShelf_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

            } else if (!highByPass && lowByPass) {

                if (!lowShelfByPass && !highShelfByPass) {
                    double t = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + HF_Array[index] + LowPass_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

                if (!lowShelfByPass && highShelfByPass) {
                    double t = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + LowPass_Array[index] + HighShelf_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

                if (lowShelfByPass && !highShelfByPass) {
                    double t = LMF_Array[index] + HMF_Array[index] + HF_Array[index] + LowPass_Array[index] + LowShelf_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

                if (lowShelfByPass && highShelfByPass) {
                    double t = LMF_Array[index] + HMF_Array[index] + LowPass_Array[index] + LowShelf_Array[index] + HighShelf_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

            } else if (!highByPass && !lowByPass) {

                if (!lowShelfByPass && !highShelfByPass) {
                    double t = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + HF_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

                if (!lowShelfByPass && highShelfByPass) {
                    double t = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + HighShelf_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

                if (lowShelfByPass && !highShelfByPass) {
                    double t = LMF_Array[index] + HMF_Array[index] + HF_Array[index] + LowShelf_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

                if (lowShelfByPass && highShelfByPass) {
                    double t = LMF_Array[index] + HMF_Array[index] + LowShelf_Array[index] + HighShelf_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

            } else if (highByPass && lowByPass) {

                if (!lowShelfByPass && !highShelfByPass) {
                    double t = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + HF_Array[index] + LowPass_Array[index] + HighPass_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

                if (!lowShelfByPass && highShelfByPass) {
                    double t = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + LowPass_Array[index] + HighShelf_Array[index] + HighPass_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

                if (lowShelfByPass && !highShelfByPass) {
                    double t = LMF_Array[index] + HMF_Array[index] + HF_Array[index] + LowPass_Array[index] + LowShelf_Array[index] + HighPass_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

                if (lowShelfByPass && highShelfByPass) {
                    double t = LMF_Array[index] + HMF_Array[index] + LowPass_Array[index] + LowShelf_Array[index] + HighShelf_Array[index] + HighPass_Array[index];
                    y0 = y - t;
                    break BreakPoint;
                }

            }
        } while (false);

        return y0;
    }

    /**
     * 绘图
     * @param canvas
     */
    private void drawEqCurve(Canvas canvas){
        /**@保存当前图层到栈顶*/
        canvas.save();

        subPath.reset();
        path_Main.reset();
        path_Main_Fill.reset();
        /**@计算所需参数*/
        float total_Gain = Math.abs(minGain) + Math.abs(maxGain);               //总Gain值
        // For example, height 500 with maxGain 20 and a total of 40 puts the 0 dB line at y 250.
        float y = height * (Math.abs(maxGain) / total_Gain);                    //0dB线坐标

        /**@获取当前焦点手柄的参数*/
        PeqHandle handle_current = this.handle_current;

        /**@限制鼠画布为图标范围*/
        rectF.left = scaleSpace;
        rectF.top = scaleSpace;
        rectF.right = width - scaleSpace;
        rectF.bottom = height - scaleSpace;
        // Confines both curves to the inner plot; canvas.restore at the end removes the clip.
        canvas.clipRect(rectF);

        int mul_mode = SharePointCount;

        float sub_y = 0;

        /**&循环开始*/
        for(int index = 0; index < mul_mode; index++) {
            /**&属性*/
            float y0 = 0;

            /**&idle*/
            double y_temp = calculateCurve(index);

            /**&结果*/
            y0 = (float) y_temp;


            // Sample x values are truncated to whole pixels.
            float x = (int) xValue_Array[index];

            /*&算完摆坐标*/
            switch (handle_current.handleType) {
                case PeqHandleType_HPF:
                    sub_y = (float) (y - HighPass_Array[index]);
                    break;
                case PeqHandleType_LF:
                    sub_y = lowShelfByPass ? (float) (y - LowShelf_Array[index]) : (float) (y - LF_Array[index]);
                    break;
                case PeqHandleType_LMF:
                    sub_y = (float) (y - LMF_Array[index]);
                    break;
                case PeqHandleType_HMF:
                    sub_y = (float) (y - HMF_Array[index]);
                    break;
                case PeqHandleType_HF:
                    sub_y = highShelfByPass ? (float) (y - HighShelf_Array[index]) : (float) (y - HF_Array[index]);
                    break;
                case PeqHandleType_LPF:
                    sub_y = (float) (y - LowPass_Array[index]);
                    break;
                default:
                    break;
            }

            // The fill path starts on the 0 dB line, so the shaded area lies between 0 dB and the
            // summed curve.
            if (index == 0) {
                subPath.moveTo(x,sub_y);
                path_Main.moveTo(x,y0);
                path_Main_Fill.moveTo(x,y);

            }else {

                subPath.lineTo(x,sub_y);
                path_Main.lineTo(x,y0);
                path_Main_Fill.lineTo(x,y0);

            }

        }/*@计算end*/
        // Brings the fill back down to the 0 dB line at the right edge; filling closes the shape
        // back to its start.
        path_Main_Fill.lineTo(width - scaleSpace,y);

        int main_color;
        int main_fill_color;

        if (miniCurve){

        }else{
            /*非预览状态下，手动绘图*/

            switch (DeviceItem.deviceType){

                case DeviceType_TF10:
                case DeviceType_TF12:

                    /**&子手柄曲线*/
                    switch (handle_current.handleType) {

                        case PeqHandleType_HPF:
                            paint.setColor(gc_color(R.color.HPF_On_TF));
                            break;
                        case PeqHandleType_LF:
                            paint.setColor(gc_color(R.color.LF_On_TF));
                            break;
                        case PeqHandleType_LMF:
                            paint.setColor(gc_color(R.color.LMF_On_TF));
                            break;
                        case PeqHandleType_HMF:
                            paint.setColor(gc_color(R.color.HMF_On_TF));
                            break;
                        case PeqHandleType_HF:
                            paint.setColor(gc_color(R.color.HF_On_TF));
                            break;
                        case PeqHandleType_LPF:
                            paint.setColor(gc_color(R.color.LPF_On_TF));
                            break;
                        default:
                            break;


                    }

                    break;

                default:

                    switch (handle_current.handleType) {

                        case PeqHandleType_HPF:
                            paint.setColor(gc_color(R.color.HPF_On));
                            break;
                        case PeqHandleType_LF:
                            paint.setColor(gc_color(R.color.LF_On));
                            break;
                        case PeqHandleType_LMF:
                            paint.setColor(gc_color(R.color.LMF_On));
                            break;
                        case PeqHandleType_HMF:
                            paint.setColor(gc_color(R.color.HMF_On));
                            break;
                        case PeqHandleType_HF:
                            paint.setColor(gc_color(R.color.HF_On));
                            break;
                        case PeqHandleType_LPF:
                            paint.setColor(gc_color(R.color.LPF_On));
                            break;
                        default:
                            break;

                    }
                    break;


            }

            paint.setStyle(Paint.Style.STROKE);

            // Pass-filter outlines appear only while their filter is enabled; the other bands are
            // always outlined. The outline keeps the stroke width set in drawBigScaleLine.
            if (handle_current.handleType == PeqHandleType.PeqHandleType_HPF){
                if (highByPass){
                    canvas.drawPath(subPath, paint);
                }
            }else if (handle_current.handleType == PeqHandleType.PeqHandleType_LPF){
                if (lowByPass){
                    canvas.drawPath(subPath, paint);
                }
            }else {
                canvas.drawPath(subPath, paint);
            }

        }

        if (peqByPass){
            main_color = R.color.Eq_Main_On;
            main_fill_color = R.color.Eq_Main_Fill_On;
        }else{
            main_color = R.color.Eq_Main_Off;
            main_fill_color = R.color.Eq_Main_Fill_Off;
        }


        /**&主曲线*/
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gc_color(main_color));
        // The main curve is drawn thicker, at height / 200.
        paint.setStrokeWidth(height/200);
        canvas.drawPath(path_Main, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(gc_color(main_fill_color));
        canvas.drawPath(path_Main_Fill, paint);


        /**@弹出图层栈顶*/
        canvas.restore();

    }

    /**
     * Types not listed in the switch fall back to the current handle.
     */
    public PeqHandle getHandleByHandleType(PeqHandleType handleType){

        PeqHandle handle = handle_current;
        switch (handleType) {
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
        }

        return handle;
    }


    /**
     * One value per per-sample array. The LF and HF handles each map to two values, their shelf
     * shape and their bell shape.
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
    /*——————————————————————————————绘制部分——————————————————————————————*/

}
