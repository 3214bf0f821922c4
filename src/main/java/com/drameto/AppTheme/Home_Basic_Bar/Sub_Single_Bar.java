/*
 * Single-channel strip that adds page-previous and page-next buttons to the common bar and
 * forwards some bar events to a Sub_Single_Bar_Listener. The buttons do not exist until
 * updateChannelDispaly first runs on the UI thread. That call builds them, routes their taps to
 * btn_Touch, installs the bar delegate, sets has_load and lays them out. Before that,
 * layoutSubviews only runs the parent layout, since the buttons are still null. The listener is
 * read at each event, so it may be set before or after loading.
 */
package com.drameto.AppTheme.Home_Basic_Bar;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.mu_22_mid.R;

public class Sub_Single_Bar extends Home_Basic_Comm_Bar implements Basic_Button.ButtonTap_Listener {

    private Basic_Button pre_Btn;

    private Basic_Button next_Btn;
    /**
     * Receives page taps, mute, pan and fader changes; each forwarding call checks it for null
     * first, so events are dropped while it is unset.
     */
    private Sub_Single_Bar_Listener sub_single_bar_listener;

    public void setSub_single_bar_listener(Sub_Single_Bar_Listener sub_single_bar_listener) {
        this.sub_single_bar_listener = sub_single_bar_listener;
    }

    // 构造函数
    public Sub_Single_Bar(Context context) {
        super(context);

        // isSingleBar is a field of the parent class, set here before any loading happens.
        isSingleBar = true;
        setBorder(true,false,true,false,10);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Buttons are created only in updateChannelDispaly; returning here keeps the parent layout
        // working while they are still null.
        if (!has_load) return;

        // Previous button on the left edge, next button flush right, both 37.5% of the width and
        // 7.2% of the height at 2.9% down; e.g. 200x500 gives 75x36 at y 14, with next at x 125.
        org_x = 0;
        org_y = (int) (height * 0.029f);
        size_w = (int) (width * 0.375);
        size_h = (int) (height * 0.072f);
        pre_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = width - size_w;
        next_Btn.setFrame_2(org_x, org_y, size_w, size_h);
    }

    private enum Sub_Single_Bar_Tag {
        Single_Bar_Tag_Pre,
        Single_Bar_Tag_Next,
    }

    @Override
    public void btn_Touch(Basic_Button basic_button) {
        // The tag set at creation tells which button fired; previous maps to preTouch(true), next
        // to preTouch(false).
        Sub_Single_Bar_Tag tag = (Sub_Single_Bar_Tag) basic_button.getTag();
        if (sub_single_bar_listener != null) {
            switch (tag) {
                case Single_Bar_Tag_Pre:
                    sub_single_bar_listener.preTouch(true);
                    break;
                case Single_Bar_Tag_Next:
                    sub_single_bar_listener.preTouch(false);
                    break;
            }
        }

    }

    @Override
    public void updateSubDisplay(KSEnum.ChannelType type) {
        super.updateSubDisplay(type);
        // For the main channel the electric bar is told to show after the parent update; other
        // channel types keep what the parent set.
        if (type == KSEnum.ChannelType.ChannelType_Main) {
            electricBar.showElectric(true, true);
        }
    }

    boolean has_load = false;

    public void updateChannelDispaly() {
        // getContext() must be an Activity or this cast throws; the background thread only posts
        // the work back to the UI thread, where all view changes happen.
        Activity activity = (Activity) getContext();
        Sub_Single_Bar self = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Sub_Single_Bar.super.updateChannelDispaly();
                        // has_load makes button creation and delegate wiring happen once; later
                        // calls only refresh the parent display and the main-channel name.
                        if (!has_load) {
                            // The parent's curve_Peq view is dropped, and this bar shows page
                            // buttons instead.
                            removeView(curve_Peq);
                            pre_Btn = new Basic_Button(context);
                            addView(pre_Btn);
                            pre_Btn.setBgImage(R.mipmap.btn_pre_page_normal, Basic_Button.ButtonState.ButtonState_Normal);
                            pre_Btn.setBgImage(R.mipmap.btn_pre_page_hilighted, Basic_Button.ButtonState.ButtonState_Hilighted);

                            next_Btn = new Basic_Button(context);
                            addView(next_Btn);
                            next_Btn.setBgImage(R.mipmap.btn_next_page_normal, Basic_Button.ButtonState.ButtonState_Normal);
                            next_Btn.setBgImage(R.mipmap.btn_next_page_hilighted, Basic_Button.ButtonState.ButtonState_Hilighted);

                            pre_Btn.setDelegate(self);
                            pre_Btn.setTag(Sub_Single_Bar_Tag.Single_Bar_Tag_Pre);

                            next_Btn.setDelegate(self);
                            next_Btn.setTag(Sub_Single_Bar_Tag.Single_Bar_Tag_Next);
                            // Only mute, pan and fader changes reach the outer listener; solo,
                            // bottom and start-tracking touches are ignored here.
                            setB_delegate(new Home_Basic_Comm_Bar_Listener() {
                                @Override
                                public void onSoloTouch(ChannelItem channelItem) {

                                }

                                @Override
                                public void onMuteTouch(ChannelItem channelItem) {
                                    if (sub_single_bar_listener != null) {
                                        sub_single_bar_listener.onMuteTouch(channelItem);
                                    }
                                }

                                @Override
                                public void onBottomTouch(ChannelItem channelItem) {

                                }

                                @Override
                                public void pan_Change(ChannelItem channelItem) {
                                    if (sub_single_bar_listener != null) {
                                        sub_single_bar_listener.panChange(channelItem);
                                    }
                                }

                                @Override
                                public void onStartTrackingTouch(Home_Basic_Comm_Bar home_basic_comm_bar) {

                                }

                                @Override
                                public void homeSeekBarChange(ChannelItem channelItem) {
                                    if (sub_single_bar_listener != null) {
                                        sub_single_bar_listener.homeSeekBarChange(channelItem);
                                    }
                                }
                            });
                            // Set before layoutSubviews so that call passes its guard and gives
                            // the new buttons their frames.
                            has_load = true;
                            layoutSubviews();
                        }

                        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main) {
                            setFixName(R.string.home_253);
                            // tipNum must hold at least two characters here, since substring(0, 2)
                            // throws otherwise; only its first two are shown.
                            setTipNum(channelItem.tipNum.substring(0, 2));
                        }
                    }

                });
            }
        }).start();
    }


    public interface Sub_Single_Bar_Listener {

        /**
         * true for the previous button, false for the next button.
         */
        void preTouch(Boolean isToPre);

        void onMuteTouch(ChannelItem channelItem);

        void panChange(ChannelItem channelItem);

        void homeSeekBarChange(ChannelItem channelItem);
    }

}
