/*
 * Shows a titled preview block that holds an inline Router_Contain below its title. Tapping the
 * block opens a dialog with a second Router_Contain that gets the same channel type and item. A
 * pick in either container is passed to the delegate with only its ChannelItem. A pick in the
 * dialog also updates the inline container, so both show the same selection. update_homeSeekBar
 * pushes outside changes to the inline container, and to the dialog only while it is attached.
 */
package com.drameto.AppTheme.PreView;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Router_Contain;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.mu_22_mid.R;

public class PreView_Block_RouteAssign extends Basic_PreView_Block implements Router_Contain.Router_Contain_Listener {

    public interface PreView_RouteAssign_Listener {
        void homeSeek_Router(ChannelItem downChannelItem);
    }

    protected PreView_RouteAssign_Listener delegate;

    public void setDelegate(PreView_RouteAssign_Listener delegate) {
        this.delegate = delegate;
    }

    Router_Contain contain;
    Router_Contain pop_contain;

    public PreView_Block_RouteAssign(final Context context) {
        super(context);

        setTitle(R.string.home_200);

        line_right = line_bottom = false;
        this.sub_Nav_Type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_None;

        addView(contain = new Router_Contain(context));
        contain.setDelegate(this);
        setTap_delegate(new Basic_View.Basic_View_Listener() {
            @Override
            public void tap_Gesture(Basic_View view) {
                // An empty inline router list means there is nothing to choose, so no dialog is
                // opened.
                if (contain.catRouterItemArray.size()==0)return;

                // A new popup container is built on every tap, so pop_contain always refers to the
                // latest dialog.
                pop_contain = new Router_Contain(context);
                pop_contain.setAt_pop(true);
                pop_contain.setChannelType(channelType);
                pop_contain.setChannelItem(channelItem);

                // Each router item gets a fifth of tip_popW, plus one pixel per item and 60 of
                // padding; e.g. tip_popW 500 with 3 items gives 100*3+30+3+30 = 363.
                size_w = UILogic.tip_popW/5;
                size_w = size_w*pop_contain.catRouterItemArray.size()+30+pop_contain.catRouterItemArray.size()+30;

                show_Dialog(pop_contain,size_w,UILogic.tip_popH*2);

                pop_contain.setDelegate(new Router_Contain.Router_Contain_Listener() {
                    @Override
                    public void homeSeek_Router(ChannelItem downChannelItem, RouterItem downRouterItem) {
                        if (delegate!=null) {
                            delegate.homeSeek_Router(downChannelItem);
                        }
                        // Keeps the inline container in step with the choice made in the dialog.
                        contain.update_homeSeekBar(downChannelItem,downRouterItem);
                    }
                });
            }
        });
    }

    @Override
    public void setChannelType(KSEnum.ChannelType channelType) {
        super.setChannelType(channelType);

        contain.setChannelType(channelType);
    }

    @Override
    public void homeSeek_Router(ChannelItem downChannelItem, RouterItem downRouterItem) {
        if (delegate!=null) {
            delegate.homeSeek_Router(downChannelItem);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The container fills the whole width and everything below the title label.
        org_x = 0;
        org_y = tv_title.max_y;
        size_w = width;
        size_h = height-org_y;
        contain.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    public void setChannelItem(ChannelItem channelItem) {
        super.setChannelItem(channelItem);

        contain.setChannelItem(channelItem);
    }

    public void update_homeSeekBar(ChannelItem channelItem, RouterItem routerItem){
        contain.update_homeSeekBar(channelItem,routerItem);

        // getParent() is non-null only while the dialog is shown, so a dismissed popup from an
        // earlier tap is not updated.
        if (pop_contain!=null&&pop_contain.getParent()!=null){
            pop_contain.update_homeSeekBar(channelItem,routerItem);
        }
    }

}
