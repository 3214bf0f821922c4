/*
 * Popup panel for sleep settings with a title, an on/off switch, a confirm button, a seek bar with
 * a value readout and a close button, placed by layoutSubviews over a rounded background. It reads
 * its starting state from the shared SetupItem. Each change is written back to that same object
 * before a Packet_Sleep_Setup command is posted. The two numbers after the signal type are 0 for
 * the switch, 1 for the confirm action and 2 for the time. Closing is left to the listener set
 * through setDelegate.
 */
package com.drameto.Menu_Setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Sleep_Setup_Pop extends Basic_View implements Basic_Button.ButtonTap_Listener, Basic_SeekBar.SeekBar_Change_Listener, Switch_Bar.Switch_Bar_Listener {

    /**
     * Shared settings object from ProHandle. The constructor reads sleep_On and time_to_sleep from
     * it, and the listeners write back into it, so other holders of the object see the changes.
     */
    SetupItem setupItem = ProHandle.getSetupItem();

    // sub UI V
    Basic_Label tv_sleep;
    Switch_Bar switch_bar;
    Basic_Button btn_confirm;

    Full_Info_Bar full_info_bar;
    Basic_SeekBar seekBar_time;

    Basic_Button btn_close;
    // sub UI ^


    // delegate method V
    private Sleep_Setup_Pop_Listener delegate;
    /**
     * Only close() is called back, when btn_close is tapped. If no delegate is set, that tap does
     * nothing.
     */
    public interface Sleep_Setup_Pop_Listener
    {
        void close();
    }
    public void setDelegate(Sleep_Setup_Pop_Listener delegate) {
        this.delegate = delegate;
    }
    // delegate method ^


    public Sleep_Setup_Pop(Context context) {
        super(context);

        // sub UI V
        tv_sleep = new Basic_Label(context);
        this.addView(tv_sleep);

        tv_sleep.setText(R.string.home_168);
        tv_sleep.setFontSize(25);
        tv_sleep.setFontBold(true);

        switch_bar = new Switch_Bar(context);
        this.addView(switch_bar);

        switch_bar.setBarTip(R.string.home_169, R.string.home_170);
        switch_bar.setTextColor(R.color.black);
        switch_bar.setDelegate(this);
        // The switch starts from the saved setting, not from a default.
        switch_bar.setOnState(setupItem.sleep_On);

        btn_confirm = new Basic_Button(context);
        this.addView(btn_confirm);

        btn_confirm.setTitle(R.string.home_171, Basic_Button.ButtonState.ButtonState_Normal);
        btn_confirm.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_confirm.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        btn_confirm.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        btn_confirm.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        btn_confirm.setDelegate(this);

        seekBar_time = new Basic_SeekBar(context);
        // seekBar_time is not added to this view directly; it is passed to full_info_bar, which is
        // the view placed here.
        full_info_bar = new Full_Info_Bar(context, seekBar_time);
        this.addView(full_info_bar);

        full_info_bar.occupy = 0.8f;
        full_info_bar.setTitle(R.string.home_172);
        full_info_bar.setTextColor(R.color.black);

        seekBar_time.setDelegate(this);
        // Values run from 1 to 60 in steps of 1. onProgressChanged truncates the float to an int
        // before storing it.
        seekBar_time.setRange(1, 60);
        seekBar_time.setPrecision(1);
        // Runs after the range and precision are set. The helper takes its value from
        // setupItem.time_to_sleep, not from the argument passed.
        time_to_sleep(setupItem.time_to_sleep);

        btn_close = new Basic_Button(context);
        this.addView(btn_close);

        btn_close.setTitle(R.string.home_173, Basic_Button.ButtonState.ButtonState_Normal);
        btn_close.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_close.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        btn_close.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        btn_close.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        btn_close.setDelegate(this);
        // sub UI ^
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The margin is a tenth of the popup height and is used at the top, left and right. org_x,
        // org_y, size_w and size_h are reused as scratch values for each child in turn.
        int space = height / 10;
        org_x = org_y = space;

        size_h = UILogic.longBarH;

        size_w = size_h * 2;
        tv_sleep.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = UILogic.longBarH;
        // Buttons keep a 215:98 width-to-height ratio. With longBarH 49, size_w is 49 * 215 / 98 =
        // 107 after integer division.
        size_w = size_h * 215 / 98;

        org_x = width - space - size_w;
        btn_confirm.setFrame_2(org_x, org_y, size_w, size_h);

        // The switch fills the gap between the title's right edge and the confirm button's left
        // edge, so both of those frames must be set first.
        org_x = tv_sleep.max_x;
        size_w = btn_confirm.min_x - org_x;
        switch_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = space;
        org_y = switch_bar.max_y;
        size_w = width - space * 2;
        size_h = UILogic.longBarH * 2;
        full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = UILogic.longBarH;
        size_w = size_h * 215 / 98;

        // The close button's right edge sits half a button width inside the right margin, one
        // margin below the info bar.
        org_x = width - space - size_w * 3 / 2;
        org_y = full_info_bar.max_y + space;
        btn_close.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // The background is painted before super.dispatchDraw so the child views draw on top of
        // the rounded fill.
        paint.reset();

        // 重新计算位置尺寸
        start_X = 0;
        start_Y = 0;

        end_X = width;
        end_Y = height;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15.0f, 15.0f, paint);

        super.dispatchDraw(canvas);
    }


    /**
     * Moves the seek bar and the readout text to setupItem.time_to_sleep. Both calls read that
     * field, so callers set it first, as onProgressChanged does.
     */
    public void time_to_sleep(int time) {
        seekBar_time.setCurrentValue(setupItem.time_to_sleep);
        full_info_bar.setChangeInfo("" + setupItem.time_to_sleep);
    }

    @Override
    public void btn_Touch(Basic_Button btn) {

        if (btn == btn_confirm)
        {
            // 二次确认
            Confirm_Operation confirm_operation = ProHandle.confirm();
            confirm_operation.setDetail(R.string.home_174);
            this.show_Dialog(confirm_operation, UILogic.tip_popW, UILogic.tip_popH);

            confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                @Override
                public void confirm() {
                    KSSendData.postCom(null, KSEnum.PacketType.Packet_Sleep_Setup, KSEnum.SignalType.Signal_Main, 1, 1, KSEnum.DataType.DataType_Int, 1);
                }
                @Override
                public void cancel() {}
            });
        }
        else if (btn == btn_close)
        {
            if (delegate != null)
                delegate.close();
        }
    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float currentValue) {

        // The field is set before the helper call because the helper reads it. A bar value of 12.7
        // is stored and sent as 12.
        setupItem.time_to_sleep = (int) currentValue;
        this.time_to_sleep(setupItem.time_to_sleep);

        // Posted on every progress callback, not only on release, since the tracking callbacks
        // below are empty.
        KSSendData.postCom(null, KSEnum.PacketType.Packet_Sleep_Setup, KSEnum.SignalType.Signal_Main, 2, 2, KSEnum.DataType.DataType_Int, setupItem.time_to_sleep);
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {}

    @Override
    public void switch_Block(Boolean on) {
        setupItem.sleep_On = on;

        // Maps the Boolean to 1 for on and 0 for off. The shared setting is updated before
        // anything is posted.
        int status = 0;
        if (on == true) {
            status = 1;
        }

        KSSendData.postCom(null, KSEnum.PacketType.Packet_Sleep_Setup, KSEnum.SignalType.Signal_Main, 0, 0, KSEnum.DataType.DataType_Int, status);
    }
}
