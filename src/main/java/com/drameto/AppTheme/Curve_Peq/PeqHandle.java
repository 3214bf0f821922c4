package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Peq_Handle;
import com.drameto.mu_22_mid.R;

/**
 * PEQ 曲线上可拖动的手柄: 一个频段的圆点, 带频段的参数.
 * Basic_Curve_Peq places it centred on (getXbyFreq(freq), getYbyGain(gain)) and does the hit
 * testing and dragging itself, so the dot does not take touches. It holds the same data as
 * Peq_Handle (the home strip's context-free band), and takes its name from it.
 */
public class PeqHandle extends Basic_View {

    /**
     * Fixed for the handle's life. It sets handleName in the constructor and the colour in
     * bandColor.
     */
    public KSEnum.PeqHandleType handleType;

    public float freq; //Hz
    public float currentQ;
    public float gain; //db

    public Boolean shelfByPass = false; //shelf是否bypass

    public String handleName;

    public KSEnum.Peq_WaveFilterType waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;

    /**
     * Must not be set to null, because dispatchDraw unboxes it.
     */
    private Boolean downOn = false;

    public PeqHandle(Context context, KSEnum.PeqHandleType type) {
        super(context);
        handleType = type;
        // HPF/LF/LMF/HMF/HF/LPF, or Band1..Band4 on RS6015/RS6012 (same rule as the home strip)
        handleName = new Peq_Handle(type).handleName;
    }

    /**
     * 按下状态: the pressed dot gets a white ring.
     */
    public void setDownOn(Boolean downOn) {
        this.downOn = downOn;
        canInvalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Draws nothing while hidden or before a frame size is set.
        if (hidden || width == 0 || height == 0) {
            return;
        }
        paint.reset();
        paint.setAntiAlias(true);

        float cx = width / 2f;
        float cy = height / 2f;
        // Uses the smaller side so the dot stays round in a non-square frame.
        float r = Math.min(width, height) / 2f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(bandColor()));
        // A pressed dot fills the frame and an unpressed one is 80% of it. For example, a 40 px
        // frame gives radius 20 or 16.
        canvas.drawCircle(cx, cy, downOn ? r : r * 0.8f, paint);

        if (downOn) {
            float ring = r * 0.15f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ring);
            paint.setColor(Color.WHITE);
            // A stroke is centred on its path, so r - ring / 2 keeps the ring inside the frame.
            // For example, r 20 and ring 3 give a circle at 18.5 that spans 17 to 20.
            canvas.drawCircle(cx, cy, r - ring / 2, paint);
        }

        super.dispatchDraw(canvas);
    }

    /** 与曲线相同的频段颜色 */
    private int bandColor() {
        // TF10 and TF12 use the _TF colour set.
        Boolean tf = DeviceItem.deviceType == KSEnum.DeviceType.DeviceType_TF10
                || DeviceItem.deviceType == KSEnum.DeviceType.DeviceType_TF12;
        switch (handleType) {
            case PeqHandleType_HPF:
                return tf ? R.color.HPF_On_TF : R.color.HPF_On;
            case PeqHandleType_LF:
                return tf ? R.color.LF_On_TF : R.color.LF_On;
            case PeqHandleType_LMF:
                return tf ? R.color.LMF_On_TF : R.color.LMF_On;
            case PeqHandleType_HMF:
                return tf ? R.color.HMF_On_TF : R.color.HMF_On;
            case PeqHandleType_HF:
                return tf ? R.color.HF_On_TF : R.color.HF_On;
            case PeqHandleType_LPF:
            // Any type not listed above takes the LPF colour.
            default:
                return tf ? R.color.LPF_On_TF : R.color.LPF_On;
        }
    }
}
