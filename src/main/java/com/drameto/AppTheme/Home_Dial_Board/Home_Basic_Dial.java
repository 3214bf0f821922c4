/*
 * Dial whose position maps to a value on a piecewise scale. The top 80% of travel covers 10 down
 * to -30 linearly, and the last 20% is split into three equal parts for -30..-40, -40..-60 and
 * -60..-200. Touch callbacks from Basic_Dial are converted into that value and forwarded to
 * Home_Basic_Dial_Listener. setCurrentValue applies the inverse mapping and does not call the
 * listener.
 */
package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;

public class Home_Basic_Dial extends Basic_Dial {

    /**
     * Separate from Basic_Dial's own delegate, which the constructor fills with the converting
     * adapter.
     */
    private Home_Basic_Dial_Listener delegate;
    /**
     * Fractions of travel: 0.2 per 10 units on the main part, linearH 0.8, and twoLinearH about
     * 0.0667 for each of the three tail parts.
     */
    float oneLinearH = 0.2f;
    float linearH = 4 * oneLinearH;
    float twoLinearH = oneLinearH / 3;
    public float currentValue;

    public void setDelegate(Home_Basic_Dial_Listener l) {
        this.delegate = l;
    }

    //构造函数
    public Home_Basic_Dial(Context context) {
        super(context);
        final Home_Basic_Dial self = this;
        setDelegate(new Basic_Dial.Basic_Dial_Listener() {
            @Override
            public void dial_Touch(Basic_Dial basic_dial) {
                if (delegate != null)
                    delegate.dial_Touch(self);
            }

            @Override
            public void dial_Changed(Basic_Dial basic_dial, float percent) {

                // a is the distance from the top, so percent 1 maps to 10; e.g. percent 0.9 gives
                // a 0.1 and v 5, and percent 0.1 gives a 0.9 and v -50. At percent 0 no branch
                // matches and v stays -200.
                float a = 1 - percent;

                float v = -200f;

                if (a < linearH) {
                    v = 10f - a / (oneLinearH / 10);
                } else if (a < linearH + twoLinearH * 1f) {
                    v = -30f - (a - linearH) / (twoLinearH / 10);

                } else if (a < linearH + twoLinearH * 2f) {
                    v = -40f - (a - linearH - twoLinearH) / (twoLinearH / 20);

                } else if (a < linearH + twoLinearH * 3f) {
                    v = -60f - (a - linearH - twoLinearH * 2f) / (twoLinearH / 140);
                }


                currentValue=v;
                if (delegate != null)
                    delegate.dial_Changed(self, v);
            }

            @Override
            public void dial_TouchUp(Basic_Dial basic_dial) {
                if (delegate != null)
                    delegate.dial_TouchUp(self);
            }
        });
    }

    public interface Home_Basic_Dial_Listener {
        void dial_Touch(Home_Basic_Dial home_basic_dial);

        void dial_Changed(Home_Basic_Dial home_basic_dial, float v);

        void dial_TouchUp(Home_Basic_Dial home_basic_dial);
    }

    //重置百分比
    public void setCurrentValue(float v) {
        currentValue=v;

        float a = 0;

        // Inverse of the mapping in dial_Changed: v at or above 10 pins to the top and v at or
        // below -200 to the bottom; e.g. -50 gives a 0.9 and percent 0.1.
        if (v >= -30) {
            if (v >= 10) {
                a = 0;
            } else {
                a = (10f - v) * oneLinearH / 10;
            }
        } else if (v >= -40) {
            a = linearH + (-30f - v) * twoLinearH / 10;
        } else if (v >= -60) {
            a = linearH + twoLinearH + (-40f - v) * twoLinearH / 20;
        } else if(v>-200){
            a = linearH+2* twoLinearH + (-60f - v) * twoLinearH / 140;
        }else{
            a=1;
        }

        setPercent(1 - a);

    }


}
