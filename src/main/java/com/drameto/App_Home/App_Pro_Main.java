/*
 * Builds the mixer home screen from a top bar, a bottom content area and, in the mini layout, a
 * left panel that is created on first use. The class inherits the update-center callbacks and
 * routes each device-state change to the pane that shows it; for mute, fader and solo changes it
 * may also refresh the linked side channel returned by ProHandle. In the constructor, listeners
 * tie the two panes together, so channel and page choices in one pane drive the other, and
 * navigation requests pass out to an optional delegate. The static ProHandle.curRouterItem is set
 * first, and layoutSubviews places the top pane before the bottom pane because the bottom frame is
 * computed from the top one.
 */
package com.drameto.App_Home;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.App_Update_Center;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.Home_Bottom_Content;
import com.drameto.Home_Top_Content.Home_Top_Content;
import com.drameto.MiniPart.Home_Left_Content.Home_Left_Content;

import java.sql.Timestamp;
import java.util.ArrayList;

public class App_Pro_Main extends App_Update_Center {
    /**
     * Navigation requests the host screen must handle; this view only forwards them, and only when
     * a delegate has been set.
     */
    public interface App_Pro_Main_Listener {
        void jumpTo_Comm();
        void jumpTo_Setup();
        void jumpTo_Scene();
        void mode_simple();
        void muteGroup();

        void jumpTo_Overview();
    }

    /**
     * Stays null until setDelegate is called; every forwarding call checks it, so navigation
     * events that arrive earlier are dropped.
     */
    private App_Pro_Main_Listener delegate;

    private Home_Top_Content top_content;
    private Home_Bottom_Content bottom_Content;
    /**
     * Created only by left_content(), which runs during mini-layout layout or mini-only preset and
     * comm updates; otherwise it stays null.
     */
    private Home_Left_Content left_content;

    /**
     * Last bar index reported by topUpdateToThin, starting at 0; backHome uses it to restore both
     * the page and the selected bar.
     */
    private int curRawIndex;

    public App_Pro_Main(Context context) {
        super(context);
        // Names this view for the bottom listener below, whose own routTypeChange method would
        // otherwise shadow this class's private one.
        App_Pro_Main self = this;
        // Sets the shared router item before anything reads it; homeSeekBarChange, update_Setup
        // and update_muteGroup_SubBtn all use ProHandle.curRouterItem rather than a passed value.
        ProHandle.curRouterItem = ProParm.InitRouterItem();
        // Both panes are built and added before any listener is attached, because each listener
        // refers to the other pane's field.
        top_content = new Home_Top_Content(context);
        addView(top_content);
        bottom_Content = new Home_Bottom_Content(context);
        addView(bottom_Content);

        // Channel and page selections in the top bar are passed straight to the bottom pane; its
        // Wi-Fi request is mapped to the delegate's jumpTo_Comm.
        top_content.setHome_Top_Listener(new Home_Top_Content.Home_Top_Content_Listener() {
            @Override public void changeToChannel(int homeBarChannel) {
                bottom_Content.changeToChannel(homeBarChannel);
            }

            @Override public void scro_To_Page(int index) {
                bottom_Content.scro_To_Page(index);

            }

            @Override
            public void jumpTo_Wifi() {
                if (delegate != null) {
                    delegate.jumpTo_Comm();
                }
            }

            @Override
            public void jumpTo_Setup() {
                if (delegate != null) {
                    delegate.jumpTo_Setup();
                }
            }

            @Override
            public void jumpTo_Scene() {
                if (delegate != null) {
                    delegate.jumpTo_Scene();
                }
            }

            @Override
            public void mode_simple() {
                if (delegate != null) {
                    delegate.mode_simple();
                }
            }

            @Override
            public void jumpTo_Overview() {
                if (delegate != null) {
                    delegate.jumpTo_Overview();
                }
            }

            @Override
            public void top_Right_Back() {
                if (bottom_Content == null) {
                    return;
                }
                bottom_Content.top_Right_Back();
            }
        });

        // Bottom-pane events flow back up: fader moves refresh the top seek display, bar selection
        // shrinks the top bar, and backHome restores the stored position.
        bottom_Content.setDelegate(new Home_Bottom_Content.Home_Bottom_Content_Listener() {
            // Uses the shared current router item, not one carried by the event.
            @Override public void homeSeekBarChange(ChannelItem channelItem) {
                top_content.update_homeSeek(channelItem, ProHandle.curRouterItem);
            }

            @Override public void routTypeChange() {
                self.routTypeChange();
            }

            @Override
            public void topUpdateToThin(int index) {
                // Stored before the top pane updates so a later backHome can return to this bar.
                self.curRawIndex = index;
                top_content.topUpdateToThin(index);
            }

            @Override
            public void backHome() {
                top_content.backHome();

                // Integer division finds the page that holds the bar; for example, if
                // onePageBarCount were 8 and curRawIndex 19, the target page is 2, and the code
                // scrolls there before selecting bar 19.
                int targetPage = self.curRawIndex / ProParm.onePageBarCount;
                bottom_Content.scro_To_Page(targetPage);
                bottom_Content.selecteToBar(self.curRawIndex);
            }

            @Override
            public void muteGroup() {
                if (delegate!=null) {
                    delegate.muteGroup();
                }
            }
        });
        // 判断是否要更改 channelNum
        routTypeChange();
    }

    @Override
    public void layoutSubviews() {
        // The parent layout runs first; the width and height used below are this view's current
        // size.
        super.layoutSubviews();


        // 全局变量
        UILogic.fullSubBarSize = (int) (height * 0.045);
        // Derived from longBarH, which this method does not set, so it uses whatever value
        // longBarH holds at this point.
        UILogic.previewH = UILogic.longBarH * 4 / 9;
        // Shared sizes scale with screen height; at a height of 700, fullSubBarSize is 31 (31.5
        // truncated), app_mini_space is 7, doc_popH is 350 and doc_popW is 700.
        UILogic.app_mini_space = (int) (height * 0.01);
        UILogic.doc_popH = height / 2;
        UILogic.doc_popW = UILogic.doc_popH * 2;

        // org_x, org_y, size_w and size_h are inherited scratch fields, reused for each child
        // frame in turn.
        org_x = 0;
        org_y = 0;

        // 左侧
        if (DeviceItem.miniVersion) {
            // The mini layout gives the left panel one sixth of the width and the full height; the
            // first layout call creates the panel through left_content().
            size_w = width / 6;
            size_h = height - org_y;
            left_content().setFrame_2(org_x, org_y, size_w, size_h);
        } else {
            // A zero width lets the top pane start at x = 0 and span the whole width; the left
            // panel is not created on this path.
            size_w = 0;
            size_h = 0;
        }

        // 顶部
        org_x = org_x+size_w;
        // The top pane starts where the left panel ends; for example, at 1200 by 700 in the mini
        // layout it is placed at x = 200 with width 1000 and height 100.
        org_y = 0;
        size_w = width - org_x;
        size_h = height * 1 / 7;
        top_content.setFrame_2(org_x, org_y, size_w, size_h);

        // 底部
        org_x = top_content.min_x;
        // The bottom frame is read back from the top pane's resolved frame, so the top pane must
        // be placed first; with max_y 100 and a spacing of 7, the bottom pane starts at y = 107
        // with height 700 - 107 - 7 = 586.
        org_y = top_content.max_y+UILogic.app_mini_space;
        size_w = top_content.width;
        size_h = height - org_y -UILogic.app_mini_space;
        bottom_Content.setFrame_2(org_x, org_y, size_w, size_h);
    }




    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setDelegate(App_Pro_Main_Listener listener) {
        delegate = listener;
    }



    private void routTypeChange() {//更改 结算 Home channelNum
        // The global flag stays raised while both panes rebuild for the current routing type, top
        // first, then bottom, and is cleared only after both calls return.
        ProHandle.routTypeChange = true;
        long begin = new Timestamp(System.currentTimeMillis()).getTime();
        top_content.routTypeChange();
        bottom_Content.routTypeChange();
        long end = new Timestamp(System.currentTimeMillis()).getTime();

        ProHandle.routTypeChange = false;
    }
    /**
     * Lazily creates the left panel, adds it as a child, and sends its Wi-Fi request to the
     * delegate's jumpTo_Comm; later calls return the same instance.
     */
    Home_Left_Content left_content() {
        if (left_content == null) {
            left_content = new Home_Left_Content(context);
            addView(left_content);
            left_content.setDelegate(new Home_Left_Content.Home_Left_Content_Listener() {
                @Override
                public void jumpTo_Wifi() {
                    if (delegate != null) {
                        delegate.jumpTo_Comm();
                    }
                }
            });
        }
        return left_content;
    }


    /**
     * Both panes show the new fader value; when ProHandle.canUpdateSide allows it for this router,
     * the partner channel from getSide_ChannelItem is refreshed in both panes as well.
     */
    @Override public void update_homeSeek(ChannelItem channelItem, RouterItem this_RouterItem) {
        top_content.update_homeSeek(channelItem,this_RouterItem);
        bottom_Content.update_homeSeek(channelItem,this_RouterItem);

        if (ProHandle.canUpdateSide(this_RouterItem, channelItem)) {
            ChannelItem side_Item = ProHandle.getSide_ChannelItem(channelItem);
            top_content.update_homeSeek(side_Item, this_RouterItem);
            bottom_Content.update_homeSeek(side_Item, this_RouterItem);
        }
    }
    /**
     * DCA channels refresh only their own bar; any other signal type may also refresh its side
     * channel, under the same canUpdateSide check used for faders.
     */
    @Override public void update_homeMute(ChannelItem channelItem, RouterItem _RouterItem) {
        if (channelItem.signalType == KSEnum.SignalType.Signal_DCA) {
            bottom_Content.update_HomeBar_Mute(channelItem);
        } else {
            bottom_Content.update_HomeBar_Mute(channelItem);
            if (ProHandle.canUpdateSide(_RouterItem, channelItem)) {
                ChannelItem side_Item = ProHandle.getSide_ChannelItem(channelItem);
                bottom_Content.update_HomeBar_Mute(side_Item);
            }
        }

    }
    /**
     * Here the side channel is refreshed for main-type or link-configured channels, decided by the
     * channel fields alone, without canUpdateSide or a router item.
     */
    @Override public void update_homeSolo(ChannelItem channelItem) {
        bottom_Content.update_homeSolo(channelItem);
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main || channelItem.config_link) {
            ChannelItem side_Item = ProHandle.getSide_ChannelItem(channelItem);
            bottom_Content.update_homeSolo(side_Item);
        }
    }


    /**
     * The gate, compressor, GEQ, recorder, effect and PEQ updates below concern only the bottom
     * pane and are passed to it unchanged.
     */
    @Override public void update_Gate_Slider(ChannelItem channelItem, int item) {
        bottom_Content.update_Gate_Slider(channelItem, item);
    }
    @Override public void update_Gate_Btn(ChannelItem channelItem, int itemIndex) {
        bottom_Content.update_Gate_Btn(channelItem, itemIndex);
    }
    @Override public void update_Comp_Slider(ChannelItem channelItem, int item) {
        bottom_Content.update_Comp_Slider(channelItem, item);
    }
    @Override public void update_Comp_Btn(ChannelItem channelItem, int itemIndex) {
        bottom_Content.update_Comp_Btn(channelItem, itemIndex);
    }
    @Override public void update_Comp_CompElect(ChannelItem channelItem) {
        bottom_Content.update_Comp_CompElect(channelItem);
    }




    /**
     * The top seek display is refreshed against the shared current router item before the bottom
     * pane shows the setup change.
     */
    @Override public void update_Setup(ChannelItem channelItem, int itemIndex) {
        top_content.update_homeSeek(channelItem,ProHandle.curRouterItem);
        bottom_Content.update_Setup(channelItem, itemIndex);
    }


    @Override public void update_Geq_SeekBar(ChannelItem channelItem, int item) {
        bottom_Content.update_Geq_SeekBar(channelItem, item);
    }
    @Override public void update_Geq_Btn(ChannelItem channelItem, int itemIndex) {
        bottom_Content.update_Geq_Btn(channelItem, itemIndex);
    }

    @Override public void update_RecBus_Btn(ChannelItem channelItem, int item) {
        bottom_Content.update_RecBus_Btn(channelItem, item);
    }
    @Override public void update_RecState(ChannelItem channelItem) {
        bottom_Content.update_RecState(channelItem);
    }
    @Override public void update_RecTime(ChannelItem channelItem) {
        bottom_Content.update_RecTime(channelItem);
    }

    @Override public void update_EffectType(ChannelItem channelItem) {
        bottom_Content.update_EffectType(channelItem);
    }

    @Override public void update_Effect_Btn(ChannelItem channelItem) {
        bottom_Content.update_Effect_Btn(channelItem);
    }
    @Override public void update_Effect_Slider(ChannelItem channelItem, int value, float sensitivity) {
        bottom_Content.update_Effect_Slider(channelItem, value, sensitivity);
    }
    @Override public void update_EffectHlpf_Slider(ChannelItem channelItem, int value) {
        bottom_Content.update_EffectHlpf_Slider(channelItem, value);
    }



    @Override public void update_Peq_Curve(ChannelItem channelItem, KSEnum.PeqHandleType peqHandleType) {
        bottom_Content.update_Peq_Curve(channelItem, peqHandleType);
    }
    @Override public void update_Peq_Btn(ChannelItem channelItem, int index) {
        bottom_Content.update_Peq_Btn(channelItem, index);
    }



    /**
     * Routed to the bottom pane's copy display method.
     */
    @Override public void update_Copy(ChannelItem channelItem, int index) {
        bottom_Content.update_Copy_Display(channelItem,index);
    }



    @Override public void update_dcaCheck(ChannelItem channelItem, int index) {
        bottom_Content.update_dcaCheck(channelItem,index);
    }
    @Override public void update_dcaMute(ChannelItem channelItem) {
        bottom_Content.update_dcaMute(channelItem);
    }


    /**
     * A reset rebuilds the whole display through reloadDisplay.
     */
    @Override public void update_resetClear() {
        reloadDisplay();
    }


    /**
     * Only type 1 has an effect, refreshing mute on every home bar; type 0 and all other values do
     * nothing.
     */
    @Override public void update_muteGroup_Mute(int index, int type) {
        switch (type) {
            case 0:
                break;
            case 1:
                bottom_Content.update_AllHomeBar_Mute();
                break;
            default:
                break;
        }
    }
    /**
     * Refreshes the channel's bar and, when the current router item allows it, the bar of its side
     * channel.
     */
    @Override public void update_muteGroup_SubBtn(MuteGroupItem muGroupItem, ChannelItem channelItem) {
        bottom_Content.update_HomeBar_Mute(channelItem);

        if (ProHandle.canUpdateSide(ProHandle.curRouterItem, channelItem)) {
            ChannelItem side_Item = ProHandle.getSide_ChannelItem(channelItem);
            bottom_Content.update_HomeBar_Mute(side_Item);
        }
    }



    @Override public void update_homeElect(ChannelItem channelItem) {
        bottom_Content.update_homeElect(channelItem);
    }




    @Override public void update_automix_h(int index) {

    }
    @Override public void update_automix_channel(ChannelItem channelItem, int index) {

    }
    @Override public void update_automix_weight(ChannelItem channelItem, int index) {

    }
    @Override public void update_automix_enable(ChannelItem channelItem) {

    }



    @Override public void update_Preset_Receive_Mono_St(KSEnum.ChannelType channelType, int index) {
        bottom_Content.update_Preset_Receive_Mono_St(channelType,index);
    }
    @Override public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int index) {
        bottom_Content.update_Preset_Recall_Mono_St(channelType,index);
    }
    @Override public void update_Preset_More_Mono_St(KSEnum.ChannelType channelType, int index) {
        bottom_Content.update_Preset_More_Mono_St(channelType,index);
    }
    @Override public void update_Preset_Omit_Mono_St(KSEnum.ChannelType channelType, int index) {
        bottom_Content.update_Preset_Omit_Mono_St(channelType,index);
    }



    /**
     * In the mini layout only global presets are handled, by the left panel using index1, and
     * other channel types are ignored; otherwise the bottom pane receives every argument.
     */
    @Override public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int index, int index1, int index2) {
        if (DeviceItem.miniVersion) {
            if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                left_content().update_Preset_Receive_Other(index1);
            }
        } else {
            bottom_Content.update_Preset_Receive_Other(channelType,index,index1,index2);
        }
    }
    /**
     * Recall always goes to the bottom pane, even in the mini layout.
     */
    @Override public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int index) {
        bottom_Content.update_Preset_Recall_Other(channelType,index);
    }
    /**
     * Follows the same mini or non-mini split as update_Preset_Receive_Other; the backup names
     * reach only the bottom pane.
     */
    @Override public void update_Preset_More_Other(KSEnum.ChannelType channelType, int index, int index1, int index2, ArrayList<String> share_BackupName) {

        if (DeviceItem.miniVersion) {
            if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                left_content().update_Preset_More_Other(index1);
            }
        } else {
            bottom_Content.update_Preset_More_Other(channelType,index,index1,index2,share_BackupName);
        }
    }

    @Override
    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int presetIndex) {

    }


    @Override public void update_QuickScene_Setup() {
        bottom_Content.update_QuickScene_Setup();
    }



    // -------usb--------
    @Override public void update_Play_allTime(ChannelItem channelItem) {
        bottom_Content.update_Play_allTime(channelItem);
    }
    @Override public void update_Play_CurrentTime(ChannelItem channelItem) {
        bottom_Content.update_Play_CurrentTime(channelItem);
    }
    @Override public void update_Play_exceptions(ChannelItem channelItem) {
        bottom_Content.update_Play_exceptions(channelItem);
    }
    @Override public void update_Play_musicList(ChannelItem channelItem) {
        bottom_Content.update_Play_musicList(channelItem);
    }
    @Override public void update_Usb_ControlBar(ChannelItem channelItem, int index) {
        bottom_Content.update_Usb_ControlBar(channelItem,index);
    }
    @Override public void update_Usb_Play(ChannelItem channelItem) {
        bottom_Content.update_Usb_Play(channelItem);
    }
    @Override public void update_Usb_Pause(ChannelItem channelItem) {
        bottom_Content.update_Usb_Pause(channelItem);
    }
    @Override public void update_doc_List(ChannelItem channelItem) {
        bottom_Content.update_doc_List(channelItem);
    }
    @Override public void update_usb_Connected() {
        bottom_Content.update_usb_Connected();
    }
    @Override public void update_main_assign(ChannelItem channelItem) {
        bottom_Content.update_main_assign(channelItem);
    }
    @Override public void update_Pan(ChannelItem channelItem) {
        bottom_Content.update_Pan(channelItem);
    }







    /**
     * The page value affects only the top bar.
     */
    @Override public void update_HomePage(int value) {
        top_content.update_HomePage(value);
    }
    @Override public void update_Fader(ChannelItem channelItem) {
        bottom_Content.update_Fader(channelItem);
    }


    //--------comm--------------
    @Override public void update_commSigns() {
        top_content.update_commSigns();
        // In the mini layout the connection button is in the left panel.
        if (DeviceItem.miniVersion) left_content().update_commSigns();
    }
    /**
     * The top pane always reloads; the bottom pane reloads only while ProHandle.update_bottom is
     * true.
     */
    @Override public void reloadDisplay() {
        top_content.reloadDisplay();
        if (ProHandle.update_bottom) {
            bottom_Content.reloadDisplay();
        }
    }

    @Override
    public void update_mac_sideBar() {

    }

    @Override
    public void update_ui_color_Brightness() {

    }

    /**
     * Same effect as reloadDisplay.
     */
    @Override public void reload_All_Show() {
        reloadDisplay();
    }

    @Override
    public void update_all_Info() {
        // Connection signs are refreshed in the top bar before the general reload; unlike
        // update_commSigns, this does not refresh the left panel.
        top_content.update_commSigns();
        reloadDisplay();
    }

    @Override
    public void update_noise(ChannelItem channelItem, int index, int value) {

    }
}
