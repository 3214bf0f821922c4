/*
 * Wraps a recording widget. The widget's bus, format and record events are forwarded to an
 * optional outer Center_Sub_Basic_Record_Listener. The public methods push recording state back
 * into the widget and need showSubView to have created it first.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Rec_ContentTap;

public class Center_Sub_Basic_Record extends Center_Sub_Basic_View {
    /**
     * Created in showSubView; the public setters below dereference it without a null check.
     */
    private Basic_Rec_ContentTap play_content;

    private Center_Sub_Basic_Record_Listener rec_Listener;

    public void setRec_Listener(Center_Sub_Basic_Record_Listener rec_Listener) {
        this.rec_Listener = rec_Listener;
    }

    public Center_Sub_Basic_Record(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        addView(play_content = new Basic_Rec_ContentTap(context));

        // Each callback only forwards to rec_Listener, and is dropped while no listener is set.
        play_content.setRec_Content_Listener(new Basic_Rec_ContentTap.Basic_Rec_Content_Listener() {
            @Override
            public void bus_Selecte(int bus_selecte) {
                if (rec_Listener != null)
                    rec_Listener.bus_Selecte(bus_selecte);
            }

            @Override
            public void format_Selecte(Boolean selectWav) {
                if (rec_Listener != null)
                    rec_Listener.format_Selecte(selectWav);
            }

            @Override
            public void rec_Touch(Boolean rec_On) {
                if (rec_Listener != null)
                    rec_Listener.rec_Touch(rec_On);
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if (!load_ok)
            return;

        // Fills the view inside the inherited spaceX/spaceY margins on every side.
        org_x = spaceX;
        org_y = spaceY;
        size_w = width - spaceX * 2;
        size_h = height - spaceY * 2;

        play_content.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * 设置当前选择的bus
     */
    public void bus_SelecteAt(int bus) {
        // Updates the widget's display only; rec_Listener is not called.
        play_content.setBusSelectOn(bus);
    }

    /**
     * usb 录制格式
     * <p>
     * true wav
     * false mp3
     */
    public void usb_FormatWav(Boolean wav) {
        // The boolean is passed straight through: true means WAV and false means MP3.
        play_content.selectWav(wav);
    }

    /**
     * 录制状态
     */
    public void usb_recState(Boolean on) {
        play_content.recOn(on);
    }

    /**
     * 录制时间
     */
    public void usb_recTime(int minutes) {
        // The value is passed to the widget as a number of minutes.
        play_content.rec_Time(minutes);
    }

    /**
     * 重置参数
     */
    private void resetPara(ChannelItem deviceChannel) {
        // Delegates the reset of the given channel's recording parameters to
        // ProHandle.record_Init.
        ProHandle.record_Init(deviceChannel);
    }

    public interface Center_Sub_Basic_Record_Listener {
        void bus_Selecte(int bus_selecte);

        void format_Selecte(Boolean selectWav);

        void rec_Touch(Boolean rec_On);
    }
}
