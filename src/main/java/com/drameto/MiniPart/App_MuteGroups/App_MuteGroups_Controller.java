/*
 * Screen for editing mute-group membership, with a nav bar of groups on top and two check lists
 * below it, one for input channels and one for output channels. Picking a group stores it in
 * muteGroupItem and refreshes both lists from each channel's muteGroup_Array. Checking a channel
 * writes that array, copies the flag to the side channel when allowed and posts the change. The
 * static save methods decode incoming string values into the shared group and channel items. The
 * update overrides then redraw only what belongs to the group on screen. RS6015 and RS6012 devices
 * use the reverse of the default 0/1 encoding.
 */
package com.drameto.MiniPart.App_MuteGroups;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Btn_Check_ScrollView;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class App_MuteGroups_Controller extends Update_Center_Controller implements Group_Nav_CheckBar.Group_Nav_CheckBar_Listener, Btn_Check_ScrollView.Dca_Check_Scro_Listener {

    // muteGroup info V
    protected ArrayList<ChannelItem> inputChItemArray = ProHandle.getInputChannelItemArray();
    protected ArrayList<ChannelItem> outputChItemArray = ProHandle.getOutputChannelItemArray();
    protected ArrayList<MuteGroupItem> muteGroupItemArray = ProHandle.getMuteGroupItemArray();
    /**
     * The group currently shown. muteGroup_CheckAt sets it, and dca_CheckAt and
     * update_muteGroup_SubBtn read it.
     */
    MuteGroupItem muteGroupItem;
    // muteGroup info ^

    // sub UI V
    protected Group_Nav_CheckBar group_nav_checkBar;

    protected Btn_Check_ScrollView inputCheck;
    protected Btn_Check_ScrollView outputCheck;
    // sub UI ^

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        hiddenNavBar(false);
        setTitle(R.string.home_113);

        // init UI V
        group_nav_checkBar = new Group_Nav_CheckBar(context);
        this.addView(group_nav_checkBar);

        inputCheck = new Btn_Check_ScrollView(context);
        inputCheck.addChannelItemArray(inputChItemArray);
        inputCheck.setTitle(R.string.home_093);
        this.addView(inputCheck);

        outputCheck = new Btn_Check_ScrollView(context);
        outputCheck.addChannelItemArray(outputChItemArray);
        outputCheck.setTitle(R.string.home_105);
        this.addView(outputCheck);
        // init UI ^

        // set delegate V
        group_nav_checkBar.setDelegate(this);
        group_nav_checkBar.setMuteGroupItemArray(muteGroupItemArray);
        // set delegate ^

        inputCheck.setDelegate(this);
        outputCheck.setDelegate(this);
    }

    @Override
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();

        org_x = spaceX;
        org_y = nav_bar.max_y + spaceY;

        size_h = height / 7;
        size_w = width - spaceX * 2;
        group_nav_checkBar.setFrame_2(org_x, org_y, size_w, size_h);

        // The two check lists share equally the height left below the nav bar after three vertical
        // gaps.
        size_h = (height - group_nav_checkBar.max_y - spaceY * 3) / 2;
        org_y = group_nav_checkBar.max_y + spaceY;
        inputCheck.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = inputCheck.max_y + spaceY;
        outputCheck.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void muteGroup_CheckAt(MuteGroupItem muteGroupItem, Boolean checkOnMe) {
        int groupNum = muteGroupItem.groupNum;

        // Unchecking a group posts a mute-group command with value 0. Checking one posts nothing
        // here.
        if (checkOnMe == false) {
            KSSendData.postCom(null, KSEnum.PacketType.Packet_Btn_MuteGroup_Mute, KSEnum.SignalType.Signal_MuteGroup, groupNum, 0, KSEnum.DataType.DataType_Int, 0);
        }

        this.muteGroupItem = muteGroupItem;

        // update
        for (int i = 0; i < inputChItemArray.size(); i ++) {
            ChannelItem channelItem = inputChItemArray.get(i);
            // muteGroup_Array is indexed by groupNum, so each channel's flag for the chosen group
            // sets its check mark.
            inputCheck.update_checkAt(channelItem, channelItem.muteGroup_Array[groupNum]);
        }

        for (int i = 0; i < outputChItemArray.size(); i ++) {
            ChannelItem channelItem = outputChItemArray.get(i);
            outputCheck.update_checkAt(channelItem, channelItem.muteGroup_Array[groupNum]);

            // The output refresh stops right after the first channel of type ChannelType_Main, so
            // channels listed after it are not refreshed here.
            if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main)
                break;
        }
    }

    @Override
    public void dca_CheckAt(ChannelItem channelItem, Boolean checkOnMe) {
        // Uses the group last picked through muteGroup_CheckAt.
        int groupNum = muteGroupItem.groupNum;
        int numForNorRouter = channelItem.numForNorRouter;

        channelItem.muteGroup_Array[groupNum] = checkOnMe;

        // When ProHandle allows saving the side channel, the same flag is copied to it. The side
        // channel's check mark is redrawn in the list that matches this channel's direction,
        // unless the side channel is a main channel.
        if (ProHandle.canSaveSide(channelItem)) {
            ChannelItem side_ChItem = ProHandle.getSide_ChannelItem(channelItem);
            side_ChItem.muteGroup_Array[groupNum] = checkOnMe;

            if (side_ChItem.channelType != KSEnum.ChannelType.ChannelType_Main) {
                if (channelItem.ch_io_type == KSEnum.Ch_IO_Type.Input_Channel) {
                    inputCheck.update_checkAt(side_ChItem, side_ChItem.muteGroup_Array[groupNum]);
                }
                else if (channelItem.ch_io_type == KSEnum.Ch_IO_Type.Output_Channel) {
                    outputCheck.update_checkAt(side_ChItem, side_ChItem.muteGroup_Array[groupNum]);
                }
            }
        }

        int value;

        // By default a member sends 0 and a non-member sends 1. RS6015 and RS6012 reverse this, so
        // checking a channel sends 1 on those devices.
        if (checkOnMe) {
            value = 0;
        }else {
            value = 1;
        }

        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                value = (checkOnMe) ? 1 : 0;
                break;

            default:
                break;
        }

        KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Btn_MuteGroup_SubBtn, KSEnum.SignalType.Signal_MuteGroup, groupNum, numForNorRouter, KSEnum.DataType.DataType_Int, value);
    }

    // save data method V
    public static void save_muteGroup_Mute(int muteGroup_index, int target_type, String value) {
        // target_type 0 selects this group and target_type 1 sets its mute state; any other value
        // changes nothing. An index outside the list makes get throw IndexOutOfBoundsException.
        MuteGroupItem muteGroupItem = ProHandle.getMuteGroupItemArray().get(muteGroup_index);

        if (target_type == 0) {
            if (SetupItem.on_synchronize == false) {
                // Unless syncing, only the first checked group found is cleared before this one is
                // set. This keeps a single selection as long as no more than one group was checked
                // before.
                for (int i = 0; i < ProHandle.getMuteGroupItemArray().size(); i ++) {
                    MuteGroupItem muteGroupItem_temp = ProHandle.getMuteGroupItemArray().get(i);

                    if (muteGroupItem_temp.checkOnMe) {
                        muteGroupItem_temp.checkOnMe = false;
                        break;
                    }
                }

                muteGroupItem.checkOnMe = true;
            }
        }
        else if (target_type == 1) {
            // value must parse as a number, or Float.valueOf throws NumberFormatException. By
            // default "0" means mute on, but on RS6015 and RS6012 "1" means on, so "1.0" mutes
            // those devices and unmutes the others.
            float tmp = Float.valueOf(value).floatValue();
            Boolean groupMuteOn = (tmp == 0) ? true : false;

            switch (DeviceItem.deviceType)
            {
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    groupMuteOn = (tmp == 1) ? true : false;
                    break;

                default:
                    break;
            }

            muteGroupItem.groupMuteOn = groupMuteOn;
        }
    }

    public static void save_muteGroup_SubBtn(MuteGroupItem muteGroup, ChannelItem channelItem, String value) {
        // Same decoding as the mute value: "0" marks membership by default, and "1" does on RS6015
        // and RS6012. Only the data items change here; redrawing is done in
        // update_muteGroup_SubBtn.
        float tmp = Float.valueOf(value).floatValue();
        Boolean checkOnMe = (tmp == 0) ? true : false;

        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                checkOnMe = (tmp == 1) ? true : false;
                break;

            default:
                break;
        }

        channelItem.muteGroup_Array[muteGroup.groupNum] = checkOnMe;

        if (ProHandle.canSaveSide(channelItem)) {
            ChannelItem side_ChItem = ProHandle.getSide_ChannelItem(channelItem);
            side_ChItem.muteGroup_Array[muteGroup.groupNum] = checkOnMe;
        }
    }
    // save data method ^

    // update UI method V
    @Override
    public void update_muteGroup_Mute(int muteGroup_index, int target_type) {
        // Only a mute change (target_type 1) redraws the nav bar's mute state. A selection change
        // adds nothing beyond the superclass call.
        super.update_muteGroup_Mute(muteGroup_index, target_type);

        MuteGroupItem muteGroupItem = ProHandle.getMuteGroupItemArray().get(muteGroup_index);

        if (target_type == 1) {
            group_nav_checkBar.update_Group_Nav_Mute(muteGroupItem);
        }
    }

    @Override
    public void update_muteGroup_SubBtn(MuteGroupItem muteGroupItem, ChannelItem channelItem) {
        // Reference comparison. Updates for any group other than the one on screen are dropped,
        // since the lists show only that group's membership.
        if (this.muteGroupItem == muteGroupItem) {

            if (channelItem.ch_io_type == KSEnum.Ch_IO_Type.Input_Channel) {
                inputCheck.update_checkAt(channelItem, channelItem.muteGroup_Array[muteGroupItem.groupNum]);
            }
            else if (channelItem.ch_io_type == KSEnum.Ch_IO_Type.Output_Channel) {
                outputCheck.update_checkAt(channelItem, channelItem.muteGroup_Array[muteGroupItem.groupNum]);
            }

            // A linked channel also redraws its side channel, in the list that matches the side
            // channel's own direction.
            if (channelItem.config_link) {
                ChannelItem side_ChItem = ProHandle.getSide_ChannelItem(channelItem);

                if (side_ChItem.ch_io_type == KSEnum.Ch_IO_Type.Input_Channel) {
                    inputCheck.update_checkAt(side_ChItem, side_ChItem.muteGroup_Array[muteGroupItem.groupNum]);
                }
                else if (side_ChItem.ch_io_type == KSEnum.Ch_IO_Type.Output_Channel) {
                    outputCheck.update_checkAt(side_ChItem, side_ChItem.muteGroup_Array[muteGroupItem.groupNum]);
                }
            }
        }
    }
    // update UI method ^
}
