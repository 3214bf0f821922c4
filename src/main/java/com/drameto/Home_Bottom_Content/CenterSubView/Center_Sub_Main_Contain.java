/*
 * Shows one channel's detail page: a container for the channel's type on the left and a single
 * strip on the right. Containers are built on first request, cached per type, and swapped when the
 * shown channel's type changes. updateSubUI, changeToChannel and preTouch all index
 * ProHandle.getChItemArray() and end in showChannel. Device updates from the Bottom_Basic_Contain
 * overrides go to cur_contain, the strip or both. Edits from either child go up through
 * center_sub_main_listener and return as those updates. Most forwarders dereference cur_contain
 * unchecked, so they expect a channel to have been shown.
 */
package com.drameto.Home_Bottom_Content.CenterSubView;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.Bottom_Basic_Contain;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.Home_Basic_Bar.Sub_Single_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_AUX_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_FX_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_Main_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_Monitor_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_ST_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_USB_Contain;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 通道详情页 (sub page): on the left the container for the channel's type (nav bar plus the
 * current page), on the right a single strip with previous / next buttons. Device updates are
 * passed on to the container shown and to the strip. Containers are built once per channel type
 * and kept.
 */
public class Center_Sub_Main_Contain extends Bottom_Basic_Contain implements
        Center_Basic_Contain.Center_Contain_Listener, Sub_Single_Bar.Sub_Single_Bar_Listener {

    /**
     * Implemented by this page's owner; several of these calls come back in as the device-update
     * overrides below.
     */
    public interface Center_Sub_Main_Contain_Listener {
        void homeSeekBarChange(ChannelItem channelItem);
        void channelName_Change(ChannelItem channelItem);
        void update_Homebar_mute(ChannelItem channelItem);
        /**
         * rawIndex is the channel's index in ProHandle.getChItemArray(), the same tag that
         * updateSubUI and changeToChannel take.
         */
        void topUpdateToThin(int rawIndex);
        void backHome();
    }

    /**
     * May stay null; each call through it is checked first.
     */
    private Center_Sub_Main_Contain_Listener center_sub_main_listener;

    public void setCenter_sub_main_listener(Center_Sub_Main_Contain_Listener center_sub_main_listener) {
        this.center_sub_main_listener = center_sub_main_listener;
    }

    /**
     * Null until the first showChannel; preTouch and reloadDisplay return early while it is.
     */
    private ChannelItem channelItem;                //当前通道

    /**
     * Null until the first showChannel, then always the one container added as a child and the
     * target of the forwarded updates.
     */
    private Center_Basic_Contain cur_contain;       //当前显示的容器

    /**
     * Keyed by channel type, not by container class: Mono, AESOUT and BLE each get their own
     * stereo container, separate from the AES one. Entries are never removed, so each container
     * keeps its own state across channel switches.
     */
    private Hashtable<KSEnum.ChannelType, Center_Basic_Contain> contains = new Hashtable<>();

    private Sub_Single_Bar sub_single_bar;

    public Center_Sub_Main_Contain(Context context) {
        super(context);

        // One strip serves every channel; showChannel only changes what it shows.
        sub_single_bar = new Sub_Single_Bar(context);
        addView(sub_single_bar);
        sub_single_bar.setSub_single_bar_listener(this);
    }

    /*
     每种通道类型对应的容器 (懒加载)
     */
    Center_Basic_Contain contain_By(KSEnum.ChannelType type) {
        // A cached container is returned as is, so the setup below runs once per type.
        Center_Basic_Contain contain = contains.get(type);
        if (contain != null) {
            return contain;
        }
        switch (type) {
            // For AES through Monitor the class alone decides the pages, and channelType is not
            // set here.
            case ChannelType_AES:
                contain = new Center_ST_Contain(context);
                break;
            case ChannelType_USB:
                contain = new Center_USB_Contain(context);
                break;
            case ChannelType_FX:
                contain = new Center_FX_Contain(context);
                break;
            case ChannelType_AUX:
                contain = new Center_AUX_Contain(context);
                break;
            case ChannelType_Main:
                contain = new Center_Main_Contain(context);
                break;
            case ChannelType_Monitor:
                contain = new Center_Monitor_Contain(context);
                break;
            case ChannelType_Mono:
            case ChannelType_AESOUT:
            case ChannelType_BLE:
                // No container class names these inputs. The stereo container has the pages their
                // channels are set up with (PEQ, gate, comp, copy, preset, config); it gets their
                // type before any page is built, since each page reads channelType when built.
                contain = new Center_ST_Contain(context);
                contain.channelType = type;
                break;
            case ChannelType_MTRX:
                // Matrix buses are set up like AUX buses without a GEQ (ProHandle mtrx_Init).
                contain = new Center_Basic_Contain(context);
                contain.channelType = type;
                contain.add_Sub_Peq();
                contain.add_Sub_Comp();
                contain.add_Sub_Copy();
                contain.add_Sub_Preset();
                contain.add_Sub_Config();
                contain.add_Sub_PreView();
                contain.addNavByChannelType(nav_Types(Sub_Nav_Type.Sub_Nav_Type_Peq, Sub_Nav_Type.Sub_Nav_Type_Comp,
                        Sub_Nav_Type.Sub_Nav_Type_Copy, Sub_Nav_Type.Sub_Nav_Type_Preset,
                        Sub_Nav_Type.Sub_Nav_Type_Config, Sub_Nav_Type.Sub_Nav_Type_Preview));
                break;
            case ChannelType_DCA:
                // Center_Basic_Contain always shows the DCA page for a DCA channel.
                contain = new Center_Basic_Contain(context);
                contain.channelType = type;
                contain.add_Sub_Dca();
                contain.addNavByChannelType(nav_Types(Sub_Nav_Type.Sub_Nav_Type_Dca));
                break;
            default:
                // None and CUE: Center_Basic_Contain shows the blank page.
                contain = new Center_Basic_Contain(context);
                contain.channelType = type;
                contain.add_Sub_Blank();
                contain.addNavByChannelType(nav_Types(Sub_Nav_Type.Sub_Nav_Type_None));
                break;
        }
        // Every container reports to this page, and caching under the requested type makes later
        // calls return this same instance.
        contain.setContain_listener(this);
        contains.put(type, contain);
        return contain;
    }

    /* The same entries as the add_Sub_ calls above, in the same order, for the nav bar. */
    private ArrayList<Sub_Nav_Type> nav_Types(Sub_Nav_Type... types) {
        // The list keeps the argument order, and an empty call gives an empty list.
        ArrayList<Sub_Nav_Type> nav_types = new ArrayList<>();
        for (Sub_Nav_Type type : types) {
            nav_types.add(type);
        }
        return nav_types;
    }

    /**
     * Builds ahead of the first push the container of every channel type the device has, and has
     * each build its pages.
     */
    public void lazy_load() {
        ArrayList<ChannelItem> items = ProHandle.getChItemArray();
        for (int i = 0; i < items.size(); i++) {
            KSEnum.ChannelType type = items.get(i).channelType;
            // Types already in the table are skipped, so a repeat call builds and preloads only
            // types added since. A type seen first through showChannel is never preloaded here.
            if (!contains.containsKey(type)) {
                contain_By(type).lazy_load();
            }
        }
    }

    /**
     * Called on a push from the home page: always shows the channel, even the one shown last time,
     * and narrows the top navigation to it.
     */
    public void updateSubUI(int tag) {
        ArrayList<ChannelItem> items = ProHandle.getChItemArray();
        // An out-of-range tag does nothing: no channel change and no top-bar call.
        if (tag < 0 || tag >= items.size()) return;

        showChannel(items.get(tag));
        if (center_sub_main_listener != null) {
            center_sub_main_listener.topUpdateToThin(tag);
        }
    }

    /**
     * Switches to the channel at tag (its index in ProHandle.getChItemArray(), as rawIndex). The
     * narrow top navigation calls this on every move, so the channel already shown is skipped.
     */
    public void changeToChannel(int tag) {
        ArrayList<ChannelItem> items = ProHandle.getChItemArray();
        if (tag < 0 || tag >= items.size()) return;
        // An identity check on the ChannelItem object; a repeat of the shown channel neither
        // refills the views nor calls topUpdateToThin.
        if (items.get(tag) == channelItem) return;

        showChannel(items.get(tag));
        // Keeps the top navigation, and the channel the home page returns to, in step.
        if (center_sub_main_listener != null) {
            center_sub_main_listener.topUpdateToThin(tag);
        }
    }

    private void showChannel(ChannelItem item) {
        // Stored first; preTouch steps from its rawIndex and reloadDisplay refills from it.
        channelItem = item;

        Center_Basic_Contain contain = contain_By(item.channelType);
        // Two channels of the same type share the container already shown, so no views move and no
        // layout runs. Only a type change swaps the child.
        if (contain != cur_contain) {
            if (cur_contain != null) {
                removeView(cur_contain);
            }
            addView(contain);
            cur_contain = contain;
            // layoutSubviews sizes cur_contain, so it must run after cur_contain is set, or the
            // new container stays unframed.
            layoutSubviews();
        }
        // The container picks the page (the last one used, if it has it) and fills it.
        cur_contain.updateChannelDataDispaly(item);
        sub_single_bar.updateDispalyBy(item);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // As on the home page: the strip keeps right_single_barW on the right, the container gets
        // the rest. The container leaves the top of its left column free for the left top bar.
        org_x = 0;
        org_y = 0;
        // Example: width 1200, right_single_barW 200 and app_mini_space 10 give the container 990
        // wide, and the strip x 1000 and width 200.
        size_w = width - UILogic.right_single_barW - UILogic.app_mini_space;
        size_h = height - UILogic.app_mini_space;
        // Before the first channel only the strip is placed.
        if (cur_contain != null) {
            cur_contain.setFrame_2(org_x, org_y, size_w, size_h);
        }

        org_x = size_w + UILogic.app_mini_space;
        size_w = width - org_x;
        sub_single_bar.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /*
     ---------------------------------设备数据刷新: 交给当前容器和单通道条---------------------------------
     */
    @Override
    public void updateHomeSeekBar(ChannelItem channelItem, RouterItem routerItem) {
        // The container gets the router as well, while the strip needs only the channel.
        cur_contain.updateHomeSeekBar(channelItem, routerItem);
        sub_single_bar.update_homeBar_SeekBar(channelItem);
    }

    @Override
    public void updateHomeBarName(ChannelItem channelItem) {
        sub_single_bar.update_homeBar_ChannelName(channelItem);
    }

    @Override
    public void updateHomeSolo(ChannelItem channelItem) {
        sub_single_bar.updateSoloState(channelItem);
    }

    @Override
    public void updateHomeBar(ChannelItem channelItem) {
        // This update carries no router, so the current global ProHandle.curRouterItem is used.
        sub_single_bar.updateDispaly(channelItem);
        cur_contain.updateHomeSeekBar(channelItem, ProHandle.curRouterItem);
    }

    @Override
    public void paramDefault() {
        cur_contain.paramDefault();
    }

    @Override
    public void update_Usb_Play(ChannelItem channelItem) {
        cur_contain.update_Usb_Play(channelItem);
    }

    @Override
    public void update_Usb_Pause(ChannelItem channelItem) {
        cur_contain.update_Usb_Pause(channelItem);
    }

    @Override
    public void update_AllHomeBar_Mute() {
        // No channel is given, so the strip redraws its mute from the model.
        sub_single_bar.update_Homebar_Mute();
    }

    @Override
    public void update_HomeBar_Mute(ChannelItem channelItem) {
        sub_single_bar.update_Homebar_Mute(channelItem);
        // The container is told too, since mute can show on its pages as well as on the strip.
        cur_contain.update_Mute(channelItem);
    }

    @Override
    public void update_doc_List(ChannelItem channelItem) {
        cur_contain.update_doc_List(channelItem);
    }

    @Override
    public void update_usb_Connected() {
        cur_contain.update_usb_Connected();
    }

    @Override
    public void update_Gate_Slider(ChannelItem channelItem, int index) {
        cur_contain.update_Gate_Slider(channelItem, index);
    }

    @Override
    public void update_Gate_Btn(ChannelItem channelItem, int index) {
        cur_contain.update_Gate_Btn(channelItem, index);
        sub_single_bar.update_GateState(channelItem);
        // A linked pair changes together, so the partner that getSide_ChannelItem returns is
        // refreshed on the strip too.
        if (channelItem.config_link) {
            sub_single_bar.update_GateState(ProHandle.getSide_ChannelItem(channelItem));
        }
    }

    @Override
    public void update_Comp_Slider(ChannelItem channelItem, int index) {
        cur_contain.update_Comp_Slider(channelItem, index);
    }

    @Override
    public void update_Comp_Btn(ChannelItem channelItem, int index) {
        cur_contain.update_Comp_Btn(channelItem, index);
        // Only the strip's comp indicator depends on this, not the sliders.
        sub_single_bar.update_homeBar_Comp(channelItem);
    }

    @Override
    public void update_Comp_CompElect(ChannelItem channelItem) {
        cur_contain.update_Comp_CompElect(channelItem);
    }

    @Override
    public void update_Setup(ChannelItem channelItem, int index) {
        cur_contain.update_Setup(channelItem, index);
        // Also redraws the strip when it shows the linked side.
        sub_single_bar.updateDispaly(channelItem);
    }

    @Override
    public void update_Geq_SeekBar(ChannelItem channelItem, int index) {
        cur_contain.update_Geq_SeekBar(channelItem, index);
    }

    @Override
    public void update_Geq_Btn(ChannelItem channelItem, int index) {
        cur_contain.update_Geq_Btn(channelItem, index);
    }

    @Override
    public void update_RecBus_Btn(ChannelItem channelItem, int index) {
        cur_contain.update_RecBus_Btn(channelItem, index);
    }

    @Override
    public void update_RecState(ChannelItem channelItem) {
        cur_contain.update_RecState(channelItem);
    }

    @Override
    public void update_RecTime(ChannelItem channelItem) {
        cur_contain.update_RecTime(channelItem);
    }

    @Override
    public void update_Play_musicList(ChannelItem channelItem) {
        cur_contain.update_Play_musicList(channelItem);
    }

    @Override
    public void update_Play_CurrentTime(ChannelItem channelItem) {
        cur_contain.update_Play_CurrentTime(channelItem);
    }

    @Override
    public void update_Play_allTime(ChannelItem channelItem) {
        cur_contain.update_Play_allTime(channelItem);
    }

    @Override
    public void update_Play_exceptions(ChannelItem channelItem) {
        cur_contain.update_Play_exceptions(channelItem);
    }

    @Override
    public void update_EffectType(ChannelItem channelItem) {
        cur_contain.update_EffectType(channelItem);
    }

    @Override
    public void update_Effect_Btn(ChannelItem channelItem) {
        cur_contain.update_Effect_Btn(channelItem);
    }

    @Override
    public void update_Effect_Slider(ChannelItem channelItem, int index, float value) {
        cur_contain.update_Effect_Slider(channelItem, index, value);
    }

    @Override
    public void update_EffectHlpf_Slider(ChannelItem channelItem, int index) {
        cur_contain.update_EffectHlpf_Slider(channelItem, index);
    }

    @Override
    public void update_Peq_Curve(ChannelItem channelItem, KSEnum.PeqHandleType type) {
        cur_contain.update_Peq_Curve(channelItem, type);
        sub_single_bar.update_homeBar_Peq(channelItem);
        // The Main pair shares one PEQ, as on the home page.
        if (channelItem.config_link || channelItem.channelType == KSEnum.ChannelType.ChannelType_Main) {
            sub_single_bar.update_homeBar_Peq(ProHandle.getSide_ChannelItem(channelItem));
        }
    }

    @Override
    public void update_Peq_Btn(ChannelItem channelItem, int index) {
        cur_contain.update_Peq_Btn(channelItem, index);
        sub_single_bar.update_homeBar_Peq(channelItem);
        sub_single_bar.update_peqByPass(channelItem);
        // Same rule as update_Peq_Curve: a link or the Main pair also refreshes the partner's PEQ
        // and bypass on the strip.
        if (channelItem.config_link || channelItem.channelType == KSEnum.ChannelType.ChannelType_Main) {
            ChannelItem side_item = ProHandle.getSide_ChannelItem(channelItem);
            sub_single_bar.update_homeBar_Peq(side_item);
            sub_single_bar.update_peqByPass(side_item);
        }
    }

    @Override
    public void update_Usb_ControlBar(ChannelItem channelItem, int index) {
        cur_contain.update_Usb_ControlBar(channelItem, index);
    }

    @Override
    public void update_Copy_Display(ChannelItem channelItem, int index) {
        cur_contain.update_Copy_Display(channelItem, index);
        // A copy can change any setting of the channel, so the strip is redrawn in full.
        sub_single_bar.updateDispaly(channelItem);
    }

    @Override
    public void update_dcaMute(ChannelItem channelItem) {
        cur_contain.update_Dca_Mute(channelItem);
        // A DCA mute changes how its members' mute looks.
        sub_single_bar.update_Homebar_Mute();
    }

    @Override
    public void update_dcaCheck(ChannelItem channelItem, int dcaIndex) {
        // As with a DCA mute, the strip's mute is redrawn from the model.
        cur_contain.update_dcaCheck(channelItem, dcaIndex);
        sub_single_bar.update_Homebar_Mute();
    }

    @Override
    public void reloadDisplay() {
        // showChannel sets channelItem and cur_contain together, so this check also keeps
        // cur_contain non-null below.
        if (channelItem == null) return;
        cur_contain.updateChannelDataDispaly(channelItem);
        sub_single_bar.updateChannelDispaly();
    }

    @Override
    public void update_QuickScene_Setup() {
        cur_contain.update_QuickScene_Setup();
    }

    /* The mono / ST preset lists reach only the container of that type. */
    @Override
    public void update_Preset_Receive_Mono_St(KSEnum.ChannelType channelType, int presetId) {
        // Compared by type: a list for one type reaches only a container whose channelType
        // matches. A different channel type shown means the update is dropped.
        if (cur_contain.channelType == channelType) {
            cur_contain.update_Preset_Receive_Mono_St(presetId);
        }
    }

    @Override
    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int presetId) {
        if (cur_contain.channelType == channelType) {
            cur_contain.update_Preset_Recall_Mono_St(channelType, presetId);
        }
    }

    @Override
    public void update_Preset_Omit_Mono_St(KSEnum.ChannelType channelType, int presetId) {
        if (cur_contain.channelType == channelType) {
            cur_contain.update_Preset_Omit_Mono_St(presetId);
        }
    }

    @Override
    public void update_Preset_More_Mono_St(KSEnum.ChannelType channelType, int presetId) {
        if (cur_contain.channelType == channelType) {
            cur_contain.update_Preset_More_Mono_St(presetId);
        }
    }

    @Override
    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int presetType, int presetBankId, int presetId) {
        // These kinds carry their channel type with them and are passed on without the type check
        // above.
        cur_contain.update_Preset_Receive_Other(channelType, presetType, presetBankId, presetId);
    }

    @Override
    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int presetType) {
        cur_contain.update_Preset_Recall_Other(channelType, presetType);
    }

    @Override
    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int presetType, int deviceType, int configType, ArrayList<String> names) {
        cur_contain.update_Preset_More_Other(channelType, presetType, deviceType, configType, names);
    }

    @Override
    public void update_homeElect(ChannelItem channelItem) {
        sub_single_bar.update_homeBar_electric(channelItem);
    }

    @Override
    public void update_main_assign(ChannelItem channelItem) {
        cur_contain.update_main_assign(channelItem);
    }

    @Override
    public void update_Comm_EffectTypes() {
        cur_contain.update_Comm_EffectTypes();
    }

    @Override
    public void update_Fader(ChannelItem channelItem) {
        sub_single_bar.update_Fader(channelItem);
    }

    @Override
    public void update_Pan(ChannelItem channelItem) {
        // Goes through panChange, so a device pan and a user pan redraw the same two views.
        panChange(channelItem);
    }

    /*
     ---------------------------------单通道条---------------------------------
     */
    @Override
    public void preTouch(Boolean isToPre) {
        // Without a shown channel there is no position to step from.
        if (channelItem == null) return;
        // Steps to the previous or next channel, past the empty slots; nothing at either end.
        ArrayList<ChannelItem> items = ProHandle.getChItemArray();
        // Example: from rawIndex 5 going forward, with item 6 of type None and item 7 a channel,
        // the loop stops at 7. From the last channel it stops at items.size(), and going back from
        // 0 it stops at -1; changeToChannel ignores both.
        int index = channelItem.rawIndex;
        do {
            index = isToPre ? index - 1 : index + 1;
        } while (index >= 0 && index < items.size()
                && items.get(index).channelType == KSEnum.ChannelType.ChannelType_None);

        changeToChannel(index);
    }

    @Override
    public void onMuteTouch(ChannelItem channelItem) {
        // Comes back through update_HomeBar_Mute.
        update_Homebar_mute(channelItem);
    }

    /**
     * Comes from the strip and from the container's config page alike; both views are redrawn
     * from the model.
     */
    @Override
    public void panChange(ChannelItem channelItem) {
        // Both views are redrawn from the model, whichever side started the change; nothing is
        // sent upward.
        sub_single_bar.pan_Change(channelItem);
        cur_contain.update_Pan(channelItem);
    }

    @Override
    public void homeSeekBarChange(ChannelItem channelItem) {
        // The owner tells the top bar and comes back through updateHomeBar.
        if (center_sub_main_listener != null) {
            center_sub_main_listener.homeSeekBarChange(channelItem);
        }
    }

    /*
     ---------------------------------容器回调---------------------------------
     */
    @Override
    public void compByPassState_Change(ChannelItem channelItem) {
        // A comp bypass change in the container only touches the strip's comp indicator.
        sub_single_bar.update_homeBar_Comp(channelItem);
    }

    @Override
    public void channelName_Change(ChannelItem channelItem) {
        // Comes back through updateHomeBarName.
        if (center_sub_main_listener != null) {
            center_sub_main_listener.channelName_Change(channelItem);
        }
    }

    @Override
    public void linkState_Change(ChannelItem channelItem) {
        // Linking copies settings between the pair, so the strip is redrawn as a whole.
        sub_single_bar.updateChannelDispaly();
    }

    @Override
    public void phantom48v_Change(ChannelItem channelItem) {
        sub_single_bar.update_48vState(channelItem);
    }

    @Override
    public void peqByPass_Change(ChannelItem channelItem) {
        // Refreshes both PEQ displays of the strip, as update_Peq_Btn does for a device change.
        sub_single_bar.update_homeBar_Peq(channelItem);
        sub_single_bar.update_peqByPass(channelItem);
    }

    @Override
    public void copy_Change(ChannelItem channelItem) {
        sub_single_bar.updateChannelDispaly();
    }

    @Override
    public void update_Homebar_mute(ChannelItem channelItem) {
        // Shared by the strip (through onMuteTouch) and the container. Nothing is redrawn here
        // until the owner's update arrives.
        if (center_sub_main_listener != null) {
            center_sub_main_listener.update_Homebar_mute(channelItem);
        }
    }

    @Override
    public void gateByPass_Change(ChannelItem channelItem) {
        sub_single_bar.update_GateState(channelItem);
    }

    @Override
    public void homeSeek_Router(ChannelItem channelItem) {
        // Router fader moves take the same path upward as a strip fader change.
        homeSeekBarChange(channelItem);
    }

    @Override
    public void backHome() {
        // Leaving is the owner's job; this page keeps its containers and current channel for the
        // next push.
        if (center_sub_main_listener != null) {
            center_sub_main_listener.backHome();
        }
    }
}
