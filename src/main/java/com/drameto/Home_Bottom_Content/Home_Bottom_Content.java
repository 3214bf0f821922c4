/*
 * Holds two interchangeable content panes, a home pane and a sub pane built once and reused, and
 * sends UI updates to whichever one is showing. The cur_main_contain field tracks the attached
 * pane. pushToSubCenter swaps home out for the sub pane, and back_Home swaps it back; each swap
 * also writes SetupItem.page_type so other code can tell which page is up. Events from both panes
 * and from the left top bar go upward through the optional delegate. The many update_ methods take
 * outside data changes and pass them down to the current pane. layoutSubviews frames the panes and
 * writes shared popup and top bar sizes into UILogic statics.
 */
package com.drameto.Home_Bottom_Content;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.Bottom_Basic_Contain;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Sub_Main_Contain;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Contain_Main;
import com.drameto.Home_Bottom_Content.Home_Left_TopBar.Home_Left_TopBar;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Home_Bottom_Content extends Basic_View {

    /**
     * Callbacks to the owner of this view. backHome, muteGroup, routTypeChange and topUpdateToThin
     * are skipped when no delegate is set; homeSeekBarChange is called directly through
     * home_SeekBar_Change.
     */
    public interface Home_Bottom_Content_Listener {
        public void homeSeekBarChange (ChannelItem channelItem);
        public void topUpdateToThin (int tag);
        public void backHome();
        public void muteGroup();
        public void routTypeChange();
    }
    private Home_Bottom_Content_Listener delegate;
    public void setDelegate (Home_Bottom_Content_Listener delegate) {
        this.delegate = delegate;
    }
    /**
     * Home pane, created in the constructor and kept for the life of this view; it is detached and
     * reattached rather than rebuilt.
     */
    private Home_Contain_Main home_contain_main;

    private Home_Left_TopBar home_left_topBar;

    private Center_Sub_Main_Contain center_sub_main_contain;

    /**
     * The pane now attached, always either home_contain_main or center_sub_main_contain. Every
     * update_ forwarder below targets it, so an update reaches only the visible pane.
     */
    private Bottom_Basic_Contain cur_main_contain;

    public Home_Bottom_Content(Context context) {
        super(context);

        home_contain_main = new Home_Contain_Main(context);
        addView(home_contain_main);
        // Starts on the home page, so the page type flag is set to match before any listener can
        // fire.
        cur_main_contain = home_contain_main;
        SetupItem.page_type = KSEnum.Show_Page_Type.Show_Page_Home;

        home_left_topBar = new Home_Left_TopBar(context);
        addView(home_left_topBar);
        home_left_topBar.setHome_Left_TopBar_Listener(new Home_Left_TopBar.Home_Left_TopBar_Listener() {
            @Override
            public void backHome() {
                back_Home();
            }

            // Asks for confirmation before resetting to defaults. cur_main_contain is read inside
            // confirm(), so the reset goes to whichever pane is current when the user confirms,
            // not when the dialog opened.
            @Override
            public void toDefault() {
                Confirm_Operation confirm = ProHandle.confirm();
                confirm.setDetail(R.string.home_022);
                // Uses the popup size published by the last layoutSubviews pass; before the first
                // layout those statics hold whatever UILogic started with.
                show_Dialog(confirm, UILogic.tip_popW, UILogic.tip_popH);
                confirm.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        cur_main_contain.paramDefault();
                    }

                    // Cancelling only closes the dialog; nothing is reset.
                    @Override
                    public void cancel() {
                    }
                });

            }

            @Override
            public void muteGroup() {
                if (delegate != null) {
                    delegate.muteGroup();
                }
            }
        });

        home_contain_main.setDelegate(new Home_Contain_Main.Home_Contain_Main_Listener() {
            @Override
            public void homeSeekBarChange(ChannelItem channelItem) {
                home_SeekBar_Change(channelItem);
            }

            @Override
            public void pushToSubCenter(int tag) {
                // The constructor has already built the sub pane, so this returns the same cached
                // instance on every push instead of creating a new one.
                center_sub_main_contain = sub_Main_Contain();

                self.removeView(home_contain_main);
                self.addView(center_sub_main_contain);
                // The sub pane is framed here with the current bounds because layoutSubviews only
                // frames the home pane and the top bar.
                center_sub_main_contain.setFrame_2(0,0,self.getWidth(),self.getHeight());
                // Called after the frame is set; the tag from the home pane picks what the sub
                // pane shows.
                center_sub_main_contain.updateSubUI(tag);
                // From here on, every forwarded update goes to the sub pane until back_Home runs.
                cur_main_contain = center_sub_main_contain;
                SetupItem.page_type = KSEnum.Show_Page_Type.Show_Page_Sub;
            }

            @Override
            public void routTypeChange() {
                if (delegate != null) {
                    delegate.routTypeChange();
                }
            }

        });

        // Builds and wires the sub pane at construction time and runs its lazy_load, so the first
        // push to the sub page does not have to create it.
        sub_Main_Contain().lazy_load();
    }


    // Returns true if the sub page was showing and the home page has been restored
    boolean back_Home () {
        // A reference comparison. If home is already showing, nothing changes, delegate.backHome
        // is not fired, and the result is false.
        if (cur_main_contain != home_contain_main) {
            self.removeView(center_sub_main_contain);
            self.addView(home_contain_main);
            cur_main_contain = home_contain_main;
            // While the sub pane was current, updates went only to it, so the home pane is
            // reloaded to show state it missed while detached.
            cur_main_contain.reloadDisplay();

            if (delegate != null) {
                delegate.backHome();
            }
            SetupItem.page_type = KSEnum.Show_Page_Type.Show_Page_Home;
            return true;
        }
        return false;
    }

    /**
     * Ends the whole app process: it kills its own pid, then calls System.exit as a second path.
     * Nothing is saved here first.
     */
    public void top_Right_Back () {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    /**
     * Lazy getter. The first call creates the sub pane and attaches its listener; later calls
     * return that same instance unchanged.
     */
    Center_Sub_Main_Contain sub_Main_Contain () {
        if (center_sub_main_contain == null) {
            center_sub_main_contain = new Center_Sub_Main_Contain(context);
            center_sub_main_contain.setCenter_sub_main_listener(new Center_Sub_Main_Contain.Center_Sub_Main_Contain_Listener() {
                @Override
                public void homeSeekBarChange(ChannelItem channelItem) {
                    // A seek change from the sub pane both notifies the delegate and refreshes the
                    // bar on the current pane, which is the sub pane while it is showing.
                    home_SeekBar_Change(channelItem);
                    updateHomeBar(channelItem);
                }

                @Override
                public void channelName_Change(ChannelItem channelItem) {
                    cur_main_contain.updateHomeBarName(channelItem);
                }

                @Override
                public void update_Homebar_mute(ChannelItem channelItem) {
                    update_HomeBar_Mute(channelItem);
                }

                @Override
                public void topUpdateToThin(int tag) {
                    if (delegate != null) {
                        delegate.topUpdateToThin(tag);
                    }
                }

                @Override
                public void backHome() {
                    back_Home();
                }

            });
        }
        return center_sub_main_contain;
    }

    /**
     * Shared by both panes' listeners so every seek change reaches the owner by one path.
     */
    public void home_SeekBar_Change (ChannelItem channelItem) {
        delegate.homeSeekBarChange(channelItem);
    }

    public void updateHomeBar (ChannelItem channelItem) {
        cur_main_contain.updateHomeBar(channelItem);
    }

    /**
     * Forwards the mute refresh for all bars to the current pane only.
     */
    public void update_AllHomeBar_Mute () { cur_main_contain.update_AllHomeBar_Mute();}




    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Publishes sizes into UILogic statics that other views read. For example, width 1600
        // gives left_top_barW 160, and height 900 gives tip_popH 300 and tip_popW 600.
        // left_top_barH is the ratio times the height, truncated by the int cast.
        UILogic.left_top_barW = width/10;
        UILogic.left_top_barH = (int)(UILogic.home_left_topH_Ratio*height);

        UILogic.tip_popH = height/3;
        UILogic.tip_popW = UILogic.tip_popH*2;

        // The inherited org_x, org_y, size_w and size_h are reused as scratch values, first for
        // the full-size home frame and then for the top bar frame.
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height;
        home_contain_main.setFrame_2(org_x,org_y,size_w,size_h);

        // In the mini version the top bar gets no frame from this method.
        if (!DeviceItem.miniVersion) {
            size_w = UILogic.left_top_barW;
            size_h = UILogic.left_top_barH;
            home_left_topBar.setFrame_2(org_x, org_y, size_w, size_h);
        }

    }

    public void reloadDisplay () {
        // Only the current pane reloads; the other one catches up when it becomes current
        // (back_Home reloads home).
        cur_main_contain.reloadDisplay();
    }


    public void changeToChannel (int tag) {
        // Targets the sub pane directly whether or not it is showing; the constructor has already
        // created it.
        center_sub_main_contain.changeToChannel(tag);
    }

    public void scro_To_Page (int tag) {
        // Sets the shared ProHandle.cancel_task flag before passing the scroll on to the current
        // pane.
        ProHandle.cancel_task = true;
        cur_main_contain.scro_To_Page(tag);
    }

    public void routTypeChange () {
        // Goes to the home pane even while the sub pane is showing, unlike the cur_main_contain
        // forwarders.
        home_contain_main.routTypeChange();
    }



    /**
     * Like routTypeChange, this goes to the home pane regardless of which pane is current.
     */
    public void selecteToBar (int tag) {home_contain_main.selecteToBar(tag);}

    /**
     * From here down, each update_ method passes its arguments unchanged to the current pane and
     * adds no logic of its own.
     */
    public void update_homeSeek (ChannelItem channelItem, RouterItem routerItem) {
        cur_main_contain.updateHomeSeekBar(channelItem,routerItem);
    }

    public void update_homeSolo (ChannelItem channelItem) {
        cur_main_contain.updateHomeSolo(channelItem);
    }

    public void update_HomeBar_Mute (ChannelItem channelItem) {
        cur_main_contain.update_HomeBar_Mute(channelItem);
    }


    public void update_Gate_Slider (ChannelItem channelItem, int Param_Type) {
        cur_main_contain.update_Gate_Slider(channelItem,Param_Type);
    }

    public void update_Gate_Btn (ChannelItem channelItem, int Param_Type) {
        cur_main_contain.update_Gate_Btn(channelItem,Param_Type);
    }

    public void update_Comp_Slider (ChannelItem channelItem, int Param_Type) {
        cur_main_contain.update_Comp_Slider(channelItem,Param_Type);
    }

    public void update_Comp_Btn (ChannelItem channelItem, int Param_Type) {
        cur_main_contain.update_Comp_Btn(channelItem,Param_Type);
    }

    public void update_Comp_CompElect (ChannelItem channelItem) {
        cur_main_contain.update_Comp_CompElect(channelItem);
    }

    public void update_Setup (ChannelItem channelItem,int Param_Type) {
        cur_main_contain.update_Setup(channelItem,Param_Type);
    }

    public void update_Geq_SeekBar (ChannelItem channelItem,int Param_Type) {
        cur_main_contain.update_Geq_SeekBar(channelItem,Param_Type);
    }

    public void update_Geq_Btn (ChannelItem channelItem,int Param_Type) {
        cur_main_contain.update_Geq_Btn(channelItem,Param_Type);
    }

    public void update_RecBus_Btn (ChannelItem channelItem,int bus_tag) {
        cur_main_contain.update_RecBus_Btn(channelItem,bus_tag);
    }

    public void update_RecState (ChannelItem channelItem) {
        cur_main_contain.update_RecState(channelItem);
    }

    public void update_RecTime (ChannelItem channelItem) {
        cur_main_contain.update_RecTime(channelItem);
    }

    public void update_EffectType (ChannelItem channelItem) {
        cur_main_contain.update_EffectType(channelItem);
    }

    public void update_Effect_Btn (ChannelItem channelItem) {
        cur_main_contain.update_Effect_Btn(channelItem);
    }

    public void update_Effect_Slider (ChannelItem channelItem, int Param_Type, float value) {
        cur_main_contain.update_Effect_Slider(channelItem,Param_Type,value);
    }

    public void update_EffectHlpf_Slider (ChannelItem channelItem,int Param_Type) {
        cur_main_contain.update_EffectHlpf_Slider(channelItem,Param_Type);
    }

    public void update_Peq_Curve (ChannelItem channelItem, KSEnum.PeqHandleType peqHandleType) {cur_main_contain.update_Peq_Curve(channelItem, peqHandleType);}

    public void update_Peq_Btn (ChannelItem channelItem,int Param_Type) {
        cur_main_contain.update_Peq_Btn(channelItem,Param_Type);
    }

    public void update_Copy_Display (ChannelItem channelItem,int Param_Type) {
        cur_main_contain.update_Copy_Display(channelItem,Param_Type);
    }

    public void update_dcaCheck (ChannelItem channelItem,int dcaTag) {
        cur_main_contain.update_dcaCheck(channelItem,dcaTag);
    }

    public void update_dcaMute (ChannelItem channelItem) {
        cur_main_contain.update_dcaMute(channelItem);
    }

    public void update_Play_allTime (ChannelItem channelItem) {
        cur_main_contain.update_Play_allTime(channelItem);
    }

    public void update_Play_CurrentTime (ChannelItem channelItem) {
        cur_main_contain.update_Play_CurrentTime(channelItem);
    }

    public void update_Play_exceptions (ChannelItem channelItem) {
        cur_main_contain.update_Play_exceptions(channelItem);
    }

    public void update_Play_musicList (ChannelItem channelItem) {
        cur_main_contain.update_Play_musicList(channelItem);
    }

    public void update_Usb_ControlBar (ChannelItem channelItem, int tag) {
        cur_main_contain.update_Usb_ControlBar(channelItem,tag);
    }

    public void update_Usb_Play (ChannelItem channelItem) {
        cur_main_contain.update_Usb_Play(channelItem);
    }

    public void update_Usb_Pause (ChannelItem channelItem) {
        cur_main_contain.update_Usb_Pause(channelItem);
    }

    public void update_doc_List (ChannelItem channelItem) {
        cur_main_contain.update_doc_List(channelItem);
    }

    public void update_homeElect (ChannelItem channelItem) {
        cur_main_contain.update_homeElect(channelItem);
    }

    /**
     * The preset methods come in _Mono_St and _Other forms keyed by channel type and tag; each
     * form is forwarded unchanged to the current pane.
     */
    public void update_Preset_Receive_Mono_St (KSEnum.ChannelType channelType, int tag) {
        cur_main_contain.update_Preset_Receive_Mono_St(channelType,tag);
    }

    public void update_Preset_Recall_Mono_St (KSEnum.ChannelType channelType, int tag) {
        cur_main_contain.update_Preset_Recall_Mono_St(channelType,tag);
    }

    public void update_Preset_More_Mono_St (KSEnum.ChannelType channelType, int tag) {
        cur_main_contain.update_Preset_More_Mono_St(channelType,tag);
    }

    public void update_Preset_Omit_Mono_St (KSEnum.ChannelType channelType, int tag) {
        cur_main_contain.update_Preset_Omit_Mono_St(channelType,tag);
    }



    /**
     * The _Other receive variant also carries a row and a list count, which reach the pane
     * untouched.
     */
    public void update_Preset_Receive_Other (KSEnum.ChannelType channelType, int tag, int row,int list_num) {
        cur_main_contain.update_Preset_Receive_Other(channelType,tag,row,list_num);
    }

    public void update_Preset_Recall_Other (KSEnum.ChannelType channelType, int tag) {
        cur_main_contain.update_Preset_Recall_Other(channelType,tag);
    }

    /**
     * Hands the pane both the original row and the new row together with the saveNames list, all
     * as given.
     */
    public void update_Preset_More_Other (KSEnum.ChannelType channelType, int tag, int original_row, int row, ArrayList<String> saveNames) {
        cur_main_contain.update_Preset_More_Other(channelType,tag,original_row,row,saveNames);
    }

    public void update_QuickScene_Setup () {
        cur_main_contain.update_QuickScene_Setup();
    }

    public void update_usb_Connected () {
        cur_main_contain.update_usb_Connected();
    }

    public void update_main_assign (ChannelItem channelItem) {
        cur_main_contain.update_main_assign(channelItem);
    }

    public void update_Comm_EffectTypes () {
        cur_main_contain.update_Comm_EffectTypes();
    }

    public void update_Pan (ChannelItem channelItem) {
        cur_main_contain.update_Pan(channelItem);
    }

    /**
     * The last forwarder; like the rest, it only reaches the pane that is attached at the time of
     * the call.
     */
    public void update_Fader (ChannelItem channelItem) {
        cur_main_contain.update_Fader(channelItem);
    }

}
