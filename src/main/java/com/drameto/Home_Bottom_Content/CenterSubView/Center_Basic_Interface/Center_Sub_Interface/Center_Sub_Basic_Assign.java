/*
 * Shows a title label above a scroll view holding one toggle button per ChannelItem in the shared
 * list from ProHandle. Each button gets its item's numForNorRouter as its view id and keeps the
 * item in its object field. layoutSubviews uses that id to find the buttons again and place them
 * in a grid. Tapping a button flips its selected state and reports the item and the new state to
 * the delegate. The grid has 8 columns, or 7 on DeviceType_S1_1216, where AUX channels are also
 * shifted three slots along.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_Scrollview;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Center_Sub_Basic_Assign extends Center_Sub_Basic_View
{

    /**
     * The list is static, so it is fetched once at class initialisation and shared by all
     * instances. Creation and layout both walk it in the same order.
     */
    protected static ArrayList<ChannelItem> chItemArray = ProHandle.getMainAssignChItemArray();

    public interface Center_Sub_Basic_Assign_Listener
    {
        void main_assign(ChannelItem channelItem, Boolean selecteMe);

    }

    /**
     * Sets delegate.
     *
     * @param delegate the delegate
     */
    public void setDelegate(Center_Sub_Basic_Assign_Listener delegate) {
        this.delegate = delegate;
    }

    /**
     * When no delegate is set, taps still toggle the button but nothing is reported.
     */
    private Center_Sub_Basic_Assign_Listener delegate;

    public Center_Sub_Basic_Assign(Context context) {
        super(context);
    }

    Basic_Label titleTip;
    protected  Basic_Scrollview tempScro;

    @Override
    protected void showSubView() {
        super.showSubView();

        // titleTip
        addView(titleTip = new Basic_Label(context));
        titleTip.setText(R.string.home_075);
        titleTip.setTextColor(R.color.white);
        titleTip.setFontSize(30);
        titleTip.setFontBold(true);

        // tempScro
        addView(tempScro = new Basic_Scrollview(context));


        // buttons
        for (int i=0; i<chItemArray.size(); i++){
            Basic_Button tBtn = new Basic_Button(context);
            tempScro.addSubView(tBtn);

            ChannelItem tempItem = chItemArray.get(i);
            tBtn.setTitle(tempItem.fixName, Basic_Button.ButtonState.ButtonState_Normal);
            // layoutSubviews finds each button again through this id, by calling findViewById on
            // tempScro.
            tBtn.setId(tempItem.numForNorRouter);
            // The tap handler recovers the item from this field instead of looking it up.
            tBtn.object = tempItem;

            tBtn.setBgImage(R.mipmap.btn_round_rect_off, Basic_Button.ButtonState.ButtonState_Normal);
            tBtn.setBgImage(R.mipmap.btn_round_rect_on, Basic_Button.ButtonState.ButtonState_Selected);
            tBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            tBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);

            switch (DeviceItem.deviceType){
                case DeviceType_S1_1216:{
                    tBtn.setFontSize(20);
                }
                break;

                default:
                    break;
            }

            tBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button sBtn) {
                    // The state is toggled before notifying, so the delegate receives the new
                    // state.
                    sBtn.setSelecteMe(!sBtn.selecteMe);

                    ChannelItem sChItem = (ChannelItem)sBtn.object;

                    if (Center_Sub_Basic_Assign.this.delegate != null){
                        Center_Sub_Basic_Assign.this.delegate.main_assign(sChItem, sBtn.selecteMe);
                    }
                }
            });

        }


    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The guard returns before titleTip is touched, since it is only created in showSubView.
        if (!load_ok){ return;}


        org_x = spaceX;
        org_y = spaceY;
        size_w = width - spaceX*2;
        size_h = UILogic.longBarH;
        titleTip.setFrame_2(org_x, org_y, size_w, size_h);


        org_x = titleTip.min_x;
        // The scroll view starts one spaceY below the title, matches its width, and fills the
        // remaining height.
        org_y = titleTip.max_y + spaceY;
        size_w = titleTip.size_w;
        size_h = height - org_y-spaceY;
        tempScro.setFrame_2(org_x, org_y, size_w, size_h);




        // Button size keeps a 215:98 ratio under integer division. With longBarH 40, the default
        // size is 87 by 40. On S1_1216 the height is (int)(40*1.2)=48 and the width is
        // 48*215/98=105.
        int limitLength = 8;
        switch (DeviceItem.deviceType){
            case DeviceType_S1_1216:{
                limitLength = 7;
                size_h = (int)(UILogic.longBarH*1.2);
                size_w = size_h*215/98;
            }
            break;
            default:{
                size_h = UILogic.longBarH;
                size_w = size_h*215/98;
            }
            break;
        }
        // The leftover width is split into limitLength+1 equal gaps. For example, width 800,
        // spaceX 10, size_w 87 and 8 columns give (800-696-20)/9=9.
        hSpace = (width - size_w*limitLength - spaceX*2)/(limitLength+1);
        vSpace = spaceY/2;

        int forChNum;

        for (int i=0; i<chItemArray.size(); i++) {
            ChannelItem tChItem = chItemArray.get(i);

            Basic_Button tBtn = (Basic_Button) tempScro.findViewById(tChItem.numForNorRouter);

            forChNum = i;
            switch (DeviceItem.deviceType){
                case DeviceType_S1_1216:{
                    // On S1_1216, AUX channels move three grid slots further along.
                    if (tChItem.channelType == KSEnum.ChannelType.ChannelType_AUX){forChNum += 3;}
                }
                break;
            }

            // The slot becomes a column and a row. For example, slot 10 with 8 columns lands at
            // column 2, row 1.
            int tempX = forChNum%limitLength;
            int tempY = forChNum/limitLength;

            org_x = hSpace + (hSpace+size_w)*tempX;
            org_y = vSpace + (vSpace+size_h)*tempY;
            tBtn.setFrame_2(org_x, org_y, size_w, size_h);
        }

        size_w = tempScro.size_w;
        // The row count is size/limitLength+1. For example, 16 items at 8 per row give 3 rows of
        // height size_h+vSpace.
        size_h = (chItemArray.size()/limitLength+1)*(size_h+vSpace);
        tempScro.setContentSize(size_w, size_h);
    }

}
