/*
 * Builds the home bottom area from three children: a left bottom bar, a center board of channel
 * strips, and a single strip on the right. It keeps the board and the single strip showing the
 * same channel state. Update calls from outside go to the board and, for most of them, to the
 * single strip too, with linked or paired channels refreshed through
 * ProHandle.getSide_ChannelItem. Touches on the board are mirrored into the single strip and the
 * other way round, while page pushes and fader moves go up to the listener. layoutSubviews splits
 * the width into the three columns.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.content.Context;
import android.util.Log;

import com.drameto.AppPro.App_Data_Center.Bottom_Basic_Contain;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Center_Board;

import java.sql.Timestamp;

public class Home_Contain_Main extends Bottom_Basic_Contain {

    /**
     * Created once by center_board(), which the constructor calls; every forwarding method relies
     * on it already existing.
     */
    Draw_Center_Board center_board;
    public void update_Setup(ChannelItem channelItem){
        center_board.update_Setup(channelItem);

        home_Single_Bar.updateChannelDispaly();
    }

    @Override
    public void update_Setup(ChannelItem channelItem, int paramIndex) {
        update_Setup(channelItem);
        update_Setup(ProHandle.getSide_ChannelItem(channelItem));
    }


    @Override
    public void updateHomeBarName(ChannelItem channelItem){
        center_board.updateHomeBarName(channelItem);

        home_Single_Bar.update_homeBar_ChannelName(channelItem);
    }

    @Override
    public void updateHomeBar(ChannelItem channelItem){
        center_board.update_HomeBar(channelItem);

        home_Single_Bar.updateDispaly(channelItem);
    }


    /**
     * Gate changes refresh only the board; the single strip is not touched.
     */
    public void update_homeBar_Gate(ChannelItem channelItem){
        center_board.update_homeBar_Gate(channelItem);
    }

    @Override
    public void update_Gate_Btn(ChannelItem changeItem, int paramIndex) {
        update_homeBar_Gate(changeItem);
        if (changeItem.config_link){
            update_homeBar_Gate(ProHandle.getSide_ChannelItem(changeItem));
        }
    }

    public void update_homeBar_Comp(ChannelItem channelItem){
        center_board.update_homeBar_Comp(channelItem);

        home_Single_Bar.update_homeBar_Comp(channelItem);
    }

    @Override
    public void update_Comp_Btn(ChannelItem changeItem, int paramIndex) {
        update_homeBar_Comp(changeItem);
        if (changeItem.config_link){
            update_homeBar_Comp(ProHandle.getSide_ChannelItem(changeItem));
        }
    }

    public void update_Peq_Curve(ChannelItem channelItem){
        center_board.update_Peq_Curve(channelItem);

        home_Single_Bar.update_homeBar_Peq(channelItem);
    }

    @Override
    public void update_Peq_Curve(ChannelItem changeItem, KSEnum.PeqHandleType peqHandleType) {
        update_Peq_Curve(changeItem);
        if (changeItem.config_link || changeItem.channelType == KSEnum.ChannelType.ChannelType_Main){
            update_Peq_Curve(ProHandle.getSide_ChannelItem(changeItem));
        }
    }

    public void update_Peq_Btn(ChannelItem changeItem){
        center_board.update_Peq_Btn(changeItem);

        home_Single_Bar.update_homeBar_Peq(changeItem);
        home_Single_Bar.update_peqByPass(changeItem);
    }

    @Override
    public void update_Peq_Btn(ChannelItem changeItem, int paramIndex) {
        update_Peq_Btn(changeItem);
        if (changeItem.config_link || changeItem.channelType == KSEnum.ChannelType.ChannelType_Main){
            update_Peq_Btn(ProHandle.getSide_ChannelItem(changeItem));
        }
    }


    public void update_dcaCheck(ChannelItem channelItem){
        center_board.update_homeBar_Mute(channelItem);

        home_Single_Bar.update_Homebar_Mute();
    }

    @Override
    public void update_dcaCheck(ChannelItem changeItem, int paramIndex) {
        ChannelItem fit_channel = ProHandle.find_Group_Check(paramIndex);
        if (fit_channel != null){
            update_dcaCheck(fit_channel);
            update_dcaCheck(ProHandle.getSide_ChannelItem(fit_channel));
        }
    }

    public void update_dcaMute(){
        center_board.update_dcaMute();

        home_Single_Bar.update_Homebar_Mute();
    }

    @Override
    public void update_dcaMute(ChannelItem changeItem) {
        center_board.update_dcaMute();

        home_Single_Bar.update_Homebar_Mute();
    }

    @Override
    public void update_homeElect(ChannelItem channelItem){
        center_board.update_homeElect(channelItem);
        home_Single_Bar.update_homeBar_electric(channelItem);
    }

    @Override
    public void update_Pan(ChannelItem changeItem) {
        center_board.update_Pan_Change(changeItem);

        home_Single_Bar.pan_Change(changeItem);
    }

    @Override
    public void updateHomeSeekBar(ChannelItem channelItem, RouterItem routerItem) {
        center_board.home_SeekBar_Change(channelItem);

        home_Single_Bar.update_homeBar_SeekBar(channelItem);
    }


    @Override
    public void updateHomeSolo(ChannelItem channelItem) {
        center_board.update_HomeBar_Solo(channelItem);

        home_Single_Bar.updateSoloState(channelItem);
    }

    @Override
    public void update_AllHomeBar_Mute(){
        center_board.update_AllHomeBar_Mute();

        home_Single_Bar.update_Homebar_Mute();
    }

    @Override
    public void update_HomeBar_Mute(ChannelItem changeItem){
        center_board.update_homeBar_Mute(changeItem);

        home_Single_Bar.update_Homebar_Mute(changeItem);
    }

    @Override
    public void update_Fader(ChannelItem channelItem){
        center_board.update_Fader(channelItem);

        home_Single_Bar.update_Fader(channelItem);
    }

    @Override
    public void reloadDisplay() {
        center_board.reloadDisplay();

        home_Single_Bar.updateChannelDispaly();
    }


    /**
     * Single strip on the right; the constructor creates it before any forwarding call can reach
     * it.
     */
    Home_Single_Bar home_Single_Bar;

    @Override
    public void scro_To_Page(int page_index) {
        center_board.scro_To_Page(page_index);
    }

    /**
     * Builds the board and wires its delegate on the first call only; later calls return the same
     * instance.
     */
    public Draw_Center_Board center_board(){
        if (center_board == null){
            center_board = new Draw_Center_Board(context);
            center_board.setDelegate(new Draw_Center_Board.Draw_Center_Board_Delegate() {
                @Override
                public void pushToSubCenter(int channel_index) {
                    if (delegate != null){
                        delegate.pushToSubCenter(channel_index);
                    }
                }

                @Override
                public void panChange(ChannelItem channelItem) {
                    home_Single_Bar.pan_Change(channelItem);
                }

                @Override
                public void onMuteTouch(ChannelItem channelItem) {
                    home_Single_Bar.update_Homebar_Mute();
                }

                @Override
                public void homeSeekBarChange(ChannelItem changeItem) {
                    if (delegate != null){
                        delegate.homeSeekBarChange(changeItem);
                    }
                    home_Single_Bar.update_homeBar_SeekBar(changeItem);
                }

                @Override
                public void onSoloTouch(ChannelItem channelItem) {
                    home_Single_Bar.updateSoloState();
                }
            });
        }
        return center_board;
    }

    /**
     * Implemented by the owner; the delegate field may be null and each call checks it.
     */
    public interface Home_Contain_Main_Listener {
        void pushToSubCenter(int pushIndex);

        void homeSeekBarChange(ChannelItem channelItem);

        void routTypeChange();
    }

    /**
     * Router selector; choosing a router there updates ProHandle.curRouterItem.
     */
    Home_Left_BottomBar home_Left_BottomBar;

    public void routTypeChange(){
        center_board.routTypeChange();

        home_Single_Bar.routTypeChange();
    }

    public void selecteToBar(int channelIndex){
        center_board.selecteToBar(channelIndex);
    }

    public void setDelegate(Home_Contain_Main_Listener delegate) {
        this.delegate = delegate;
    }

    private Home_Contain_Main_Listener delegate;
    public Home_Contain_Main(Context context) {
        super(context);
        // Marks the start of construction; the elapsed milliseconds are logged once the children
        // are added.
        long start_time = new Timestamp(System.currentTimeMillis()).getTime();

        home_Left_BottomBar = new Home_Left_BottomBar(context);
        addView(home_Left_BottomBar);

        home_Single_Bar = new Home_Single_Bar(context);
        addView(home_Single_Bar);

        // The board is created through center_board() so its delegate is wired. Children are added
        // in the order left bar, single strip, board.
        addView(center_board());

        Log.e("创建底部_耗时"," === " +  (new Timestamp(System.currentTimeMillis()).getTime() - start_time));

        // The single strip's events drive the board's matching strip, and page pushes and fader
        // moves go up to the listener. onStartTrackingTouch is empty, so touching the single
        // strip's fader selects nothing on the board.
        home_Single_Bar.setB_delegate(new Home_Basic_Comm_Bar.Home_Basic_Comm_Bar_Listener() {
            @Override
            public void onBottomTouch(ChannelItem channelItem) {
                if (delegate != null){
                    delegate.pushToSubCenter(channelItem.rawIndex);
                }
            }

            @Override
            public void pan_Change(ChannelItem channelItem) {
                center_board.update_Pan_Change(channelItem);
            }

            @Override
            public void onStartTrackingTouch(Home_Basic_Comm_Bar seekBar) {

            }

            @Override
            public void homeSeekBarChange(ChannelItem changeItem) {
                if (delegate != null){
                    delegate.homeSeekBarChange(changeItem);
                }
                center_board.home_SeekBar_Change(changeItem);
            }

            @Override
            public void onMuteTouch(ChannelItem channelItem) {
                center_board.update_homeBar_Mute(channelItem);
            }

            @Override
            public void onSoloTouch(ChannelItem channelItem) {
                center_board.update_HomeBar_Solo(channelItem);
            }
        });

        home_Left_BottomBar.setDelegate(new Home_Left_BottomBar.Home_Left_BottomBar_Listener() {
            @Override
            public void routTypeChange(RouterItem routerItem) {
                // The router is stored before the listener is told, so anything the listener
                // triggers already sees the new router.
                ProHandle.curRouterItem = routerItem;
                if (delegate != null){
                    delegate.routTypeChange();
                }
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The left bar is framed only outside the mini version.
        if (!DeviceItem.miniVersion){
            org_x = 0;
            org_y = (int)(height * UILogic.home_left_topH_Ratio) + UILogic.app_mini_space;
            size_w = UILogic.left_top_barW;
            size_h = height - org_y - UILogic.app_mini_space;
            home_Left_BottomBar.setFrame_2(org_x,org_y,size_w, size_h);
        }else {
            size_w = 0;
        }

        // The single strip's width: the width left after the left bar and two gaps is split into
        // onePageBarCount + 1 equal parts. With width 1100, a left bar of 180, a gap of 10 and 8
        // strips per page, (1100 - 180 - 20) / 9 = 100. The result is written to shared UILogic
        // state.
        UILogic.right_single_barW = (width - UILogic.left_top_barW - UILogic.app_mini_space * 2) / (ProParm.onePageBarCount + 1);

        // The board starts one gap after the left bar and stops one strip and one gap short of the
        // right edge. If the left bar ends at 180, the board gets x 190 and width 1100 - 190 - 100
        // - 10 = 800, which is 100 per strip.
        org_x = home_Left_BottomBar.max_x + UILogic.app_mini_space;
        size_w = width - org_x - UILogic.right_single_barW - UILogic.app_mini_space;
        org_y = 0;
        size_h = height - UILogic.app_mini_space;
        center_board.setFrame_2(org_x,org_y, size_w, size_h);

        // The single strip fills whatever remains to the right of the board after one gap.
        org_x = center_board.max_x + UILogic.app_mini_space;
        size_w = width - org_x;
        org_y = 0;
        size_h = height - UILogic.app_mini_space;
        home_Single_Bar.setFrame_2(org_x,org_y, size_w, size_h);
    }

    @Override
    public void paramDefault() {
        center_board.paramDefault();
    }
}
