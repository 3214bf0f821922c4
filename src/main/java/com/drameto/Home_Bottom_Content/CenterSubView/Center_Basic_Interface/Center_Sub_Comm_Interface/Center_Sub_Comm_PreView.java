/*
 * Runs the preview panel, which shows a channel's processing blocks: config, PEQ, gate, GEQ,
 * compressor, effect and route assign. Any of these blocks may be null. showSubView, on the UI
 * thread, makes this object the sub-delegate of the comp, config and gate key views and the
 * delegate of route assign. It then sets load_ok and replays a pending reloadDisplay.
 * reloadDisplay gives the current channelItem to each block that exists. The update_ methods pass
 * cached-value changes to the matching block's keyView. The sub_ callbacks coming up from the
 * blocks are passed on to sub_Delegate when one is set.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.PreView.PreView_Block_RouteAssign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_PreView;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_View;

public class Center_Sub_Comm_PreView extends Center_Sub_Basic_PreView implements Center_Sub_Basic_View.Center_Sub_Basic_Listener, PreView_Block_RouteAssign.PreView_RouteAssign_Listener {

    public Center_Sub_Comm_PreView(Context context) {
        super(context);
    }

    //================================================================================
    // MARK:  显示 以及 刷新显示信息
    //================================================================================

    protected void showSubView() {
        // The context must be an Activity; the thread only posts the setup to the UI thread.
        final Activity activity = (Activity)getContext();
        // Inside the anonymous Runnable, this would mean the Runnable, so the panel is captured as
        // self for the delegate calls.
        final Center_Sub_Comm_PreView self=this;
        Thread t=new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Center_Sub_Comm_PreView.super.showSubView();
                        // Only the comp, config and gate key views and route assign are wired to
                        // this object; the PEQ, GEQ and effect blocks are not. Each wiring step
                        // checks for null, since a block may not exist.
                        if(block_Comp !=null){
                            block_Comp.keyView.setSub_Delegate(self);
                        }
                        if(block_Config !=null){
                            block_Config.keyView.setSub_Delegate(self);
                        }
                        if(block_Gate !=null){
                            block_Gate.keyView.setSub_Delegate(self);
                        }
                        if(block_RouteAssign !=null){
                            block_RouteAssign.setDelegate(self);
                        }

                        // load_ok is set after the delegates are wired, and before the refresh
                        // that depends on it.
                        load_ok=true;
                        layoutSubviews();
                        if(need_update){
                            reloadDisplay();
                        }
                    }
                });
            }
        });
        t.start();
    }


    public void layoutSubviews() {
        super.layoutSubviews();
    }


    public void reloadDisplay(){

        // Setting need_update before the check lets showSubView replay a refresh asked for before
        // loading.
        need_update=true;
        if(!load_ok){
            return;
        }
        // After the base refresh, each block that exists is given the current channelItem; null
        // blocks are skipped.
        super.reloadDisplay();
        if(block_Config != null){
            block_Config.setChannelItem(channelItem);
        }
        if(block_PEQ != null){
            block_PEQ.setChannelItem(channelItem);
        }
        if(block_Gate != null){
            block_Gate.setChannelItem(channelItem);
        }
        if(block_Geq != null){
            block_Geq.setChannelItem(channelItem);
        }
        if(block_Comp != null){
            block_Comp.setChannelItem(channelItem);
        }
        if(block_Effect != null){
            block_Effect.setChannelItem(channelItem);
        }
        if(block_RouteAssign != null){
            block_RouteAssign.setChannelItem(channelItem);
        }
    }
    //================================================================================
    // MARK:  Route Assign ======
    //================================================================================
    public void updateHomeSeekBar(ChannelItem channelItem, RouterItem routerItem){
        // Needs the channel to pass canUpdate, a non-null routerItem and an existing route-assign
        // block.
        if(canUpdate(channelItem) && (routerItem!=null) && (block_RouteAssign !=null)){
            block_RouteAssign.update_homeSeekBar(channelItem,routerItem);
        }
    }
    public void update_Mute(ChannelItem cI){
        if(canUpdate(cI)){
            if(block_RouteAssign !=null){
                // A mute change has no router item of its own, so the current
                // ProHandle.curRouterItem is used to redraw the route-assign seek bar.
                block_RouteAssign.update_homeSeekBar(cI,ProHandle.curRouterItem);
            }
        }
    }
    //================================================================================
    // MARK:  App 缓存的值改变 UI 进行更新  *********
    //================================================================================
    public void update_Comp_CompElect(ChannelItem channelItem) {
        // This method and the update_ methods after it, down to update_Peq_Btn, check neither
        // load_ok nor canUpdate. They only check that the target block exists, then forward the
        // call to its keyView.
        if(block_Comp !=null){
            block_Comp.keyView.update_Comp_CompElect(channelItem);
        }
    }
    public void update_main_assign(ChannelItem channelItem) {
        if(block_Config !=null){
            block_Config.keyView.update_main_assign(channelItem);
        }
    }
    public void update_Gate_Slider(ChannelItem cI, int kind){
        if(block_Gate !=null){
            block_Gate.keyView.update_Gate_Slider(cI,kind);
        }
    }
    public void update_Gate_Btn(ChannelItem cI, int kind){
        if(block_Gate !=null){
            block_Gate.keyView.update_Gate_Btn(cI,kind);
        }
    }
    public void update_Comp_Slider(ChannelItem cI, int kind){
        if(block_Comp !=null){
            block_Comp.keyView.update_Comp_Slider(cI,kind);
        }
    }
    public void update_Comp_Btn(ChannelItem cI, int kind){
        if(block_Comp !=null){
            block_Comp.keyView.update_Comp_Btn(cI,kind);
        }
    }
    public void update_Setup(ChannelItem cI, int kind){
        if(block_Config !=null){
            block_Config.keyView.update_Setup(cI,kind);
        }
    }
    public void update_Geq_SeekBar(ChannelItem channelItem, int kind){
        if(block_Geq !=null){
            block_Geq.keyView.update_Geq_SeekBar(channelItem,kind);
        }
    }
    public void update_Geq_Btn(ChannelItem channelItem, int kind){
        if(block_Geq !=null){
            block_Geq.keyView.update_Geq_Btn(channelItem,kind);
        }
    }
    public void update_EffectType(ChannelItem channelItem){
        if(block_Effect !=null){
            block_Effect.keyView.update_EffectType(channelItem);
        }
    }
    public void update_Effect_Btn(ChannelItem channelItem){
        if(block_Effect !=null){
            block_Effect.keyView.update_Effect_Btn(channelItem);
        }
    }
    /**
     * The scale is passed on unchanged along with the effect kind.
     */
    public void update_Effect_Slider(ChannelItem cI, int effectKind,float scale){
        if(block_Effect !=null){
            block_Effect.keyView.update_Effect_Slider(cI,effectKind,scale);
        }
    }
    public void update_EffectHlpf_Slider(ChannelItem cI, int kind){
        if(block_Effect !=null){
            block_Effect.keyView.update_EffectHlpf_Slider(cI,kind);
        }
    }
    public void update_Peq_Curve(ChannelItem cI, KSEnum.PeqHandleType type){
        if(block_PEQ !=null){
            block_PEQ.keyView.update_Peq_Curve(cI,type);
        }
    }
    public void update_Peq_Btn(ChannelItem cI, int kind){
        if(block_PEQ !=null){
            block_PEQ.keyView.update_Peq_Btn(cI,kind);
        }
    }
    public void update_Pan(ChannelItem cI){
        // The base class updates its own pan display first.
        super.update_Pan(cI);
        // Like the methods above, this one skips the config block if it was not created.
        if(block_Config !=null){
            block_Config.keyView.update_Pan(cI);
        }
    }

    //================================================================================
    // MARK:  === 参数 回调 转发给 sub_Delegate ===
    //================================================================================
    @Override
    public void sub_CompByPass_Change(ChannelItem channelItem) {
        // This and the sub_ callbacks below relay changes from the blocks upward. Nothing happens
        // when no sub_Delegate is set.
        if(sub_Delegate!=null){
            sub_Delegate.sub_CompByPass_Change(channelItem);
        }
    }

    @Override
    public void sub_ChannelName_Change(ChannelItem channelItem) {
        if(sub_Delegate!=null){
            sub_Delegate.sub_ChannelName_Change(channelItem);
        }
    }

    @Override
    public void sub_LinkState_Change(ChannelItem channelItem) {
        if(sub_Delegate!=null){
            sub_Delegate.sub_LinkState_Change(channelItem);
        }
    }

    @Override
    public void sub_Phantom48_Change(ChannelItem channelItem) {
        if(sub_Delegate!=null){
            sub_Delegate.sub_Phantom48_Change(channelItem);
        }
    }

    @Override
    public void sub_Pan_Change(ChannelItem channelItem) {
        if(sub_Delegate!=null){
            sub_Delegate.sub_Pan_Change(channelItem);
        }
    }

    @Override
    public void sub_Copy_Change(ChannelItem channelItem) {
        if(sub_Delegate!=null){
            sub_Delegate.sub_Copy_Change(channelItem);
        }
    }

    @Override
    public void sub_DcaMute_Change(ChannelItem channelItem) {
        if(sub_Delegate!=null){
            sub_Delegate.sub_DcaMute_Change(channelItem);
        }
    }

    @Override
    public void sub_GateByPass_Change(ChannelItem channelItem) {
        if(sub_Delegate!=null){
            sub_Delegate.sub_GateByPass_Change(channelItem);
        }
    }
    @Override
    public void homeSeek_Router(ChannelItem channelItem) {
        if(sub_Delegate!=null){
            sub_Delegate.homeSeek_Router(channelItem);
        }
    }
    @Override
    public void peqByPass_Change(ChannelItem channelItem) {
        if(sub_Delegate!=null){
            sub_Delegate.peqByPass_Change(channelItem);
        }
    }
}
