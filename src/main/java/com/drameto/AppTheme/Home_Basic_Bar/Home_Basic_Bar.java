/*
 * Builds one channel strip of the home screen from a background image, a mini curve view, a pan
 * control, mute and solo buttons, a level label, four small square buttons, an electricBar, a seek
 * bar and a bottom name button. load_Subs must run once before anything else works. It creates the
 * children, wires their listeners and lays them out, and until then every update setter returns
 * without effect. updateSubDisplay shows or hides children by channel type and device type, and
 * layoutSubviews places them from fractions of the bar's size. User actions go out through one
 * Home_Basic_Bar_Listener, and taps on mute, solo and the bottom button are each followed by
 * onStartTrackingTouch.
 */
package com.drameto.AppTheme.Home_Basic_Bar;

import android.content.Context;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Ear_Pan;
import com.drameto.AppTheme.AppBasicWidget.Home_ElectricBar;
import com.drameto.AppTheme.AppBasicWidget.Home_SeekBar;
import com.drameto.AppTheme.Curve_Peq.Sub_Curve_Peq;
import com.drameto.mu_22_mid.R;

import java.text.DecimalFormat;

public class Home_Basic_Bar extends Basic_View {
    public Basic_ImageView bg_Img;
    public Ear_Pan pan_seekBar;
    /**
     * Tapping it only reports onBottomTouch; its three labels are filled through setFixName,
     * setCanChangeName and setTipNum.
     */
    public Home_Bottom_Button btn_Bottom;
    public Basic_Button btn_Mute;
    public Basic_Button btn_48v;
    public Basic_Button btn_Gate;
    public Basic_Button btn_Comp;
    public Home_SeekBar home_SeekBar;
    public Basic_Button btn_Eq;
    public Basic_Button btn_solo;
    public Home_ElectricBar electricBar;
    public Sub_Curve_Peq curve_Peq;
    public Basic_Label tv_barValue;
    /**
     * When true, layoutSubviews positions only the background and the right-edge line, and every
     * other child keeps its previous frame.
     */
    public Boolean isBlank = false;
    public Basic_ImageView img_link;

    public Basic_View subLine;

    /**
     * Single receiver for all user actions. Every callback checks it for null, so a bar without a
     * delegate still toggles its own buttons.
     */
    private Home_Basic_Bar_Listener a_delegate;

    /**
     * Recomputed from the bar size on each layout pass; they stay 0 until the first non-blank
     * layoutSubviews.
     */
    private int hSpace,vSpace;
    private int btnSpace;
    private int btnH;

    /**
     * Set once the children exist; the public update methods check it because the child fields are
     * null until then.
     */
    public boolean load_ok = false;
    /**
     * A second call returns at once, so children are never created or listeners attached twice.
     * Uses the inherited context to create the children.
     */
    public void load_Subs() {
        if (load_ok == false) {



        }
        else {
            return;
        }

        // Children must exist before doEvent attaches listeners to them, and load_ok must be true
        // before layoutSubviews will position them; reversing these steps would hit null fields or
        // skip layout.
        addSubView(context);
        doEvent();

        load_ok = true;
        layoutSubviews();
    }

    public void setA_delegate(Home_Basic_Bar_Listener a_delegate) {

        this.a_delegate = a_delegate;
    }

    /**
     * Lets the anonymous listeners below pass the bar itself, since this inside them refers to the
     * listener object.
     */
    Home_Basic_Bar home_Bar = this;
    /**
     * Level text with at least one integer digit and exactly one decimal, e.g. 3 becomes "3.0" and
     * -5.26 becomes "-5.3".
     */
    DecimalFormat format = new DecimalFormat("#0.0");
    DecimalFormat myFormat = new DecimalFormat("00");

    /**
     * Only works after load_Subs, since it dereferences every child. It first makes the controlled
     * children visible and calls showElectric(true,true), then each case hides what that channel
     * type lacks, so a previous type's hidden state never carries over. btn_Eq is not reset at the
     * start; every path ends by making it mirror curve_Peq, hidden exactly when the curve is.
     */
    protected void updateSubDisplay(KSEnum.ChannelType cType) {
        pan_seekBar.hidden(false);
        btn_Mute.hidden(false);
        btn_48v.hidden(false);
        btn_Gate.hidden(false);
        btn_Comp.hidden(false);
        electricBar.hidden(false); electricBar.showElectric(true,true);
        home_SeekBar.hidden(false);
        btn_solo.hidden(false);
        btn_Bottom.hidden(false);
        curve_Peq.hidden(false);
        tv_barValue.hidden(false);
        // Cases ending in break reach the shared btn_Eq update below; a type with no case keeps
        // the all-visible state.
        switch (cType){
            // Hides everything, including the curve, so btn_Eq ends hidden too.
            case ChannelType_None:
            {
                pan_seekBar.hidden(true);
                btn_Mute.hidden(true);

                tv_barValue.hidden(true);
                curve_Peq.hidden(true);

                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                btn_Comp.hidden(true);
                electricBar.hidden(true);
                electricBar.showElectric(true,true);
                home_SeekBar.hidden(true);
                btn_solo.hidden(true);
                btn_Bottom.hidden(true);
            }break;
            // Only the showElectric arguments differ from the all-visible state.
            case ChannelType_Mono:
            {
                electricBar.showElectric(true,false);
            }break;
            case ChannelType_AES:
            {
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);

                electricBar.showElectric(true,true);
            }break;
            // On the listed devices the curve, and therefore btn_Eq, is hidden for FX channels.
            case ChannelType_FX:
            {
                switch (DeviceItem.deviceType) {
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:
                        curve_Peq.hidden(true);
                        break;
                    default:
                        break;
                }

                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                btn_Comp.hidden(true);

                electricBar.showElectric(true,true);

            }break;
            case ChannelType_USB:
            {
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                btn_Comp.hidden(true);

                electricBar.showElectric(true,true);

            }break;
            case ChannelType_AUX:
            {
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);

                electricBar.showElectric(true,false);

            }break;
            // Returns early, so it repeats the btn_Eq update itself. On the listed device the
            // electricBar is hidden instead of shown.
            case ChannelType_AESOUT:
            {
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                switch (DeviceItem.deviceType) {

                    case DeviceType_LJYZY_20:
                        electricBar.hidden(true);
                        break;
                    default:
                        electricBar.hidden(false);
                        electricBar.showElectric(true,true);
                        break;
                }

                btn_Eq.hidden(curve_Peq.hidden);
                return;
            }
            case ChannelType_BLE:
            {
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                electricBar.showElectric(true,true);
            }break;
            case ChannelType_CUE:
            {
                curve_Peq.hidden(true);
                pan_seekBar.hidden(true);
                btn_Mute.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                btn_Comp.hidden(true);

                electricBar.showElectric(true,true);
                btn_solo.hidden(true);
            }break;
            // Both branches return, so neither falls through into the DCA case, and each copies
            // the final btn_Eq update first.
            case ChannelType_Monitor:
            {
                switch (DeviceItem.deviceType) {
                    case DeviceType_RS6012:
                    case DeviceType_LJYZY_20:
                    case DeviceType_RS6015:
                        pan_seekBar.hidden(true);
                        btn_48v.hidden(true);
                        btn_Gate.hidden(true);

                        electricBar.showElectric(true,false);

                        btn_Eq.hidden(curve_Peq.hidden);
                        return;
                    default:
                        // Other devices treat Monitor like CUE, hiding the curve and so btn_Eq,
                        // plus mute and solo.
                        curve_Peq.hidden(true);
                        pan_seekBar.hidden(true);
                        btn_Mute.hidden(true);
                        btn_48v.hidden(true);
                        btn_Gate.hidden(true);
                        btn_Comp.hidden(true);

                        electricBar.showElectric(true,true);
                        btn_solo.hidden(true);
                        btn_Eq.hidden(curve_Peq.hidden);
                        return;
                }
            }
            // The curve is hidden, so btn_Eq also ends hidden; only the listed device keeps the
            // electricBar visible.
            case ChannelType_DCA:
            {
                curve_Peq.hidden(true);
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                btn_Comp.hidden(true);
                switch (DeviceItem.deviceType) {

                    case DeviceType_LJYZY_20:
                        electricBar.hidden(false);
                        electricBar.showElectric(true,true);
                        break;
                    default:
                        electricBar.hidden(true);
                        break;
                }

                btn_solo.hidden(true);
            }break;
            case ChannelType_Main:
            {
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);

                electricBar.showElectric(true,true);
            }break;
            case ChannelType_MTRX:
            {
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);

                electricBar.showElectric(true,false);
            }break;
        }

        btn_Eq.hidden(curve_Peq.hidden);
    }

    /**
     * These setters are silently ignored before load_Subs, so a caller must repeat them afterwards
     * if the text matters.
     */
    public void setFixName(String sName) {
        if (load_ok == false) {
            return;
        }
        btn_Bottom.tv_fix.setText(sName);
    }
    public void setFixName(int sName) {
        if (load_ok == false) {
            return;
        }
        btn_Bottom.tv_fix.setText(ProHandle.gc_string(sName));
    }
    public void setCanChangeName(String sName) {
        if (load_ok == false) {
            return;
        }
        btn_Bottom.tv_change.setText(sName);
    }
    /**
     * Unlike the other setters, it resolves the resource string before checking load_ok, so the
     * lookup runs even when the result is dropped.
     */
    public void setCanChangeName(int sName) {
        String text = ProHandle.gc_string(sName);
        if (load_ok == false) {
            return;
        }
        btn_Bottom.tv_change.setText(text);
    }
    public void setTipNum(String sNum) {
        if (load_ok == false) {
            return;
        }
        btn_Bottom.tv_tipNum.setText(sNum);
    }

    /**
     * Takes effect only on the next layoutSubviews; nothing here triggers a relayout.
     */
    public void setBlank(Boolean blank) {
        isBlank = blank;
    }
    /**
     * Swaps only the background image; bg_Img must already exist, so this works only after
     * addSubView.
     */
    public void setSelecteMe(Boolean selecteMe) {
        if (selecteMe) {
            bg_Img.setImage(R.mipmap.home_basic_bar_bg_on);
        }
        else {
            bg_Img.setImage(R.mipmap.home_basic_bar_bg_off);
        }
    }
    /**
     * Updates both the label and the seek bar position. Values at or below -200 show as "-∞", e.g.
     * -200 gives "-∞" while -199 gives "-199.0".
     */
    public void updateSeekBar(float value) {
        if (load_ok == false) {
            return;
        }

        if (value <= -200) {
            tv_barValue.setText("-∞");
        }
        else {
            tv_barValue.setText(format.format(value));
        }

        // The raw value goes to the seek bar even when the label shows "-∞".
        home_SeekBar.setCurrentValue(value);
    }
    public void updateMute(Boolean selected) {
        if (load_ok == false) {
            return;
        }
        btn_Mute.setSelecteMe(selected);
    }
    public void updateSolo(Boolean selected) {
        if (load_ok == false) {
            return;
        }
        btn_solo.setSelecteMe(selected);
    }

    public Home_Basic_Bar(Context context) {
        super(context);
    }

    /**
     * Called once from load_Subs, after every child it touches has been created.
     */
    private void doEvent() {
        pan_seekBar.setDelegate(new Ear_Pan.Ear_Pan_Listener() {
            @Override
            public void pan_Changed(Ear_Pan ear_pan) {
                // Reads the value from the pan control itself rather than from a callback
                // argument.
                float value = ear_pan.currentPan;

                if (a_delegate != null) {
                    a_delegate.panChange(home_Bar,value);
                }
            }
            // Touch up is ignored; only touch down reports onStartTrackingTouch.
            @Override
            public void pan_Touch_Up(Ear_Pan ear_pan) {
            }
            @Override
            public void pan_Touch_Down(Ear_Pan ear_pan) {
                if (a_delegate != null) {
                    a_delegate.onStartTrackingTouch(home_Bar);
                }
            }
        });
        btn_Mute.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button bas_btn) {
                // The button toggles itself before notifying, so the delegate receives the new
                // state, e.g. a previously unselected button reports true.
                Boolean newOn = !bas_btn.selecteMe;
                bas_btn.setSelecteMe(newOn);

                if (a_delegate != null) {
                    a_delegate.onMuteTouch(home_Bar,bas_btn.selecteMe);
                }
                // Sent after the mute change, so a listener sees the new state before the tracking
                // notice.
                if (a_delegate != null) {
                    a_delegate.onStartTrackingTouch(home_Bar);
                }
            }
        });
        home_SeekBar.setDelegate(new Home_SeekBar.OnSeekBarChangeListener() {
            @Override
            public void home_Seek_Change(Home_SeekBar home_SeekBar, float curValue) {
                // Refreshes the bar's label and seek position from the dragged value before
                // forwarding it.
                updateSeekBar(curValue);

                if (a_delegate != null) {
                    // Passes the seek bar, not the bar, so the listener must map it back to its
                    // channel itself.
                    a_delegate.homeSeekBarChange(home_SeekBar,curValue);
                }
            }

            @Override
            public void home_Seek_TouchDown(Home_SeekBar home_SeekBar) {

            }

            @Override
            public void home_Seek_TouchUp(Home_SeekBar home_SeekBar) {

            }
        });
        btn_solo.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button bas_btn) {
                Boolean newOn = !bas_btn.selecteMe;
                bas_btn.setSelecteMe(newOn);

                if (a_delegate != null) {
                    a_delegate.onSoloTouch(home_Bar,bas_btn.selecteMe);
                }

                if (a_delegate != null) {
                    a_delegate.onStartTrackingTouch(home_Bar);
                }
            }
        });
        // This handler does not change the button's selection; it only reports the tap.
        btn_Bottom.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button bas_btn) {

                if (a_delegate != null) {
                    a_delegate.onBottomTouch(home_Bar);
                }

                if (a_delegate != null) {
                    a_delegate.onStartTrackingTouch(home_Bar);
                }
            }
        });
    }

    /**
     * Receiver for the bar's user actions; calls come from the children's listeners and from
     * onTouchEvent.
     */
    public interface Home_Basic_Bar_Listener {
        void onBottomTouch(Home_Basic_Bar home_Basic_Bar);
        void onSoloTouch(Home_Basic_Bar home_Basic_Bar,Boolean selected);
        void homeSeekBarChange(Home_SeekBar home_SeekBar, float value);
        void onStartTrackingTouch(Home_Basic_Bar home_Basic_Bar);
        void onMuteTouch(Home_Basic_Bar home_Basic_Bar, Boolean selected);
        void panChange(Home_Basic_Bar home_Basic_Bar,float pan);
    }


    /**
     * Children are added in this order, so in the default child drawing order the background,
     * added first, lies beneath the rest. Images, titles and colours are fixed here; later only
     * text, selection and visibility change.
     */
    private void addSubView(Context context) {
        bg_Img = new Basic_ImageView(context);addView(bg_Img);

        curve_Peq = new Sub_Curve_Peq(context);
        curve_Peq.isMiniCurve(true);
        addView(curve_Peq);

        pan_seekBar = new Ear_Pan(context);addView(pan_seekBar);

        btn_Mute = new Basic_Button(context);addView(btn_Mute);
        btn_Mute.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Mute.setBgImage(R.mipmap.bar_ch_mute_on, Basic_Button.ButtonState.ButtonState_Selected);
        btn_Mute.setTitle(R.string.home_123, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Mute.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Mute.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        btn_Mute.setFontBold(true);
        btn_Mute.setFontSize(18);

        tv_barValue = new Basic_Label(context);addView(tv_barValue);
        // Shown until the first updateSeekBar after loading replaces it.
        tv_barValue.setText("-12.3");
        tv_barValue.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        tv_barValue.setTextColor(R.color.white);


        img_link = new Basic_ImageView(context);addView(img_link);
        img_link.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
        // Created hidden, and this class never shows it or gives it a frame.
        img_link.hidden(true);

        btn_48v = new Basic_Button(context);addView(btn_48v);
        btn_48v.setBgImage(R.mipmap.home_basic_bar_48_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_48v.setBgImage(R.mipmap.home_basic_bar_48_on, Basic_Button.ButtonState.ButtonState_Selected);

        btn_Gate= new Basic_Button(context);addView(btn_Gate);
        btn_Gate.setBgImage(R.mipmap.home_basic_bar_g_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Gate.setBgImage(R.mipmap.home_basic_bar_g_on, Basic_Button.ButtonState.ButtonState_Selected);

        btn_Comp= new Basic_Button(context);addView(btn_Comp);
        btn_Comp.setBgImage(R.mipmap.home_basic_bar_c_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Comp.setBgImage(R.mipmap.home_basic_bar_c_on, Basic_Button.ButtonState.ButtonState_Selected);

        btn_Eq= new Basic_Button(context);addView(btn_Eq);
        btn_Eq.setBgImage(R.mipmap.home_basic_bar_eq_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Eq.setBgImage(R.mipmap.home_basic_bar_eq_on, Basic_Button.ButtonState.ButtonState_Selected);

        electricBar = new Home_ElectricBar(context);addView(electricBar);

        home_SeekBar = new Home_SeekBar(context);addView(home_SeekBar);

        btn_solo = new Basic_Button(context);addView(btn_solo);
        btn_solo.setFontSize(18);
        btn_solo.setBgImage(R.mipmap.bar_ch_solo_on, Basic_Button.ButtonState.ButtonState_Selected);
        btn_solo.setBgImage(R.mipmap.bar_ch_solo_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_solo.setTitle(R.string.home_124, Basic_Button.ButtonState.ButtonState_Normal);
        btn_solo.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        btn_solo.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);


        btn_Bottom = new Home_Bottom_Button(context);addView(btn_Bottom);
        // Sets the initial off background; bg_Img was created first, so this call has its target.
        setSelecteMe(false);

        subLine = new Basic_View(context);addView(subLine);
        // A black strip that layoutSubviews stretches along the right edge.
        subLine.setBackgroundColor(ProHandle.gc_color(R.color.black));
    }

    /**
     * The base layout runs first; before load_Subs it then returns, since the child fields are
     * still null. Children are stacked top to bottom, each placed from an earlier child's max_y,
     * so reordering these steps moves the later children.
     */
    public void layoutSubviews() {
        super.layoutSubviews();

        if (load_ok == false) {
            return;
        }

        bg_Img.setFrame_2(0,0, width,height);

        if (isBlank == true) {

        }
        else {

            // Some devices swap the positions of the solo and mute buttons
            Basic_Button btn_Bot,btn_Top;
            switch (DeviceItem.deviceType) {
                case DeviceType_TQ18:
                case DeviceType_S1_1216:
                case DeviceType_TQ22:
                    btn_Bot = btn_solo;
                    btn_Top = btn_Mute;
                    break;
                default:
                    btn_Bot = btn_Mute;
                    btn_Top = btn_solo;
                    break;
            }


            // Example: width 100 and height 1000 give btnSpace 22, hSpace 10, vSpace 20 and btnH
            // 40; the casts truncate toward zero.
            btnSpace = (int)(this.width * 0.22F);
            hSpace = (int)(this.width * 0.1F);
            vSpace = (int)(this.height * 0.02);
            btnH = (int)(this.height * 0.04F);

            // The curve gets 8.5% of the height and starts 1.2 vSpace from the top.
            org_x = hSpace; org_y = (int)(vSpace * 1.2); size_w = width - hSpace * 2; size_h = (int)(this.height * 0.085F);
            curve_Peq.setFrame_2(org_x,org_y,size_w,size_h);
            // The pan control is placed 5% of the height below the curve's max_y and is 2.3% of
            // the height tall.
            org_x = hSpace; org_y = (int)(curve_Peq.max_y + height * 0.05); size_w = width - hSpace * 2; size_h = (int)(this.height * 0.023F);
            pan_seekBar.setFrame_2(org_x,org_y,size_w,size_h);
            // btn_Bot is centred with btnSpace on each side, so it spans 56% of the width.
            org_x = btnSpace; org_y = (int)(pan_seekBar.max_y + vSpace); size_w = width - btnSpace * 2; size_h = btnH;
            btn_Bot.setFrame_2(org_x,org_y,size_w,size_h);

            // The level label spans the full width under btn_Bot.
            org_x = 0; org_y = (int)(btn_Bot.max_y + vSpace); size_w = width ; size_h = btnH;
            tv_barValue.setFrame_2(org_x,org_y,size_w,size_h);


            // For width 100, hSmall is 6 and sizeWh 13, so the four square buttons are 13 wide
            // with gaps of 13 between them.
            int hSmall = (int)(width * 0.0667);
            int sizeWh = (int)(width * 0.1333);
            org_x = hSmall; org_y = (int)(tv_barValue.max_y + height * 0.013); size_w = sizeWh; size_h = sizeWh;
            btn_48v.setFrame_2(org_x,org_y,size_w,size_h);
            int v = (int)(sizeWh * 1);

            org_y = btn_48v.max_y + v; size_w = sizeWh; size_h = sizeWh;
            btn_Gate.setFrame_2(org_x,org_y,size_w,size_h);

            org_y = btn_Gate.max_y + v; size_w = sizeWh; size_h = sizeWh;
            btn_Comp.setFrame_2(org_x,org_y,size_w,size_h);

            org_y = btn_Comp.max_y + v; size_w = sizeWh; size_h = sizeWh;
            btn_Eq.setFrame_2(org_x,org_y,size_w,size_h);

            // The electricBar runs from below btn_Eq down to three quarters of the height and is a
            // third of the width wide; its bottom also sets the seek bar's bottom.
            org_y = btn_Eq.max_y + v; size_h = (int) (this.height * 0.75) - org_y;size_w = (int) (this.width * 0.33);
            org_x = 0;
            electricBar.setFrame_2(org_x,org_y,size_w,size_h);

            // The seek bar sits to the right of the electricBar, from the top of btn_48v to the
            // electricBar's bottom, and takes the remaining width.
            org_x = electricBar.max_x; org_y = btn_48v.min_y; size_w = width - org_x; size_h = electricBar.max_y - org_y;
            home_SeekBar.setFrame_2(org_x,org_y,size_w,size_h);

            org_x = btnSpace;org_y = home_SeekBar.max_y + vSpace;size_w = this.width - btnSpace * 2;size_h = btnH;
            // Placed under the seek bar with the same centred width as btn_Bot.
            btn_Top.setFrame_2(org_x,org_y,size_w,size_h);

            // Anchored to the bottom rather than stacked. For height 1000 and sizeWh 13 it is 132
            // tall at y 1000 - 6 - 132 = 862, with 12% of the width as margin on each side.
            org_x = (int)(width * 0.12); size_w = width - org_x * 2; size_h = (int)(this.height * 0.132); org_y = this.height - (int)(sizeWh * 0.5) - size_h;
            btn_Bottom.setFrame_2(org_x,org_y,size_w,size_h);
        }


        subLine.setFrame_2(this.width - 1,0,1,this.height);
    }

    /**
     * Notifies the delegate of each touch delivered to the bar itself, then returns false so the
     * event is not consumed and the bar gets no further events of that gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (a_delegate != null) {
            a_delegate.onStartTrackingTouch(this);
        }
        return false;
    }
}
