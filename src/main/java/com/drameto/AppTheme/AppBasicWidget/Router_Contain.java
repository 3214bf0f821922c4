/*
 * Shows one Full_Info_Bar wrapping a Home_SeekBar for each routing target of a channel type,
 * either stacked vertically as a preview or side by side in a popup with a title, divider and
 * close button. setAt_pop has to run before setChannelType because the popup flag shapes how bars
 * are built. setChannelType has to run before setChannelItem or layout, since both walk
 * catRouterItemArray. A bar move stores the value through ProHandle, updates the dB readout and
 * notifies the listener for the channel and, in linked or Main cases, its side channel. It then
 * posts a float slider packet through KSSendData. setChannelItem reloads each bar's value, readout
 * and mute colour from stored data.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Router_Contain extends Basic_View implements Home_SeekBar.OnSeekBarChangeListener, Basic_Button.ButtonTap_Listener {
    public interface Router_Contain_Listener {
        void homeSeek_Router(ChannelItem channelItem, RouterItem item);
    }

    protected Router_Contain_Listener delegate;

    public void setDelegate(Router_Contain_Listener delegate) {
        this.delegate = delegate;
    }

    /**
     * False gives the preview layout, true the popup; only the true path of setAt_pop creates the
     * header widgets that popup layout and drawing use.
     */
    Boolean at_pop = false;
    /**
     * Routing targets for the current channel type; null entries are skipped but still take an
     * index, so each bar's view id equals its array position.
     */
    public ArrayList<RouterItem> catRouterItemArray;
    public ChannelItem channelItem;
    /**
     * Paired side channel, looked up lazily on the first slider change and cleared whenever
     * setChannelItem switches channel.
     */
    public ChannelItem side_channelItem;
    Basic_Button close_btn;
    Basic_Label title_tv;

    Basic_View line_bar;
    /**
     * Bar that last got a touch-down; it keeps focus until another bar is touched.
     */
    Home_SeekBar down_Bar;

    public Router_Contain(Context context) {
        super(context);
    }

    /**
     * In popup mode this adds the title, divider and close button and routes close taps to
     * btn_Touch here.
     */
    public void setAt_pop(Boolean at_pop) {
        this.at_pop = at_pop;
        if (at_pop) {
            setAlpha(0.95f);
            setBgColor(R.color.clear);
            addView(title_tv = new Basic_Label(context));
            title_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
            title_tv.setFontSize(35);
            title_tv.setFontBold(true);
            title_tv.setTextColor(R.color.white);
            title_tv.setText("路由分配");
            addView(line_bar = new Basic_View(context));
            line_bar.setBgColor(R.color.gc_color_05);
            addView(close_btn = new Basic_Button(context));
            close_btn.setBgImage(R.mipmap.close_btn, Basic_Button.ButtonState.ButtonState_Normal);
            close_btn.setDelegate(this);
            touch_out_side = false;
        }
        setBgColor(R.color.black);
    }

    /**
     * Fetches the targets for the type and adds one bar per non-null item, with the view id set to
     * its index so layout and updates can find it with findViewById.
     */
    public void setChannelType(KSEnum.ChannelType channelType) {

        catRouterItemArray = ProHandle.getRouterItemArray(channelType);

        for (int i = 0; i < catRouterItemArray.size(); i++) {
            RouterItem item = catRouterItemArray.get(i);
            if (item == null) {
                continue;
            }
            Home_SeekBar seekBar = new Home_SeekBar(context);
            seekBar.setFor_preview(!at_pop);
            seekBar.routerItem = item;
            Full_Info_Bar fullInfoBar = new Full_Info_Bar(context, seekBar);
            fullInfoBar.setForPreview(!at_pop);
            fullInfoBar.setAt_pop(at_pop);
            fullInfoBar.setTitle(item.routerName);
            seekBar.setDelegate(this);
            fullInfoBar.setId(i);
            addView(fullInfoBar);
            // Popup thumb colour depends on the router and channel pair: AUX with Mono, FX, USB or
            // AES is orange; MTRX with Main or AUX is yellow; FX with Mono, USB or AES is blue.
            // Other pairs keep the default thumb.
            if (at_pop) {
                switch (item.routerType) {
                    case RoutType_AUX:
                        switch (channelType) {
                            case ChannelType_Mono:
                            case ChannelType_FX:
                            case ChannelType_USB:
                            case ChannelType_AES:
                                seekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_orange);
                                // continue moves on to the next target and keeps control from
                                // falling through into the next outer case.
                                continue;
                            default:
                                continue;
                        }
                    case RoutType_MTRX:
                        switch (channelType) {
                            case ChannelType_Main:
                            case ChannelType_AUX:
                                seekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_yellow);
                                continue;
                            default:
                                continue;
                        }
                    case RoutType_FX:
                        switch (channelType) {
                            case ChannelType_Mono:
                            case ChannelType_USB:
                            case ChannelType_AES:
                                seekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                continue;
                            default:
                                continue;
                        }

                    default:
                        break;

                }
            }
        }

    }


    /**
     * One decimal with a leading zero: -3.26 shows as -3.3 and 0.04 as 0.0 before the dB suffix is
     * appended.
     */
    DecimalFormat format = new DecimalFormat("#0.0");

    /**
     * Values at or below -200 show as minus infinity instead of a number.
     */
    @Override
    public void home_Seek_Change(Home_SeekBar seekBar, float val) {
        RouterItem routerItem = seekBar.routerItem;
        Full_Info_Bar info_bar = (Full_Info_Bar) seekBar.getParent();
        if (val <= -200) {
            info_bar.setChangeInfo("-∞");
        } else {
            info_bar.setChangeInfo(format.format(val) + "dB");
        }

        // Saves the value first; the packet further down reads it back through
        // ProHandle.getFit_SeekValue rather than using val directly.
        ProHandle.save_HomeSeekBar(channelItem, routerItem, val);
        if (side_channelItem == null) {
            side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
        }
        if (delegate != null) {
            delegate.homeSeek_Router(channelItem, routerItem);
            // MTRX changes reach the side channel only when the channel is linked; other router
            // types also reach it for any Main channel.
            switch (routerItem.routerType) {
                case RoutType_MTRX:
                    if (channelItem.config_link) {
                        delegate.homeSeek_Router(side_channelItem, routerItem);
                    }
                    break;
                default:
                    if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main ||
                            channelItem.config_link) {
                        delegate.homeSeek_Router(side_channelItem, routerItem);
                    }
                    break;
            }
        }

        // Packet addressing comes from ProHandle: the signal type from the router and channel type
        // pair, then the channel number and key index, and finally the stored value.
        KSEnum.SignalType signalType = ProHandle.getFitSignalType(routerItem.routerType, channelItem.channelType);
        int packetIndex = ProHandle.getFitChannelNum(routerItem, channelItem);
        int dataType_int = ProHandle.getFitKeyIndex(signalType, channelItem);
        float val_Float = ProHandle.getFit_SeekValue(channelItem, routerItem);
        KSSendData.postCom(channelItem, KSEnum.PacketType.Packet_Slider_Home, signalType, packetIndex, dataType_int, KSEnum.DataType.DataType_Float, val_Float);
    }

    /**
     * Moves focus from the previously touched bar to this one so only one bar is highlighted.
     */
    @Override
    public void home_Seek_TouchDown(Home_SeekBar seekBar) {
        if (down_Bar != null) {
            down_Bar.setFocus(false);
        }
        seekBar.setFocus(true);
        this.down_Bar = seekBar;
    }

    @Override
    public void home_Seek_TouchUp(Home_SeekBar seekBar) {

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if (at_pop) {
            // Close button is 60 square, inset 15 from the top and 75 from the right edge; with
            // width 800 it sits at x 725.
            size_w = 60;
            size_h = size_w;
            org_x = width - size_w * 5 / 4;
            spaceY = size_h / 4;
            org_y = spaceY;
            close_btn.setFrame_2(org_x, org_y, size_w, size_h);


            size_w = width;
            // Title spans the full width and reaches the close button's bottom plus one margin,
            // 15+60+15 = 90, starting at y 2, so it is 88 tall.
            size_h = spaceY + size_h + spaceY;
            org_y = 2;
            org_x = 0;
            size_h = size_h - org_y;
            title_tv.setFrame_2(org_x, org_y, size_w, size_h);

            short line_h = 5;
            org_x = 5;
            // Centres the 5-high divider in the gap between the close button's bottom and the
            // title's bottom; with 75 and 90 this gives y 90-(90-75-5)/2-5 = 80.
            org_y = title_tv.max_y - (title_tv.max_y - close_btn.max_y - line_h) / 2 - line_h;
            size_w = width - 2 * org_x;
            size_h = line_h;
            line_bar.setFrame_2(org_x, org_y, size_w, size_h);

            // Bars start below the header and leave a bottom margin of spaceY and 30 at each side.
            org_y = spaceY + close_btn.height + spaceY;
            spaceX = 30;
            size_w = width - 2 * spaceX;
            size_h = height - org_y - spaceY;

            // Splits the width evenly with 1-unit gaps; 8 targets over 740 give each bar about
            // (740-7)/8 = 91. Null entries still reserve a slot.
            size_w = (size_w - (catRouterItemArray.size() - 1)) / catRouterItemArray.size();
            for (int i = 0; i < catRouterItemArray.size(); i++) {
                RouterItem item = catRouterItemArray.get(i);
                if (item == null) {
                    continue;
                }
                Full_Info_Bar fullInfoBar = (Full_Info_Bar) findViewById(i);
                org_x = spaceX + (size_w + 1) * i;

                fullInfoBar.setFrame_2(org_x, org_y, size_w, size_h);
            }
        } else {
            // Preview mode: bars are 9/10 of the width and centred, each twice UILogic.previewH
            // tall, stacked from y previewH by index.
            size_w = width * 9 / 10;
            org_x = (width - size_w) / 2;
            size_h = UILogic.previewH * 2;

            for (int i = 0; i < catRouterItemArray.size(); i++) {
                RouterItem item = catRouterItemArray.get(i);
                if (item == null) {
                    continue;
                }
                Full_Info_Bar fullInfoBar = (Full_Info_Bar) findViewById(i);
                org_y = UILogic.previewH + i * size_h;
                fullInfoBar.setFrame_2(org_x, org_y, size_w, size_h);

            }

        }

    }

    /**
     * Clears the cached side channel, then reloads every bar from the new channel's stored values.
     */
    public void setChannelItem(ChannelItem item) {
        this.channelItem = item;
        this.side_channelItem = null;
        for (int i = 0; i < catRouterItemArray.size(); i++) {
            RouterItem router_Item = catRouterItemArray.get(i);
            if (router_Item == null) {
                continue;
            }
            update_homeSeekBar(item, router_Item);
            // On TQ22, a Main channel that has a side also reloads from the side channel;
            // update_homeSeekBar may send that update to a shifted bar.
            switch (DeviceItem.deviceType) {
                case DeviceType_TQ22:
                    if (item.haveSide && item.channelType == KSEnum.ChannelType.ChannelType_Main) {
                        update_homeSeekBar(ProHandle.getSide_ChannelItem(item), router_Item);
                    }
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * Finds the bar by the router's position in catRouterItemArray; unknown routers and missing
     * bars are silently ignored.
     */
    public void update_homeSeekBar(ChannelItem channelItem, RouterItem catRouterItem) {
        if (catRouterItem == null) {
            return;
        }

        if (catRouterItemArray.contains(catRouterItem) == false) {
            return;
        }

        int indx = catRouterItemArray.indexOf(catRouterItem);
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ22:
                // TQ22 only: for a Main channel with a side and channelNum 1, MTRX targets map to
                // a view id size/2+1 past their index; with 8 targets, index 2 becomes 7.
                if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main) {
                    if (channelItem.haveSide && channelItem.channelNum == 1) {
                        if (catRouterItem.routerType == KSEnum.KSRoutType.RoutType_MTRX) {
                            indx += catRouterItemArray.size() / 2 + 1;
                        }
                    }
                }
                break;
            default:
                break;
        }
        Full_Info_Bar fullInfoBar = (Full_Info_Bar) findViewById(indx);
        if (fullInfoBar == null) {
            return;
        }

        float val_Float = ProHandle.getFit_SeekValue(channelItem, catRouterItem);
        if (val_Float <= -200) {
            fullInfoBar.setChangeInfo("-∞");
        } else {
            fullInfoBar.setChangeInfo(format.format(val_Float) + "dB");
        }

        Home_SeekBar bar = (Home_SeekBar) fullInfoBar.keyView;
        bar.setRouterValue(val_Float);

        // A muted route turns the bar red; otherwise it is white.
        if (ProHandle.get_Fit_MuteState(channelItem, catRouterItem)) {
            bar.theme_seekColor(R.color.red);

        } else {
            bar.theme_seekColor(R.color.white);

        }

    }


    /**
     * Popup only: the paint is reset so style left from earlier use does not carry over, then a
     * rounded fill and a 2-unit grey border share the same rectangle and radius.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (at_pop) {
            paint.reset();

            start_X = 0;
            start_Y = 0;
            end_X = width;
            end_Y = height;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ProHandle.gc_color(R.color.gc_color_04));

            canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);

            //border
            float border_w = 2.0f;
            paint.setStrokeWidth(border_w);
            paint.setColor(ProHandle.gc_color(R.color.gray));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);
        }

        super.dispatchDraw(canvas);
    }

    /**
     * Only close_btn uses this object as its delegate, so a tap here dismisses the popup.
     */
    @Override
    public void btn_Touch(Basic_Button btn) {
        dismiss_Dialog();
    }
}
