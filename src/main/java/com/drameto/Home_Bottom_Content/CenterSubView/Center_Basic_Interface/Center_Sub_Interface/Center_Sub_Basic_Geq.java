/*
 * Builds the graphic EQ page from three children: a bypass button that toggles, a reset button
 * that does not, and a horizontal bank of band sliders. showSubView creates them and
 * layoutSubviews places them once load_ok is set. Button touches and slider moves go out through
 * center_Geq_Listener, and each call is skipped while no listener is set. Device values come back
 * in through update_GeqByPass and update_GeqSeekBar, which only change what is shown. Those two
 * setters dereference the children, so showSubView must have run before either is called.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Geq_H_Scrollview;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

/**
 * Graphic EQ page: bypass and reset buttons on top, the bank of band sliders (one per
 * ProParm.geqFreqArray entry) below. User actions go to the listener; the update_ setters only
 * show values.
 */
public class Center_Sub_Basic_Geq extends Center_Sub_Basic_View implements Basic_Button.ButtonTap_Listener {

    public interface Center_Sub_Basic_Geq_Listener {
        /** index is the band number, value the band gain in dB. */
        void geq_SeekBarChange(int index, float value);
        /** The bypass button state after the toggle. */
        void geq_Touch(Boolean b);
        void reset_Touch();
    }

    /**
     * Receives every user action from this page; it may stay null, and each call site checks it
     * first.
     */
    protected Center_Sub_Basic_Geq_Listener center_Geq_Listener;

    public void setCenter_Geq_Listener(Center_Sub_Basic_Geq_Listener center_Geq_Listener) {
        this.center_Geq_Listener = center_Geq_Listener;
    }

    protected Basic_Button bypass_btn;
    protected Basic_Button reset_btn;
    /**
     * The slider bank; its band indexes are the ones passed to geq_SeekBarChange and
     * update_GeqSeekBar.
     */
    protected Geq_H_Scrollview geq_scrollView;

    public Center_Sub_Basic_Geq(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        /* 开关 */
        addView(bypass_btn = new Basic_Button(context));
        // Bypass shows its state through the Selected images and colours because btn_Touch flips
        // selecteMe. Reset below uses Hilighted instead, so it is never left selected.
        bypass_btn.setTitle(R.string.home_003, Basic_Button.ButtonState.ButtonState_Normal);
        bypass_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        bypass_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        bypass_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        bypass_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        bypass_btn.setDelegate(this);

        /* 重置 */
        addView(reset_btn = new Basic_Button(context));
        reset_btn.setTitle(R.string.home_078, Basic_Button.ButtonState.ButtonState_Normal);
        reset_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        reset_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        reset_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        reset_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        reset_btn.setDelegate(this);

        /* 频段推子 */
        addView(geq_scrollView = new Geq_H_Scrollview(context));
        // Slider moves are passed on unchanged as band index and value, and are dropped while no
        // listener is set.
        geq_scrollView.setGeq_Listener(new Geq_H_Scrollview.Geq_H_Scrollview_Listener() {
            @Override
            public void geq_Changed(int index, float value) {
                if (center_Geq_Listener != null)
                    center_Geq_Listener.geq_SeekBarChange(index, value);
            }
        });

        // Preview mode shrinks both button fonts and hands the flag to the slider bank; the
        // smaller button height is chosen in layoutSubviews.
        if (forPreview) {
            bypass_btn.setFontSize(UILogic.preFont);
            reset_btn.setFontSize(UILogic.preFont);
            geq_scrollView.setForPreview(forPreview);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Nothing is placed until load_ok is set.
        if (!load_ok)
            return;

        /* 按钮行, 215:98 buttons as in the Config page */
        org_x = spaceX / 2;
        org_y = spaceY / 2;
        size_h = UILogic.longBarH;
        if (forPreview) {
            size_h = UILogic.previewH;
        }
        // Keeps the 215:98 shape with integer division. For example, a height of 98 gives a width
        // of 215, and a height of 49 gives 10535 / 98 = 107.
        size_w = size_h * 215 / 98;
        bypass_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // Reset shares bypass's y and size and sits half a spaceX to its right.
        org_x = bypass_btn.max_x + spaceX / 2;
        reset_btn.setFrame_2(org_x, org_y, size_w, size_h);

        /* 推子区 fills the rest */
        org_x = spaceX / 2;
        // Starts half a spaceY below the buttons. For example, height 600, spaceY 20 and a button
        // bottom of 90 give y 100 and height 600 - 100 - 10 = 490.
        org_y = bypass_btn.max_y + spaceY / 2;
        size_w = width - org_x * 2;
        size_h = height - org_y - spaceY / 2;
        geq_scrollView.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        if (btn == bypass_btn) {
            // The button flips first, so the listener is told the state now on screen.
            btn.setSelecteMe(!btn.selecteMe);
            if (center_Geq_Listener != null)
                center_Geq_Listener.geq_Touch(btn.selecteMe);
        } else if (btn == reset_btn) {
            // The subclass asks for confirmation and then reloads every band.
            if (center_Geq_Listener != null)
                center_Geq_Listener.reset_Touch();
        }
    }

    /**
     * Only sets the button; unlike btn_Touch, this path does not call the listener.
     */
    public void update_GeqByPass(Boolean bState) {
        bypass_btn.setSelecteMe(bState);
    }

    /**
     * Moves one band's slider to a given value without reporting it to the listener.
     */
    public void update_GeqSeekBar(int index, float value) {
        geq_scrollView.setBarValue(index, value);
    }
}
