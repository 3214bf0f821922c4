package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

/**
 * One band slider of the graphic EQ: a vertical Basic_SeekBar that knows its band number.
 */
public class Geq_SeekBar extends Basic_SeekBar {

    /** Band number, 0 for the lowest frequency; it is also the packet index of the band. */
    public int barIndex;

    public Geq_SeekBar(Context context, int barIndex) {
        super(context);
        this.barIndex = barIndex;
        // 增益 dB, in half-dB steps
        setRange(-15f, 15f);
        // With the ±15 range this allows 61 values, 0 dB among them, such as -14.5 or 3.0.
        setPrecision(0.5f);
    }
}
