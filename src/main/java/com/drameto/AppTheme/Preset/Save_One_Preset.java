/*
 * A pop-up panel that collects a preset name, an on/off choice for saving to USB, and a cancel or
 * save decision, and passes each one to a listener set through setDelegate. The constructor adds
 * and styles the children and wires their tap handlers. layoutSubviews then stacks them from top
 * to bottom using fractions of the panel's size, and dispatchDraw paints a rounded background
 * under them. setChannelType swaps the texts between the global-preset wording and the default
 * wording. save_To_Usb lets the owner set the switch without going through its tap handler.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Save_One_Preset extends Basic_View{
    public KSEnum.ChannelType channelType;
    /**
     * May be null; every tap handler checks it first, so taps made before setDelegate is called
     * have no effect.
     */
    private Save_One_Preset_Listener delegate;

    public void setDelegate(Save_One_Preset_Listener delegate_) {
        delegate = delegate_;
    }

    /**
     * save_To_Usb gets the switch state after the toggle, save_preset gets the field text after
     * ProHandle.stringFilter, and cancel carries no data.
     */
    public interface Save_One_Preset_Listener{
        public void save_To_Usb(Boolean selected);
        public void save_preset(String preset_name);
        public void cancel();
    }

    Basic_ImageView bgImageV;
    Basic_Label titleTV;
    Basic_EditText inputTF;
    Basic_Label save_tip;
    Basic_Label save_int;
    Basic_Button switchbtn;
    Basic_Label save_usb;
    Basic_Button cancelBtn;
    Basic_Button saveBtn;
    
    public Save_One_Preset(Context context) {
        super(context);

        // Children are added in this order, so bgImageV is drawn first and the others are drawn
        // over it.
        addView(bgImageV = new Basic_ImageView(context));
        addView(titleTV = new Basic_Label(context));
        addView(inputTF = new Basic_EditText(context));

        // Enabled, clickable and focusable in touch mode so the field can take keyboard input when
        // tapped.
        inputTF.setEnabled(true);
        inputTF.setClickable(true);
        inputTF.setFocusableInTouchMode(true);

        inputTF.setHintTextColor(ProHandle.gc_color(R.color.darkslateblue));
        inputTF.setHint(R.string.home_045);
        // 17 is Gravity.CENTER, which is CENTER_HORIZONTAL (1) combined with CENTER_VERTICAL (16).
        inputTF.setGravity(17);
        inputTF.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);


        addView(save_tip = new Basic_Label(context));
        addView(save_int = new Basic_Label(context));
        addView(switchbtn = new Basic_Button(context));
        addView(save_usb = new Basic_Label(context));
        addView(cancelBtn = new Basic_Button(context));
        addView(saveBtn = new Basic_Button(context));

        titleTV.setText(R.string.home_073);
        titleTV.setTextColor(R.color.black);
        titleTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        titleTV.setFontBold(true);
        titleTV.setFontSize(35);

        save_tip.setText(R.string.home_059);
        save_tip.setTextColor(R.color.black);
        save_tip.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        save_tip.setFontSize(30);

        save_int.setText(R.string.home_011);
        save_int.setTextColor(R.color.black);
        save_int.setFontSize(25);
        save_int.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);

        switchbtn.setBgImage(R.mipmap.switch_off, ButtonState.ButtonState_Normal);
        switchbtn.setBgImage(R.mipmap.switch_on, ButtonState.ButtonState_Selected);

        save_usb.setText(R.string.home_026);
        save_usb.setTextColor(R.color.black);
        save_usb.setFontSize(25);
        save_usb.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Left);

        // DeviceType_S1_1216 gets its own image pairs and no titles, and every other device type
        // gets the shared rounded image plus a title and a title colour for each state.
        switch (DeviceItem.deviceType){
            case DeviceType_S1_1216:
                saveBtn.setBgImage(R.mipmap.s1_1216_save_off, ButtonState.ButtonState_Normal);
                saveBtn.setBgImage(R.mipmap.s1_1216_save_on, ButtonState.ButtonState_Hilighted);

                cancelBtn.setBgImage(R.mipmap.s1_1216_cancel_off, ButtonState.ButtonState_Normal);
                cancelBtn.setBgImage(R.mipmap.s1_1216_cancel_on, ButtonState.ButtonState_Hilighted);
                break;

            default:
                cancelBtn.setTitle(R.string.home_091, ButtonState.ButtonState_Normal);
                cancelBtn.setBgImage(R.mipmap.btn_all_round_off, ButtonState.ButtonState_Normal);
                cancelBtn.setBgImage(R.mipmap.btn_all_round_on, ButtonState.ButtonState_Hilighted);
                cancelBtn.setTitleColor(R.color.white, ButtonState.ButtonState_Normal);
                cancelBtn.setTitleColor(R.color.black, ButtonState.ButtonState_Hilighted);

                saveBtn.setTitle(R.string.home_035, ButtonState.ButtonState_Normal);
                saveBtn.setBgImage(R.mipmap.btn_all_round_off, ButtonState.ButtonState_Normal);
                saveBtn.setBgImage(R.mipmap.btn_all_round_on, ButtonState.ButtonState_Hilighted);
                saveBtn.setTitleColor(R.color.white, ButtonState.ButtonState_Normal);
                saveBtn.setTitleColor(R.color.black, ButtonState.ButtonState_Hilighted);
                break;
        }

        switchbtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                // Flips the state first and then reports the new value, so tapping a switch that
                // is off sends true to the delegate.
                button.setSelecteMe(!button.selecteMe);
                if(delegate!=null){
                    delegate.save_To_Usb(button.selecteMe);
                }
            }
        });

        cancelBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                if(delegate!=null){
                    delegate.cancel();
                }
            }
        });

        saveBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                if(delegate!=null){
                    // The raw field text is filtered before it reaches the delegate, so the
                    // listener never sees the unfiltered input.
                    String s = ProHandle.stringFilter(inputTF.getText().toString());
                    delegate.save_preset(s);
                }
            }
        });

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The vertical gap is one fifteenth of the panel height and is reused below, as half a gap
        // under the field and a full gap above the switch.
        spaceY = height/15;

        org_x=0 ;
        org_y=0 ;

        size_w=width ;
        size_h=height ;
        bgImageV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x=0 ;
        org_y=0 ;

        size_w=width ;
        // The title takes the top sixth, the field directly under it takes a fifth, and the tip
        // takes an eighth after half a gap.
        size_h=height/6 ;
        titleTV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x=0 ;
        org_y=titleTV.max_y ;

        size_w=width ;
        size_h=height/5 ;
        inputTF.setFrame0(org_x, org_y, size_w, size_h);

        org_y=inputTF.max_y+spaceY/2 ;
        org_x=0 ;
        size_w=width ;
        size_h=height/8 ;
        save_tip.setFrame_2(org_x, org_y, size_w, size_h);

        // The switch is a tenth of the width, half as tall as it is wide, and centred; with width
        // 600 it is 60 by 30 at x 270.
        size_w=width/10 ;
        size_h=size_w/2 ;
        org_x=(width-size_w)/2 ;
        org_y = save_tip.max_y + spaceY ;
        switchbtn.setFrame_2(org_x, org_y,size_w ,size_h );

        spaceX = width/20;

        org_x=0 ;
        // The labels start at the bottom of the tip, not at the switch's top, and are spaceY*2
        // taller than the switch, so the switch sits vertically centred within their band.
        org_y=save_tip.max_y ;

        // labels on either side of the centered switch
        size_w=(width-spaceX*2-size_w)/2;
        size_h=switchbtn.size_h+spaceY*2 ;

        // Each label gets half of what is left after the switch and two gaps; with width 600 that
        // is (600-60-60)/2 = 240, so save_int spans 0–240 and save_usb starts at 330+30 = 360.
        save_int.setFrame_2(org_x, org_y,size_w ,size_h );

        org_x=switchbtn.max_x+spaceX ;
        save_usb.setFrame_2(org_x, org_y,size_w ,size_h );

        size_h=UILogic.longBarH;
        // The buttons keep a 215:98 width-to-height ratio, and the leftover width is split into
        // three equal gaps; a height of 98 gives a width of 215, and on width 600 the gaps are
        // (600-430)/3 = 56.
        size_w=size_h*215/98 ;
        spaceX = (width-size_w*2)/3;

        org_x=spaceX ;
        // Both buttons sit one spaceY above the bottom edge.
        org_y=height-spaceY-size_h ;
        cancelBtn.setFrame_2(org_x, org_y,size_w ,size_h );

        org_x=cancelBtn.max_x+spaceX ;
        saveBtn.setFrame_2(org_x, org_y,size_w ,size_h );
    }

    public void save_To_Usb(Boolean selected){
        // Sets the switch state directly rather than through its tap handler, so the delegate's
        // save_To_Usb is not called from here.
        switchbtn.setSelecteMe(selected);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // paint is shared and reset on every draw. The rounded rectangle, with a corner radius of
        // 15, is filled before super.dispatchDraw so that the children appear on top of it.
        paint.reset();
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);
        super.dispatchDraw(canvas);
    }

    /**
     * Stores the type and rewrites the title, hint and both labels. The default branch puts back
     * the same resources the constructor set, so switching away from the global preset restores
     * the original texts.
     */
    public void setChannelType(KSEnum.ChannelType _channelType){
        channelType = _channelType;
        switch (_channelType){
            case ChannelType_GlobalPreset:
                titleTV.setText(R.string.home_247);

                // Only the global-preset hint depends on the device type; the default hint is the
                // same for all devices.
                switch (DeviceItem.deviceType){
                    case DeviceType_S1_1216:
                        inputTF.setHint(R.string.home_386);
                        break;

                    default:
                        inputTF.setHint(R.string.home_248);
                        break;
                }

                save_int.setText(R.string.home_249);
                save_usb.setText(R.string.home_250);
                break;

            default:
                titleTV.setText(R.string.home_073);

                inputTF.setHint(R.string.home_045);
                save_int.setText(R.string.home_011);
                save_usb.setText(R.string.home_026);
                break;
        }
    }
}
