package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.UILogic;

import java.text.DecimalFormat;

/**
 * Horizontal bank of graphic-EQ band sliders, one per ProParm.geqFreqArray entry, each titled
 * with its centre frequency. It scrolls when the bands do not fit the width.
 */
public class Geq_H_Scrollview extends Basic_H_Scrollview implements Basic_SeekBar.SeekBar_Change_Listener {

    public interface Geq_H_Scrollview_Listener {
        void geq_Changed(int index, float value);
    }

    private Geq_H_Scrollview_Listener geq_Listener;

    public void setGeq_Listener(Geq_H_Scrollview_Listener geq_Listener) {
        this.geq_Listener = geq_Listener;
    }

    /** The band slider dragged last; null until the first touch. */
    public Geq_SeekBar lastSeekBar;

    private Geq_SeekBar[] seekBars;
    private Full_Info_Bar[] infoBars;

    public Geq_H_Scrollview(Context context) {
        super(context);

        // The number of bands is fixed at construction from geqFreqArray.
        int count = ProParm.geqFreqArray.length;
        seekBars = new Geq_SeekBar[count];
        infoBars = new Full_Info_Bar[count];

        DecimalFormat format = new DecimalFormat("#.#");
        for (int i = 0; i < count; i++) {
            float freq = ProParm.geqFreqArray[i];
            // 1000 and up are shown in kHz, e.g. 1600 reads "1.6k" and 31.5 reads "31.5".
            String title = freq < 1000 ? format.format(freq) : format.format(freq / 1000) + "k";

            seekBars[i] = new Geq_SeekBar(context, i);
            seekBars[i].setDelegate(this);
            infoBars[i] = new Full_Info_Bar(context, seekBars[i]);
            infoBars[i].setTitle(title);
            addSubView(infoBars[i]);
            // Each band starts at 0 dB without calling the listener.
            setBarValue(i, 0);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        int count = infoBars.length;
        // An empty bank returns here, before the division below.
        if (count == 0) return;

        // Equal columns over the width, but never narrower than twice a slider's thickness; the
        // content then gets wider than the view and scrolls.
        int colW = width / count;
        // Example: width 600 with 31 bands gives 19 px; with a bar size of 20 the columns become
        // 40 and the content 1240 px wide.
        if (colW < UILogic.fullSubBarSize * 2) {
            colW = UILogic.fullSubBarSize * 2;
        }
        for (int i = 0; i < count; i++) {
            infoBars[i].setFrame_2(i * colW, 0, colW, height);
        }
        setContentSize(count * colW, height);
    }

    /**
     * Shows a band value without calling the listener; indexes outside the bank are ignored.
     */
    public void setBarValue(int index, float value) {
        if (index < 0 || index >= seekBars.length) return;
        seekBars[index].setCurrentValue(value);
        // Always one decimal in the default locale, e.g. 3.25 shows "3.3dB"; some locales use a
        // decimal comma.
        infoBars[index].setChangeInfo(String.format("%.1fdB", value));
    }

    public void setForPreview(Boolean forPreview) {
        for (Full_Info_Bar bar : infoBars) {
            bar.setForPreview(forPreview);
        }
    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
        // The cast holds because only this bank's Geq_SeekBar instances get this object as their
        // delegate.
        Geq_SeekBar bar = (Geq_SeekBar) seekBar;
        // The label is updated before the listener receives the value.
        setBarValue(bar.barIndex, progress);
        if (geq_Listener != null) {
            geq_Listener.geq_Changed(bar.barIndex, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        // Only the band touched last keeps the focus border.
        if (lastSeekBar != null && lastSeekBar != seekBar) {
            lastSeekBar.setFocus(false);
        }
        seekBar.setFocus(true);
        // Remembered so the next touch on another band can clear this focus.
        lastSeekBar = (Geq_SeekBar) seekBar;
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }
}
