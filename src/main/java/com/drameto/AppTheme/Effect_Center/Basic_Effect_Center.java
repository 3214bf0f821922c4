package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.UILogic;

import java.text.DecimalFormat;

/**
 * 效果器参数面板 基础类: up to six sliders, each in a titled Full_Info_Bar slot (one…six). The
 * slots sit in two columns and three rows, one and two on the first row, so they line up with the
 * two bars of Effect_Bottom_Freq below. A panel without sliders (the "none" effect) shows nothing.
 */
public class Basic_Effect_Center extends Basic_View {

    /**
     * Each slot stays null until its add…SubView call. setForPreview and layoutSubviews skip null
     * slots.
     */
    protected Full_Info_Bar oneBar, twoBar, threeBar, fourBar, fiveBar, sixBar;

    /** Shared by the subclasses to format the value shown in each slot. */
    protected DecimalFormat format = new DecimalFormat();
    /**
     * format keeps the last pattern applied, so every setter applies its own pattern before
     * formatting.
     */
    protected String tempStr;

    /**
     * Selects previewH instead of longBarH for the slot height in layoutSubviews.
     */
    public Boolean forPreview = false;

    public Basic_Effect_Center(Context context) {
        super(context);
    }

    private Full_Info_Bar addSlot(Basic_SeekBar seekBar) {
        Full_Info_Bar bar = new Full_Info_Bar(context, seekBar);
        addView(bar);
        return bar;
    }

    public void addOneSubView(Basic_SeekBar seekBar) {
        oneBar = addSlot(seekBar);
    }

    public void addTwoSubView(Basic_SeekBar seekBar) {
        twoBar = addSlot(seekBar);
    }

    public void addThreeSubView(Basic_SeekBar seekBar) {
        threeBar = addSlot(seekBar);
    }

    public void addFourSubView(Basic_SeekBar seekBar) {
        fourBar = addSlot(seekBar);
    }

    public void addFiveSubView(Basic_SeekBar seekBar) {
        fiveBar = addSlot(seekBar);
    }

    public void addSixSubView(Basic_SeekBar seekBar) {
        sixBar = addSlot(seekBar);
    }

    /**
     * Shows a received value on slot index (0 is slot one) without calling any listener. The
     * panels with sliders override it; the empty panel has nothing to show.
     */
    public void update_Effect_Slider(int index, float value) {
    }

    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;
        // Array order is slot order; layoutSubviews uses the same order for placement.
        Full_Info_Bar[] bars = {oneBar, twoBar, threeBar, fourBar, fiveBar, sixBar};
        for (Full_Info_Bar bar : bars) {
            if (bar != null) {
                // Only slots added before this call get the flag.
                bar.setForPreview(forPreview);
            }
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Each slot is 45% of the width, as in Effect_Bottom_Freq, and one row of three tall.
        // Its height is two bar heights at most, e.g. height 450 gives rows of 150 and slots of
        // 100 when longBarH is 50.
        int rowH = height / 3;
        size_w = (int) ((width / 2) * 0.9);
        size_h = UILogic.longBarH * 2;
        if (forPreview) {
            size_h = UILogic.previewH * 2;
        }
        if (size_h > rowH) {
            size_h = rowH;
        }

        Full_Info_Bar[] bars = {oneBar, twoBar, threeBar, fourBar, fiveBar, sixBar};
        for (int i = 0; i < bars.length; i++) {
            if (bars[i] == null) {
                continue;
            }
            // Even indices go in the left column and odd indices in the right, so slot three
            // starts the second row.
            org_x = (i % 2 == 0) ? 0 : width - size_w;
            // Centres the slot in its row. With rows of 150 and slots of 100 the offset is 25, so
            // slot five sits at y 325.
            org_y = (i / 2) * rowH + (rowH - size_h) / 2;
            bars[i].setFrame_2(org_x, org_y, size_w, size_h);
        }
    }
}
