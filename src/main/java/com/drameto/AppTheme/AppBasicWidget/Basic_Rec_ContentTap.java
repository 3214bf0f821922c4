/*
 * A recording panel that builds a title, a record toggle and an elapsed-time display, plus bus and
 * wav/flac format choosers on every device type except TF10, TF12 and MG12. layoutSubviews sizes
 * everything from the view's width and height: title across the top sixth, buses in a three-column
 * grid, the format row below them, and the record row in the bottom sixth. Taps arrive in
 * btn_Touch, which moves the selection highlight and forwards the choice to the listener. The
 * public setters change highlights without notifying the listener, so outside code can mirror
 * device state.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Basic_Rec_ContentTap extends Basic_View implements Basic_Button.ButtonTap_Listener {
    private Basic_Label title_TV;
    private Basic_Label busSelect_TV;
    private Basic_Button lastBus_Btn;

    private Basic_Label formatSelect_TV;
    private Basic_Button format_wav;
    private Basic_Button format_flac;

    private Basic_Button rec_btn;
    private Basic_Button rec_time;

    /**
     * Display order of the bus buttons. The view id each button gets differs from its index here,
     * and that id is what the listener receives.
     */
    public String[] busSelect = {"AUX1/AUX2","AUX3/AUX4","MainL/R","AUX5/AUX6","AUX7/AUX8"};

    /**
     * Until this is set, btn_Touch returns at once, so taps neither change highlights nor report
     * anything.
     */
    private  Basic_Rec_Content_Listener rec_Content_Listener;
    public void setRec_Content_Listener(Basic_Rec_Content_Listener rec_Content_Listener) {
        this.rec_Content_Listener = rec_Content_Listener;
    }

    /**
     * tag is a bus id, not an index into busSelect. lastBus_Btn is non-null only when the bus
     * buttons were built, so on TF10, TF12 and MG12 this does nothing. The listener is not called.
     */
    public void setBusSelectOn(int tag)
    {
        if (lastBus_Btn != null)
        {
            lastBus_Btn.setSelecteMe(false);
            Basic_Button bus_Btn = (Basic_Button) findViewById(tag);
            bus_Btn.setSelecteMe(true);
            lastBus_Btn = bus_Btn;
        }
    }
    /**
     * The null checks cover TF10, TF12 and MG12, where the format buttons are never created. Like
     * the other setters, this leaves the listener uncalled.
     */
    public void selectWav(Boolean isWav)
    {
        if (format_flac != null && format_wav != null)
        {
            if (isWav)
            {
                format_flac.setSelecteMe(false);
                format_wav.setSelecteMe(true);
            }
            else
            {
                format_flac.setSelecteMe(true);
                format_wav.setSelecteMe(false);
            }
        }
    }
    public void recOn(Boolean selecte)
    {
        // rec_btn is created for every device type, so no null check is needed here.
        rec_btn.setSelecteMe(selecte);
    }
    /**
     * For example, 125 seconds gives minute 2 and sec 5, which shows "02:05". Minutes are not
     * capped, so 6000 seconds shows "100:00".
     */
    public void rec_Time(int sec)
    {
        int minute = sec / 60;
        sec = sec % 60;
        String string = String.format("%02d:%02d", minute, sec);
        rec_time.setTitle(string, Basic_Button.ButtonState.ButtonState_Normal);
    }

    public Basic_Rec_ContentTap(Context context) {
        super(context);

        title_TV = new Basic_Label(context);
        addView(title_TV);
        title_TV.setText(R.string.home_042);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        title_TV.setTextColor(R.color.white);
        title_TV.setFontSize(35f);
        title_TV.setFontBold(true);
        // TF10, TF12 and MG12 get only a language-specific background. Every other type also gets
        // the bus and format controls, and the fields for those controls stay null on the first
        // three.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                if (ProHandle.inChinese)
                    setBackground(getResources().getDrawable(R.mipmap.center_sub_rec_bg_tf_cn));
                else
                    setBackground(getResources().getDrawable(R.mipmap.center_sub_rec_bg_tf_en));
                break;
            default:
                setBackground(getResources().getDrawable(R.mipmap.center_sub_rec_bg));

                busSelect_TV = new Basic_Label(context);
                addView(busSelect_TV);
                busSelect_TV.setText(R.string.home_062);
                busSelect_TV.setTextColor(R.color.white);
                busSelect_TV.setFontSize(30f);
                title_TV.setFontBold(true);

                Basic_Button bus_Btn;
                int tag =0;
                for (int i = 0; i < busSelect.length; i++) {
                    bus_Btn = new Basic_Button(context);
                    addView(bus_Btn);
                    if(i<2)tag = i+1;           //aux1/2  tag=1;aux3/4 tag=2;mainLR tag=0;aux5/6 tag=3;aux7/8 tag=4;
                    else if(i==2)tag=0;
                    else tag = i;
                    // Using the bus tag as the view id lets setBusSelectOn and layoutSubviews find
                    // the button with findViewById, and lets btn_Touch report getId() as the bus.
                    bus_Btn.setId(tag);
                    bus_Btn.setTitle(busSelect[i], Basic_Button.ButtonState.ButtonState_Normal);
                    bus_Btn.setBgImage(R.mipmap.btn_usb_check_off, Basic_Button.ButtonState.ButtonState_Normal);
                    bus_Btn.setBgImage(R.mipmap.btn_usb_check_on,Basic_Button.ButtonState.ButtonState_Selected);
                    bus_Btn.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
                    bus_Btn.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Selected);
                    bus_Btn.setDelegate(this);
                    // The first button (AUX1/AUX2, id 1) starts selected and seeds lastBus_Btn,
                    // which btn_Touch dereferences when a bus is tapped.
                    if (i == 0) {
                        bus_Btn.setSelecteMe(true);
                        lastBus_Btn = bus_Btn;
                    }
                }

                formatSelect_TV = new Basic_Label(context);
                addView(formatSelect_TV);
                formatSelect_TV.setText(R.string.home_019);
                formatSelect_TV.setTextColor(R.color.white);
                formatSelect_TV.setFontSize(30f);
                formatSelect_TV.setFontBold(true);

                format_wav = new Basic_Button(context);
                addView(format_wav);
                format_wav.setTitle("wav", Basic_Button.ButtonState.ButtonState_Normal);
                format_wav.setBgImage(R.mipmap.btn_usb_check_off, Basic_Button.ButtonState.ButtonState_Normal);
                format_wav.setBgImage(R.mipmap.btn_usb_check_on, Basic_Button.ButtonState.ButtonState_Selected);
                format_wav.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
                format_wav.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
                format_wav.setDelegate(this);
                // wav starts selected, matching the flac button being hidden right after it is
                // configured.
                format_wav.setSelecteMe(true);

                format_flac = new Basic_Button(context);
                addView(format_flac);
                format_flac.setTitle("flac", Basic_Button.ButtonState.ButtonState_Normal);
                format_flac.setBgImage(R.mipmap.btn_usb_check_off, Basic_Button.ButtonState.ButtonState_Normal);
                format_flac.setBgImage(R.mipmap.btn_usb_check_on, Basic_Button.ButtonState.ButtonState_Selected);
                format_flac.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
                format_flac.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
                format_flac.setDelegate(this);
                format_flac.hidden(true);

                break;
        }

        // The record button and the time display exist on every device type. rec_time gets no
        // delegate and only shows the text set by rec_Time.
        rec_btn = new Basic_Button(context);
        addView(rec_btn);
        rec_btn.setDelegate(this);

        rec_time = new Basic_Button(context);
        addView(rec_time);
        rec_time.setTitle("00:00", Basic_Button.ButtonState.ButtonState_Normal);
        rec_time.setTitleColor(R.color.Btn_Tap_on, Basic_Button.ButtonState.ButtonState_Normal);

        // The record and time images depend on device type, and for TF10, TF12 and MG12 also on
        // ProHandle.inChinese.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                if (ProHandle.inChinese)
                {
                    rec_btn.setBgImage(R.mipmap.tf_cn_rec_off, Basic_Button.ButtonState.ButtonState_Normal);
                    rec_btn.setBgImage(R.mipmap.tf_cn_rec_on, Basic_Button.ButtonState.ButtonState_Selected);
                    rec_time.setBgImage(R.mipmap.tf_rec_time_off, Basic_Button.ButtonState.ButtonState_Normal);
                    rec_time.setBgImage(R.mipmap.tf_rec_time_on, Basic_Button.ButtonState.ButtonState_Selected);
                }
                else
                {
                    rec_btn.setBgImage(R.mipmap.tf_en_rec_off, Basic_Button.ButtonState.ButtonState_Normal);
                    rec_btn.setBgImage(R.mipmap.tf_en_rec_on, Basic_Button.ButtonState.ButtonState_Selected);
                    rec_time.setBgImage(R.mipmap.tf_rec_time_off, Basic_Button.ButtonState.ButtonState_Normal);
                    rec_time.setBgImage(R.mipmap.tf_rec_time_on, Basic_Button.ButtonState.ButtonState_Selected);
                }
                break;
            default:
                rec_btn.setBgImage(R.mipmap.btn_rec_off, Basic_Button.ButtonState.ButtonState_Normal);
                rec_btn.setBgImage(R.mipmap.btn_rec_on, Basic_Button.ButtonState.ButtonState_Selected);
                rec_time.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
                rec_time.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
                break;
        }
    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();
        // The title spans the full width and the top sixth of the height. The other rows are
        // placed below title_TV.max_y.
        org_x = org_y = 0;
        size_w = width;
        size_h = height/6;
        title_TV.setFrame_2(org_x,org_y,size_w,size_h);
        spaceX = width/20;
        spaceY = height/20;
        int longBarH = UILogic.longBarH;

        // Ends up as the bottom edge of the last bus row, and the format label is placed one
        // spaceY below it.
        int btn_maxY = 0;
        switch (DeviceItem.deviceType)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:

                break;
            default:
                org_x = spaceX;
                org_y = title_TV.max_y+spaceY;
                size_w = width-org_x*2;
                size_h = UILogic.longBarH;
                busSelect_TV.setFrame_2(org_x,org_y,size_w,size_h);

                //bus list
                int busListExtX = width/8;
                // Bus buttons keep a 264:72 width-to-height ratio, so a bar height of 72 gives 264
                // wide.
                int btn_longBarW = longBarH*264/72;
                // This is the gap between the three columns after width/8 margins on each side.
                // With width 1200 and bar height 72: margin 150, button 264, gap (1200-300-792)/2
                // = 54. Narrow views can make it negative, so buttons overlap.
                int busListSpaceX = (width-busListExtX*2-btn_longBarW*3)/2;
                int busBtnY = busSelect_TV.max_y+spaceY;
                int tag;
                Basic_Button bus_Btn;

                // i%3 picks the column and i/3 the row, so indices 0-2 fill row 0 and 3-4 fill row
                // 1. The tag mapping must match the constructor's, or findViewById returns the
                // wrong button or null.
                for(int i=0;i<busSelect.length;i++) {
                    if (i < 2) tag = i + 1;           //aux1/2  tag=1;aux3/4 tag=2;mainLR tag=0;aux5/6 tag=3;aux7/8 tag=4;
                    else if (i == 2) tag = 0;
                    else tag = i;
                    bus_Btn = (Basic_Button) findViewById(tag);
                    org_x = busListExtX+(busListSpaceX+btn_longBarW)*(i%3);
                    org_y = busBtnY+(longBarH+spaceY)*(i/3);
                    bus_Btn.setFrame_2(org_x,org_y,btn_longBarW,longBarH);
                    btn_maxY = org_y+longBarH;
                }

                org_x = spaceX;
                org_y = btn_maxY+spaceY;
                size_w = width-org_x*2;
                size_h = UILogic.longBarH;
                formatSelect_TV.setFrame_2(org_x,org_y,size_w,size_h);

                // The wav and flac buttons line up under the first and second bus columns, reusing
                // their width and gap.
                org_x = busListExtX;
                org_y = formatSelect_TV.max_y+spaceY;
                size_w = btn_longBarW;
                size_h = longBarH;
                format_wav.setFrame_2(org_x,org_y,size_w,size_h);
                org_x = format_wav.max_x+busListSpaceX;
                format_flac.setFrame_2(org_x,org_y,size_w,size_h);
                break;
        }

        //rec button and time
        org_y = height*5/6+(height/6-longBarH)/2;
        size_h = longBarH;
        switch (DeviceItem.deviceType)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                // TF devices use a 78:30 image ratio and others 215:98. A height of 72 gives 187
                // or 157 wide.
                size_w = size_h*78/30;

                break;
            default:
                size_w = size_h*215/98;
                break;
        }
        // The three widths (button, one-width gap, time display) are centred horizontally. With
        // width 1200 and size_w 157, rec_btn starts at 364 and rec_time at 364+157+157 = 678.
        org_x = (width-size_w*3)/2;
        rec_btn.setFrame_2(org_x,org_y,size_w,size_h);
        org_x = rec_btn.max_x+size_w;
        rec_time.setFrame_2(org_x,org_y,size_w,size_h);

    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        // With no listener, the early return also skips the highlight changes below.
        if (rec_Content_Listener == null) return;
        if (btn == format_wav)
        {
            format_flac.setSelecteMe(false);
            format_wav.setSelecteMe(true);
            rec_Content_Listener.format_Selecte(true);
        }
        else if (btn == format_flac)
        {
            format_flac.setSelecteMe(true);
            format_wav.setSelecteMe(false);
            rec_Content_Listener.format_Selecte(false);
        }
        else if (btn == rec_btn)
        {
            // The record button toggles its own state and reports the new value, so true means
            // recording was switched on.
            btn.setSelecteMe(!btn.selecteMe);
            rec_Content_Listener.rec_Touch(btn.selecteMe);
        }
        else
        {
            // Any other delegate button is treated as a bus button. Only the bus, format and
            // record buttons get this delegate, because rec_time has none.
            lastBus_Btn.setSelecteMe(false);
            btn.setSelecteMe(true);
            lastBus_Btn = btn;
            rec_Content_Listener.bus_Selecte(btn.getId());
        }
    }

    /**
     * bus_Selecte receives the bus tag (MainL/R is 0), format_Selecte receives true for wav, and
     * rec_Touch receives the toggled record state.
     */
    public interface Basic_Rec_Content_Listener
    {
        void bus_Selecte(int busIndex);
        void format_Selecte(Boolean wav);
        void rec_Touch(Boolean on);
    }
}
