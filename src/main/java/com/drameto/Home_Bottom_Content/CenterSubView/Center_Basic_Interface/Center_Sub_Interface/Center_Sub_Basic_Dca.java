/*
 * Lays out a DCA editing panel: a name bar with a rename button, a mute button on the right, and
 * two checkable scroll lists of input and output channels. showSubView creates and wires these
 * views, layoutSubviews places them once load_ok is set, and the protected setters let subclasses
 * push the current name and mute state in. Rename taps, mute toggles and channel checks go to
 * Center_Sub_Basic_Dca_Listener when one is set, and check events also name the list they came
 * from.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Btn_Check_ScrollView;
import com.drameto.AppTheme.AppBasicWidget.Top_Input_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Center_Sub_Basic_Dca extends Center_Sub_Basic_View {
    /**
     * Fetched once when the object is built, then handed to the input and output check views in
     * showSubView.
     */
    protected ArrayList<ChannelItem> inputChItemArray = ProHandle.getInputChannelItemArray();
    protected ArrayList<ChannelItem> outputChItemArray = ProHandle.getOutputChannelItemArray();

    protected Top_Input_Bar rename_bar;
    protected Basic_Button rename_btn, muteBtn;
    protected Btn_Check_ScrollView inputCheck, outputCheck;
    /**
     * May stay null; every forwarding call below checks it first.
     */
    protected  Center_Sub_Basic_Dca_Listener center_sub_basic_dca_listener;

    public void setCenter_sub_basic_dca_listener(Center_Sub_Basic_Dca_Listener center_sub_basic_dca_listener) {
        this.center_sub_basic_dca_listener = center_sub_basic_dca_listener;
    }

    //------------------
    public Center_Sub_Basic_Dca(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();
        rename_bar = new Top_Input_Bar(context);
        addView(rename_bar);
        rename_bar.title_TV.setText(R.string.home_135);

        rename_btn = new Basic_Button(context);
        addView(rename_btn);
        rename_btn.setTitle(R.string.home_083, Basic_Button.ButtonState.ButtonState_Normal);
        rename_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        rename_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        rename_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        rename_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        // Renaming is left entirely to the listener; this view changes nothing itself on a tap.
        rename_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if (center_sub_basic_dca_listener !=null)
                    center_sub_basic_dca_listener.reName();
            }
        });

        muteBtn = new Basic_Button(context);
        addView(muteBtn);
        muteBtn.setBgImage(R.mipmap.mute_group_off, Basic_Button.ButtonState.ButtonState_Normal);
        muteBtn.setBgImage(R.mipmap.mute_group_on, Basic_Button.ButtonState.ButtonState_Selected);
        muteBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);
        muteBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Selected);
        muteBtn.setTitle(R.string.home_123, Basic_Button.ButtonState.ButtonState_Normal);
        muteBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // The button flips itself first and then reports the new state, so with no
                // listener only its look changes.
                btn.setSelecteMe(!btn.selecteMe);
                Boolean On = btn.selecteMe;
                if (center_sub_basic_dca_listener !=null)
                    center_sub_basic_dca_listener.dcaEvent_Mute(On);
            }
        });
        // On DeviceType_S1_1216 the mute button is still created, only hidden, so setMuteState
        // keeps working there.
        switch (DeviceItem.deviceType){
            case DeviceType_S1_1216:
                //  no mute group on this device.
                muteBtn.hidden(true);
                break;
                    default:
                break;
        }


        //------------ input, output.
        inputCheck = new Btn_Check_ScrollView(context);
        inputCheck.addChannelItemArray(inputChItemArray);
        inputCheck.setTitle(R.string.home_093);
        addView(inputCheck);

        outputCheck = new Btn_Check_ScrollView(context);
        outputCheck.addChannelItemArray(outputChItemArray);
        outputCheck.setTitle(R.string.home_105);
        addView(outputCheck);
        //--------
        inputCheck.setDelegate(new Btn_Check_ScrollView.Dca_Check_Scro_Listener() {
            @Override
            public void dca_CheckAt(ChannelItem channelItem, Boolean On) {
                if (center_sub_basic_dca_listener !=null)
                    center_sub_basic_dca_listener.dcaEvent_CheckAt( inputCheck,channelItem, On);
            }
        });
        outputCheck.setDelegate(new Btn_Check_ScrollView.Dca_Check_Scro_Listener() {
            @Override
            public void dca_CheckAt(ChannelItem channelItem, Boolean On) {
                if (center_sub_basic_dca_listener !=null)
                    center_sub_basic_dca_listener.dcaEvent_CheckAt( outputCheck, channelItem, On);
            }
        });

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Layout is skipped until the base view sets load_ok; the subviews used below exist only
        // after showSubView.
        if (load_ok == false) return;
        //  rename bar, rename button, mute button.
        {
            org_x = spaceX;
            org_y = spaceY;
            size_h = UILogic.longBarH;
            // The bar keeps a 655:72 shape, e.g. a longBarH of 72 gives a width of 655.
            size_w = size_h*655/72;
            rename_bar.setFrame_2(org_x, org_y, size_w, size_h);

            org_x = rename_bar.max_x + spaceX;
            // Rename and mute buttons share the 215:98 shape, and mute is right-aligned against
            // the far margin.
            size_w = size_h*215/98;
            rename_btn.setFrame_2(org_x, org_y, size_w, size_h);

            size_w = size_h*215/98;
            org_x = width - spaceX - size_w;
            muteBtn.setFrame_2(org_x, org_y, size_w, size_h);
        }
        //  input output check ..
        {
            org_x = spaceX ;
            org_y = rename_bar.max_y + spaceY;
            // Two equal list heights fill what remains after the bar and four vertical gaps.
            // Example: height 800, spaceY 20 and bar 72 give (800 - 80 - 72) / 2 = 324, and the
            // stack then ends exactly spaceY above the bottom.
            size_h = (height - 4*spaceY - rename_bar.size_h)/2;
            size_w = width - spaceX*2;
            inputCheck.setFrame_2(org_x, org_y, size_w, size_h);

            org_y = inputCheck.max_y + spaceY;
            outputCheck.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    //--------------------------
    //  public.
    //  setting.
    //--------------------------
    protected void setChannelName(String title){
        // Both overloads write the rename bar's info field, one from a string and one from a
        // resource id.
        rename_bar.info_TV.setText(title);
    }
    protected void setChannelName(int IDS){
        rename_bar.info_TV.setText(IDS);
    }
    protected void setMuteState(Boolean On){
        // Updates the look from outside without going through the tap handler, so dcaEvent_Mute is
        // not sent from here.
        muteBtn.setSelecteMe(On);
    }

    //--------------------------
    //  delegate.
    //--------------------------
    public interface Center_Sub_Basic_Dca_Listener{
        /**
         * sourceView in dcaEvent_CheckAt is either inputCheck or outputCheck, whichever list was
         * tapped.
         */
        void reName();
        void dcaEvent_Mute(Boolean On);
        void dcaEvent_CheckAt(Btn_Check_ScrollView sourceView, ChannelItem channelItem, Boolean On);
    }
}
