/*
 * Pan control with a title and a value label side by side above a Basic_Pan_SeekBar. Tracking and
 * progress events from the bar go to a single Setup_Bottom_Pan_ContentListener, with this content
 * passed as the source. setPanValue pushes a value into the bar and formats the readout according
 * to device type. Drag events never update the value label; only setPanValue does.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Setup_Bottom_Pan_Content extends Basic_View implements Basic_Pan_SeekBar.OnPan_SeekBarChangeListener {


    public interface Setup_Bottom_Pan_ContentListener {
        void onStartTrackingTouch(Setup_Bottom_Pan_Content content);
        void onStopTrackingTouch(Setup_Bottom_Pan_Content content);
        void onProgressChanged(Setup_Bottom_Pan_Content content, float progress);
    }

    private Setup_Bottom_Pan_ContentListener pan_Listener;

    public void setSetup_Pan_Listener(Setup_Bottom_Pan_ContentListener pan_Listener) {
        this.pan_Listener = pan_Listener;
    }

    Basic_Label pan_Title_TV, pan_Value_TV;

    public Basic_Pan_SeekBar pan_bar;
    /**
     * Last value passed to setPanValue; dragging the bar does not change it.
     */
    public  float currentPan=0;

    public Setup_Bottom_Pan_Content(Context context) {
        super(context);
        addView(pan_Title_TV = new Basic_Label(context));
        pan_Title_TV.setText(R.string.home_114);
        pan_Title_TV.setTextColor(R.color.white);
        pan_Title_TV.setFontSize(20);


        addView(pan_Value_TV = new Basic_Label(context));
        pan_Value_TV.setText("0");
        pan_Value_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        pan_Value_TV.setTextColor(R.color.white);

        addView(pan_bar = new Basic_Pan_SeekBar(context));
        pan_bar.setOnPan_SeekBarChangeListener(this);
    }

    public void setPanValue(float val) {
        currentPan=val;
        pan_bar.setPanValue(val);

        // RS6015 and RS6012 show the truncated integer; other devices treat val as a fraction of
        // full pan, so 0.25 shows R25, -0.5 shows L50 and 0 shows C. Because of truncation, 0.004
        // shows R0 rather than C.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                pan_Value_TV.setText("" + (int) val);
                break;
            default:

                if (val > 0) {
                    int tmp_val = (int) (val * 100);
                    pan_Value_TV.setText("R" + (int) tmp_val);
                } else if (val < 0) {
                    int tmp_val = (int) (-val * 100);
                    pan_Value_TV.setText("L" + (int) tmp_val);
                } else {
                    pan_Value_TV.setText("C");
                }
                break;
        }
    }

    public void setFocus(Boolean focus) {
        pan_bar.setFocus(focus);
    }

    /**
     * Title and value each take a third of the width and three fifths of the height; the bar fills
     * the full width below them, so height 50 gives the labels 30 and the bar 20.
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        size_w = width / 3;
        size_h = height * 3 / 5;
        pan_Title_TV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = pan_Title_TV.max_x;
        pan_Value_TV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = pan_Title_TV.max_y;
        size_w = width;
        size_h = height - org_y;
        pan_bar.setFrame_2(org_x, org_y, size_w, size_h);

    }

    /**
     * Forwards bar events with this content as the source; while no listener is set they are
     * dropped.
     */
    @Override
    public void onProgressChanged(Basic_Pan_SeekBar pan_seekBar, float progress) {
        if (pan_Listener != null) {
            pan_Listener.onProgressChanged(Setup_Bottom_Pan_Content.this, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_Pan_SeekBar pan_seekBar) {
        if (pan_Listener != null) {
            pan_Listener.onStartTrackingTouch(Setup_Bottom_Pan_Content.this);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_Pan_SeekBar pan_seekBar) {
        if (pan_Listener != null) {
            pan_Listener.onStopTrackingTouch(Setup_Bottom_Pan_Content.this);
        }
    }

    /**
     * Applies the preview font size to both labels.
     */
    public void setForPreview(Boolean forPreview) {
        pan_Title_TV.setFontSize(UILogic.preFont);
        pan_Value_TV.setFontSize(UILogic.preFont);
    }
}
