package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

/**
 * Home_Dial_Board bound to one channel, for the simple main screens: the dial is the channel's
 * level on the current route (ProHandle.curRouterItem, as on the home faders), the label above
 * shows it, the name and channel picture sit below, the 48V mark follows the phantom power and
 * the lamp lights while the channel has signal. Turning the dial sends the level like a home
 * fader (Packet_Slider_Home).
 */
public class Simple_Dial_Board extends Home_Dial_Board {

    public ChannelItem channelItem;

    public Simple_Dial_Board(Context context) {
        super(context);
        home_dial.setDelegate(new Home_Basic_Dial.Home_Basic_Dial_Listener() {
            @Override
            public void dial_Touch(Home_Basic_Dial home_basic_dial) {
                home_dial.setFocus(true);
            }

            @Override
            public void dial_Changed(Home_Basic_Dial home_basic_dial, float v) {
                // A dial turned before setChannelItem has nothing to send.
                if (channelItem == null) {
                    return;
                }
                KSShareSend.homeSeek_Change(channelItem, v, ProHandle.curRouterItem);
                // Only the label is refreshed here, not update_Seek, so the dial under the finger
                // is not moved to the fitted value.
                update_Value();
            }

            @Override
            public void dial_TouchUp(Home_Basic_Dial home_basic_dial) {
                home_dial.setFocus(false);
            }
        });
    }

    public void setChannelItem(ChannelItem channelItem) {
        this.channelItem = channelItem;
        // channelItem must not be null here; it is read before reloadDisplay's null check.
        tv_name.setText(channelItem.change_name());
        btn_48v.hidden(!channelItem.show_48v);
        // A picture id of 0 leaves the previous picture in place.
        if (channelItem.channelImg != 0) {
            img_indicate.setImage(channelItem.channelImg);
        }
        reloadDisplay();
    }

    /**
     * Redraws everything from the channel.
     */
    public void reloadDisplay() {
        if (channelItem == null) {
            return;
        }
        tv_name.setText(channelItem.change_name());
        update_Seek();
        update_48v();
        update_Electric();
    }

    /**
     * The level changed elsewhere: moves the dial and the value.
     */
    public void update_Seek() {
        // Unlike reloadDisplay, this has no null check, so a channel must already be set.
        home_dial.setCurrentValue(channelItem.fit_Seek());
        update_Value();
    }

    void update_Value() {
        tv_value.setText(channelItem.seek_string());
    }

    public void update_48v() {
        btn_48v.setSelecteMe(channelItem.config_phantomOn);
    }

    /**
     * The meter value is 0 to 60 after the offset the receive side adds; 0 means no signal.
     */
    public void update_Electric() {
        img_electric.setImage(channelItem.electric_l > 0 ? R.mipmap.signal_green : R.mipmap.signal_off);
    }
}
