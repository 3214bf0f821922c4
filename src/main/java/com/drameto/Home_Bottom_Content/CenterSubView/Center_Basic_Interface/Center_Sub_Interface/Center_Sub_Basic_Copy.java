/*
 * Builds a copy-target picker: one toggle button per channel of a chosen type, a title tip at the
 * top and a copy bar at the bottom. addSubByChannelType fills channelArray and creates the buttons
 * with ids equal to channel indexes. showSubView adds the title and layoutSubviews places
 * everything, so both setup calls must come before layout. Button taps toggle entries in
 * stateArray, which copyButtonStateCommand packs into a bitmask, and updateChannelDataDispaly
 * clears it and disables the source channel. Bar taps and a confirmed paste go to the
 * Center_Sub_Copy_Listener when one is set.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Copy_Bottom_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Center_Sub_Basic_Copy extends Center_Sub_Basic_View implements Basic_Button.ButtonTap_Listener ,Copy_Bottom_Bar.Copy_Bottom_BarListener {
    /**
     * Public so callers can reach its individual omit buttons; it is created in
     * addSubByChannelType.
     */
    public Copy_Bottom_Bar bottom_bar;
    Basic_Label titleTip;
    /**
     * Channel list for the current type, taken from ProParm; index i is also the id of button i
     * and the bit position used by copyButtonStateCommand.
     */
    protected ArrayList<ChannelItem> channelArray = null;
    /**
     * Selection flag per channel, the same length as channelArray; btn_Touch keeps it in step with
     * each button's selected state.
     */
    protected Boolean[] stateArray;

    Center_Sub_Copy_Listener sub_Copy_Listener ;
    public void setSub_Copy_Listener(Center_Sub_Copy_Listener sub_Copy_Listener) {
        this.sub_Copy_Listener = sub_Copy_Listener;
    }

    //--------------
    public Center_Sub_Basic_Copy(Context context) {
        super(context);
    }

    /**
     * Packs the selections into one int with bit i set for each selected channel, so only channel
     * indexes 0 to 31 fit. Example: stateArray [true, false, true] gives 1 | 0 | 4 = 5.
     */
    protected int copyButtonStateCommand(){
        int bin = 0;
        for (int i = 0 ; i < channelArray.size(); i ++){
            Boolean state = stateArray[i];
            bin |= getButtonState(i,state? 1:0);
        }
        return bin;
    }

    @Override
    public void updateChannelDataDispaly(ChannelItem channel) {
        super.updateChannelDataDispaly(channel);
        // Every selection is cleared, so a new source channel starts with no targets;
        // channel.channelNum is compared with the button index, so it must be an index into
        // channelArray.
        for (int i = 0; i < channelArray.size(); i++){
            stateArray[i]=false;
            // Lookup by id works because addSubByChannelType set each button's id to its channel
            // index.
            Basic_Button btn = (Basic_Button)findViewById(i);
            if (i ==channel.channelNum){
                // the source channel itself cannot be a copy target.
                btn.setUnEnabled(true);
            }
            else btn.setUnEnabled(false);
            btn.setSelecteMe(false);
        }
    }
    /**
     * Precondition: type is one of the five cases below, since channelArray is only assigned in
     * them and is used right after the switch.
     */
    protected void addSubByChannelType(KSEnum.ChannelType type){
        //1-- bottom
        bottom_bar = new Copy_Bottom_Bar(context);
        addView(bottom_bar);
        bottom_bar.setCopy_Bottom_BarListener(this);

        //  setting channel array.
        switch (type) {
            case  ChannelType_Mono:
                channelArray = ProParm.mono_Items;
                // hidden 48v on.
                switch (DeviceItem.deviceType){
                    case DeviceType_S1_1216:
                        bottom_bar.omit_at_Two_Btn.hidden(true);
                        break;
                    default:
                        break;
                }
                break;
            case  ChannelType_AES:
                channelArray = ProParm.st_Items;
                // hidden 48v on.
                switch (DeviceItem.deviceType){
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                        break;
                    default:
                        //  else . hidden 48v on.
                        bottom_bar.omit_at_Two_Btn.hidden(true);
                        break;
                }
                break;
            case  ChannelType_FX:
                channelArray = ProParm.fx_Items;
                // hidden 48v on.
                bottom_bar.omit_at_Two_Btn.hidden(true);
                break;

            case  ChannelType_AUX:
                channelArray = ProParm.aux_Items;
                // hidden 48v on.
                switch (DeviceItem.deviceType){
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                        break;
                    default:
                        //  else . hidden 48v on.
                        bottom_bar.omit_at_Two_Btn.hidden(true);
                        break;
                }
                break;
            case  ChannelType_MTRX:
                channelArray = ProParm.mtrx_Items;
                // hidden 48v on.
                switch (DeviceItem.deviceType){
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                        break;
                    default:
                        //  else . hidden 48v on.
                        bottom_bar.omit_at_Two_Btn.hidden(true);
                        break;
                }
                break;
        }

        // All entries start false, so copyButtonStateCommand returns 0 until a button is tapped.
        stateArray=new Boolean[channelArray.size()];
        for (int i = 0 ; i < stateArray.length; i ++)
            stateArray[i] = false;

        //  one button per channel, id = channel index.
        for (int i = 0 ; i < channelArray.size(); i ++){
            Basic_Button btn = new Basic_Button(context);
            addView(btn);
            // The id doubles as the channel index, which btn_Touch and every findViewById lookup
            // here rely on.
            btn.setId(i);
            btn.setDelegate(this);
            btn.setBgImage(R.mipmap.btn_round_rect_off, Basic_Button.ButtonState.ButtonState_Normal);
            btn.setBgImage(R.mipmap.btn_round_rect_on, Basic_Button.ButtonState.ButtonState_Selected);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
            btn.setBgImage(R.mipmap.btn_round_rect_unen, Basic_Button.ButtonState.ButtonState_UnEnabled);
            //  channelArray
            String titleStr = ProHandle.gc_string(channelArray.get(i).fixName);
            btn.setTitle(titleStr, Basic_Button.ButtonState.ButtonState_Normal);
        }
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        //  top tip.
        titleTip = new Basic_Label(context);
        addView(titleTip);
        titleTip.setText(R.string.home_018);
        titleTip.setTextColor(R.color.white);
        titleTip.setFontSize(30);
        titleTip.setFontBold(true);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        //  title tip.
        org_x = spaceX;
        org_y = spaceY;
        size_w = width - spaceX*2;
        size_h = UILogic.longBarH;
        titleTip.setFrame_2(org_x, org_y, size_w, size_h);

        //-----------------------------
        //-----------------------------
        //  all button.
        int w = UILogic.longBarH *215/98;
        int h = UILogic.longBarH ;
        // Buttons keep a 215:98 shape and sit eight per row, with the width left after eight
        // buttons shared by seven gaps. Example: longBarH 98 gives w 215; with width 1900 and
        // spaceX 20, hSpace is (1900 - 40 - 1720) / 7 = 20.
        hSpace = (width - spaceX*2 - 8*w)/7;
        vSpace = spaceY /2;
        // Rows start below the title; button i goes to column i % 8 and row i / 8, so i 11 lands
        // in column 3 of the second row.
        int y = titleTip.max_y;

        // device type with ordinal 4 splits mono channels into two pages of buttons.
        switch (DeviceItem.deviceType.ordinal()){
            case 4:
                // Without a selected channel nothing is placed on this device, and the bottom bar
                // below is skipped too.
                if (channelItem ==null) return;
                switch (channelType){
                    case ChannelType_Mono:
                        // Sources below 10 see only targets 0 to 9; sources from 10 up see only
                        // targets from 10 up.
                        if (channelItem.channelNum < 10){
                            //hidden  aux..
                            for (int i = 0; i < channelArray.size(); i ++){
                                Basic_Button btn = (Basic_Button)findViewById(i);
                                if (i >=10)
                                    btn.hidden(true);
                                else  btn.hidden(false);
                            }
                            for (int i = 0; i < channelArray.size()-2; i ++){
                                Basic_Button btn = (Basic_Button)findViewById(i);
                                org_x = spaceX + (w+hSpace)*(i%8);
                                org_y = spaceY + y +( h+vSpace) * (i/8);
                                btn.setFrame_2(org_x, org_y, w, h);
                            }
                        }else {
                            //hidden  fx..
                            for (int i = 0; i < channelArray.size(); i ++){
                                Basic_Button btn = (Basic_Button)findViewById(i);
                                if (i < 10)
                                    btn.hidden(true);
                                else  btn.hidden(false);
                            }
                            for (int i = 10; i < channelArray.size(); i ++){
                                Basic_Button btn = (Basic_Button)findViewById(i);
                                // Indexes are shifted down by 10 so the visible page starts at
                                // column 0, e.g. i 12 goes to column 2 of the first row.
                                org_x = spaceX + (w+hSpace)*((i - 10)%8);
                                org_y = spaceY + y +( h+vSpace) * ((i - 10)/8);
                                btn.setFrame_2(org_x, org_y, w, h);
                            }
                        }
                        break;

                    default:
                        //  layout ..
                        // all state. show all channel.
                        for (int i = 0 ; i < channelArray.size(); i ++){
                            Basic_Button btn = (Basic_Button)findViewById(i);
                            org_x = spaceX + (w+hSpace)*(i%8);
                            org_y = spaceY + y +( h+vSpace) * (i/8);
                            btn.setFrame_2(org_x, org_y, w, h);
                        }
                        break;
                }
                break;
            default:
                // Other devices show every channel on one grid with the same column and row rule.
                for (int i = 0 ; i < channelArray.size(); i ++){
                    Basic_Button btn = (Basic_Button)findViewById(i);
                    org_x = spaceX + (w+hSpace)*(i%8);
                    org_y = spaceY + y +( h+vSpace) * (i/8);
                    btn.setFrame_2(org_x, org_y, w, h);
                }
                break;
        }

        //  bottom_bar.
        org_x = spaceX;
        // Pinned to the bottom edge, full width minus the side margins.
        org_y = height -spaceY - UILogic.longBarH;
        size_w = width - 2*spaceX;
        size_h = UILogic.longBarH;
        bottom_bar.setFrame_2(org_x, org_y, size_w, size_h);
    }

    //-----------------------------
    //  public interface.
    //-----------------------------
    //  omit level.
    public void omitLevels(Boolean On){
        // Sets the first omit button's on state from outside; omit_48v does the same for the
        // second button.
        bottom_bar.omit_at_One_Btn.setBtn_On(On);
    }
    public void omit_48v(Boolean On){
        bottom_bar.omit_at_Two_Btn.setBtn_On(On);
    }

    //-----------------------------
    //  private.
    //-----------------------------
    private int getButtonState(int i, int On ){
        // Returns just the bit for index i, or 0 when off, and copyButtonStateCommand ORs these
        // together. Example: i 3 on gives 8.
        if (On ==0) return 0;
        int bin = 0;
        bin = (1 << i);
        return bin;
    }
    //-----------------------------
    //  delegate.
    //-----------------------------
    @Override
    public void btn_Touch(Basic_Button btn) {
        // Ids equal channel indexes, so i addresses stateArray directly.
        int i = btn.getId();
        //----
       if (i !=channelItem.channelNum){
            btn.setSelecteMe(!btn.selecteMe);
            stateArray[i] = btn.selecteMe;
       }
    }

    @Override
    public void omitLevelsTouch(Boolean On) {
        // Bar callbacks pass through unchanged; with no listener set they are dropped.
        if (sub_Copy_Listener !=null)
            sub_Copy_Listener.omitLevelsTouch(On);
    }

    @Override
    public void omit48vTouch(Boolean On) {
        if (sub_Copy_Listener !=null)
            sub_Copy_Listener.omit48vTouch(On);
    }

    @Override
    public void omitNameTouch(Boolean On) {
        if (sub_Copy_Listener !=null)
            sub_Copy_Listener.omitNameTouch(On);
    }

    @Override
    public void paste_Touch() {
        // Paste needs confirmation: pasteTouch reaches the listener only from confirm, and cancel
        // leaves all state as it was.
        final Confirm_Operation confirm = ProHandle.confirm();
        confirm.setDetail(R.string.home_323);
        show_Dialog(confirm,UILogic.tip_popW , UILogic.tip_popH);
        confirm.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                if (sub_Copy_Listener !=null)
                    sub_Copy_Listener.pasteTouch();
            }
            @Override
            public void cancel() {

            }
        });
    }

    //-----------------------------
    //  interface.
    //-----------------------------
    public interface  Center_Sub_Copy_Listener{
        /**
         * Receives the panel's bar events; the three omit callbacks carry the on state passed in
         * by Copy_Bottom_Bar.
         */
        void omit48vTouch(Boolean On);
        void omitLevelsTouch(Boolean On);
        void omitNameTouch(Boolean On);
        void pasteTouch();
    }
}
