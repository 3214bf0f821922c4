/*
 * A single channel bar that follows the current router's channel. On each routing change it
 * selects the channel at that router's order index along with its side channel, then lets the base
 * bar update once loading is done. For a Main channel it also shows the meter display and sets the
 * fixed name, the changeable name and a shortened tip number.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Home_Single_Bar extends Home_Basic_Comm_Bar {

    private ArrayList<ChannelItem> channelItemArray = ProHandle.getChItemArray();

    public Home_Single_Bar(Context context) {
        super(context);

        isSingleBar = true;
        setBorder(true,false,true,false,10);
    }

    @Override
    public void routTypeChange() {

        // The channel is picked before the load check, so channelItem and side_channelItem are
        // current even while the base update is being skipped.
        channelItem = channelItemArray.get(ProHandle.curRouterItem.routerChOrderIndex);
        side_channelItem = ProHandle.getSide_ChannelItem(channelItem);

        if (load_ok == false) { return; }

        super.routTypeChange();
    }

    @Override
    public void updateSubDisplay(KSEnum.ChannelType typeItem) {
        super.updateSubDisplay(typeItem);

        if (load_ok == false) { return; }

        if (typeItem == KSEnum.ChannelType.ChannelType_Main) {
            electricBar.showElectric(true,true);
        }
    }

    @Override
    public void updateChannelDispaly() {
        super.updateChannelDispaly();

        if (load_ok == false) { return; }

        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main ) {

            setFixName(R.string.home_253);

            // TF10, TF12 and MG12 skip setCanChangeName, and every other device gets the home_052
            // string.
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                    break;
                case DeviceType_TF12:
                    break;
                case DeviceType_MG12:
                    break;
                default:
                    setCanChangeName(R.string.home_052);
            }

            // Keeps the first two characters of tipNum, so the tip number needs at least two
            // characters or substring throws.
            setTipNum(channelItem.tipNum.substring(0,2));
        }
    }

}
