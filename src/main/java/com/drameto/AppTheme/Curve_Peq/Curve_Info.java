/*
 * A PEQ band card: a title strip on top, then up to three value rows, each a text label with a
 * step-down button on its left and a step-up button on its right. updateEqCurveInfo sets the row
 * texts. setupNeed picks which rows show, and layoutRows divides the height among the rows shown.
 * A press on any of the six buttons first gives the card full opacity through setAlphaFocus, then
 * reports the row type and direction to curve_InfoListener. The card background and title strip
 * are painted before the children, so the labels and buttons draw over them.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum.Curve_Info_PresseType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

/**
 * PEQ 信息卡: floats next to the current handle and shows the band name, then one row each for
 * frequency, gain and Q. Each row has a step-down button on the left and a step-up button on the
 * right; a press reports eqCurveInfoViewPresse and gives the card focus (fully opaque). Without
 * focus the card is see-through and touches outside its buttons go on to the curve.
 */
public class Curve_Info extends Basic_View implements Basic_Button.ButtonTap_Listener {

    /**
     * Public so the owner can set the band name; nothing in this class sets its text.
     */
    public Basic_Label title;
    private Basic_Label freq_tv, gain_tv, q_tv;
    private Basic_Button freq_down, freq_up, gain_down, gain_up, q_down, q_up;

    /** 卡片是否获得焦点 */
    public Boolean alphaFocus = false;

    /**
     * These flags tell layoutRows which rows to place and count. setupNeed keeps them in step with
     * the rows' visibility.
     */
    private Boolean needFreq = true, needGain = true, needQ = true;

    /**
     * Recomputed as height / 20 on every layout. It insets the buttons from both sides and leaves
     * a gap under the last row.
     */
    private int margin = 0;

    /**
     * May be null; a press then only changes the card's opacity.
     */
    private Curve_InfoListener curve_InfoListener;

    public void setCurve_InfoListener(Curve_InfoListener curve_InfoListener) {
        this.curve_InfoListener = curve_InfoListener;
    }

    public Curve_Info(Context context) {
        super(context);

        title = new Basic_Label(context);
        addView(title);
        title.setTextColor(R.color.white);
        title.setFontBold(true);
        title.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        addView(freq_tv = new Basic_Label(context));
        addView(gain_tv = new Basic_Label(context));
        addView(q_tv = new Basic_Label(context));
        for (Basic_Label tv : new Basic_Label[]{freq_tv, gain_tv, q_tv}) {
            tv.setTextColor(R.color.white);
            tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        }

        freq_down = stepButton(context, R.mipmap.btn_pre_page_normal, R.mipmap.btn_pre_page_hilighted);
        freq_up = stepButton(context, R.mipmap.btn_next_page_normal, R.mipmap.btn_next_page_hilighted);
        gain_down = stepButton(context, R.mipmap.btn_pre_page_normal, R.mipmap.btn_pre_page_hilighted);
        gain_up = stepButton(context, R.mipmap.btn_next_page_normal, R.mipmap.btn_next_page_hilighted);
        q_down = stepButton(context, R.mipmap.btn_pre_page_normal, R.mipmap.btn_pre_page_hilighted);
        q_up = stepButton(context, R.mipmap.btn_next_page_normal, R.mipmap.btn_next_page_hilighted);

        // Fills the rows at once, giving "Freq:100Hz", "Gain:0.0dB" and "Q:1.0".
        updateEqCurveInfo(100, 0, 1);
    }

    /**
     * Each step button sends its taps to this card's btn_Touch, which tells the six buttons apart
     * by identity.
     */
    private Basic_Button stepButton(Context context, int normal, int hilighted) {
        Basic_Button btn = new Basic_Button(context);
        addView(btn);
        btn.setBgImage(normal, Basic_Button.ButtonState.ButtonState_Normal);
        btn.setBgImage(hilighted, Basic_Button.ButtonState.ButtonState_Hilighted);
        btn.setDelegate(this);
        return btn;
    }

    /**
     * Frequencies from 1000 Hz show in kHz with two decimals, e.g. 1250 gives "Freq:1.25kHz" and
     * 125 gives "Freq:125Hz". Positive gain gets a plus sign.
     */
    public void updateEqCurveInfo(float freq, float gain, float q) {
        if (freq >= 1000) {
            freq_tv.setText(String.format("Freq:%.2fkHz", freq / 1000));
        } else {
            // Below 1000 Hz the value is rounded to whole hertz, e.g. 99.6 gives "Freq:100Hz".
            freq_tv.setText(String.format("Freq:%.0fHz", freq));
        }
        // Zero gets no sign; a negative gain keeps the minus sign from the format, e.g. -3 gives
        // "Gain:-3.0dB".
        if (gain > 0) {
            gain_tv.setText(String.format("Gain:+%.1fdB", gain));
        } else {
            gain_tv.setText(String.format("Gain:%.1fdB", gain));
        }
        q_tv.setText(String.format("Q:%.1f", q));
    }

    /**
     * 显示哪几行: hidden rows leave their space to the rows shown.
     */
    public void setupNeed(Boolean freq, Boolean gain, Boolean q) {
        needFreq = freq;
        needGain = gain;
        needQ = q;

        showRow(freq, freq_tv, freq_down, freq_up);
        showRow(gain, gain_tv, gain_down, gain_up);
        showRow(q, q_tv, q_down, q_up);

        layoutRows();
    }

    /**
     * Uses INVISIBLE and leaves the frames as they are; layoutRows then skips hidden rows, so
     * their old frames stay but draw nothing.
     */
    private void showRow(Boolean show, Basic_View tv, Basic_View down, Basic_View up) {
        int vis = show ? VISIBLE : INVISIBLE;
        tv.setVisibility(vis);
        down.setVisibility(vis);
        up.setVisibility(vis);
    }

    public void setAlphaFocus(Boolean alphaFocus) {
        this.alphaFocus = alphaFocus;
        setAlpha(alphaFocus ? 1.0f : 0.6f);
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        // Focus is taken before the listener check, so the card turns opaque even when no one
        // listens.
        setAlphaFocus(true);
        if (curve_InfoListener == null) {
            return;
        }
        // The boolean is true only for the up button of the pressed row.
        if (btn == freq_down || btn == freq_up) {
            curve_InfoListener.eqCurveInfoViewPresse(Curve_Info_PresseType.Curve_Info_PresseType_Freq, btn == freq_up);
        } else if (btn == gain_down || btn == gain_up) {
            curve_InfoListener.eqCurveInfoViewPresse(Curve_Info_PresseType.Curve_Info_PresseType_Gain, btn == gain_up);
        } else if (btn == q_down || btn == q_up) {
            curve_InfoListener.eqCurveInfoViewPresse(Curve_Info_PresseType.Curve_Info_PresseType_Q, btn == q_up);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        layoutRows();
    }

    /**
     * Title takes a quarter of the height; the rows shown share the rest equally, each with a
     * square button at both ends.
     */
    private void layoutRows() {
        // Skips layout until the view has a size, since every size below is a fraction of width
        // and height.
        if (width == 0 || height == 0) {
            return;
        }
        margin = height / 20;

        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height / 4;
        title.setFrame_2(org_x, org_y, size_w, size_h);
        title.setFontSize(size_h * 0.6f);

        // With no row shown, only the title is placed.
        int rows = (needFreq ? 1 : 0) + (needGain ? 1 : 0) + (needQ ? 1 : 0);
        if (rows == 0) {
            return;
        }
        // With height 200 and three rows, margin is 10 and the title is 50 tall, so rowH = (200 -
        // 50 - 10) / 3 = 46. Rows start at y 50, 96 and 142.
        int rowH = (height - title.max_y - margin) / rows;
        org_y = title.max_y;
        if (needFreq) {
            layoutRow(freq_tv, freq_down, freq_up, org_y, rowH);
            org_y += rowH;
        }
        if (needGain) {
            layoutRow(gain_tv, gain_down, gain_up, org_y, rowH);
            org_y += rowH;
        }
        if (needQ) {
            layoutRow(q_tv, q_down, q_up, org_y, rowH);
        }
    }

    /**
     * The button side is capped at a quarter of the width so the label keeps room. With rowH 46
     * and width 240, btn = min(36, 60) = 36 and by = y + 5.
     */
    private void layoutRow(Basic_Label tv, Basic_Button down, Basic_Button up, int y, int rowH) {
        // 按钮为行高的 80%, 居中
        int btn = Math.min(rowH * 4 / 5, width / 4);
        int by = y + (rowH - btn) / 2;
        down.setFrame_2(margin, by, btn, btn);
        up.setFrame_2(width - margin - btn, by, btn, btn);
        // The label spans exactly the gap between the two buttons, 240 - 2*10 - 2*36 = 148 in the
        // example.
        tv.setFrame_2(down.max_x, y, up.min_x - down.max_x, rowH);
        // Font size is the smaller of 45% of the row height and a seventh of the label width:
        // min(20.7, 21.1) = 20.7 here.
        tv.setFontSize(Math.min(rowH * 0.45f, (up.min_x - down.max_x) / 7f));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Skipping the draw here also skips super.dispatchDraw, so a hidden or sizeless card draws
        // no children either.
        if (hidden || width == 0 || height == 0) {
            return;
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // 卡片底色和标题底色
        paint.setColor(ProHandle.gc_color(R.color.gc_color_03));
        canvas.drawRoundRect(0, 0, width, height, height / 10f, height / 10f, paint);
        paint.setColor(ProHandle.gc_color(R.color.gc_color_02));
        // The title strip is drawn over the top quarter with the same corner radius as the card,
        // matching the title label's height / 4 frame.
        canvas.drawRoundRect(0, 0, width, height / 4f, height / 10f, height / 10f, paint);

        super.dispatchDraw(canvas);
    }

    /**
     * The listener gets the row type and whether the up button was pressed.
     */
    public interface Curve_InfoListener {
        void eqCurveInfoViewPresse(Curve_Info_PresseType type, Boolean parmUp);
    }
}
