/*
 * Turns taps on a row of five buttons (list, previous, play/pause, next and loop) into packets
 * posted to channelItem through KSSendData.postCom, and draws them in one of two styles. The
 * constructor points every button's tap at btn_Touch, so all sends go through that one method.
 * btn_Touch picks the packet type, command and value per button and, for play and loop, per
 * DeviceItem.deviceType. loopType is shared state: loop taps cycle it, setLoopType redraws its
 * artwork, and btn_Touch turns it into the value sent. setInSimple resets the loop artwork to a
 * list-loop pair, so call setLoopType after it to show the current mode.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.mu_22_mid.R;

public class Player_Control_Bar extends Basic_View implements Basic_Button.ButtonTap_Listener {
    Basic_Button menu_btn;
    Basic_Button pre_btn;
    Basic_Button play_btn;
    Basic_Button next_btn;
    Basic_Button loop_btn;
    /**
     * Called only when play is tapped into its unselected state on devices other than MG12, TF10
     * and TF12; it may be null, and then that tap sends nothing.
     */
    private Player_Control_Bar.Player_Control_Bar_Listener delegate;
    /**
     * Target of every packet from btn_Touch; nothing in this class assigns it, so it holds
     * whatever the owner set, null until then.
     */
    public ChannelItem channelItem;
    /**
     * btn_Touch starts each loop-tap cycle from this value, so an outside call to setLoopType also
     * changes where the next tap lands.
     */
    public KSEnum.LoopType loopType;
    /**
     * Only false has an effect: it hides the list and loop buttons, and passing true later does
     * not show them again.
     */
    Boolean usb_mode = true;
    /**
     * Chooses both the pop artwork in setInSimple and the centred geometry in layoutSubviews.
     */
    Boolean inSimple = false;

    public void setDelegate(Player_Control_Bar.Player_Control_Bar_Listener delegate) {
        this.delegate = delegate;
    }

    public Player_Control_Bar(Context context) {
        super(context);
        this.addView(this.menu_btn = new Basic_Button(context));
        this.addView(this.pre_btn = new Basic_Button(context));
        this.addView(this.play_btn = new Basic_Button(context));
        this.addView(this.next_btn = new Basic_Button(context));
        this.addView(this.loop_btn = new Basic_Button(context));
        this.menu_btn.setDelegate(this);
        this.pre_btn.setDelegate(this);
        this.play_btn.setDelegate(this);
        this.next_btn.setDelegate(this);
        this.loop_btn.setDelegate(this);
        // Enables previous, play, next and loop; control_enabled never touches the list button.
        this.control_enabled(true);
        // Runs before setInSimple(false), which then replaces the loop images with the
        // normal-style loop pair while loopType stays ListLoop.
        this.setLoopType(KSEnum.LoopType.LoopType_ListLoop);
        this.setInSimple(false);
        // Play starts selected; in the normal style the selected image is player_song_play and the
        // unselected one is player_song_pause.
        this.play_btn.setSelecteMe(true);
    }

    public void setUsb_mode(Boolean usb_mode) {
        this.usb_mode = usb_mode;
        if (!usb_mode) {
            this.menu_btn.hidden(true);
            this.loop_btn.hidden(true);
        }

    }

    /**
     * The simple set gives every button a normal and a highlighted image; the normal set instead
     * gives play and loop a selected image, so their look there follows the selected state.
     */
    public void setInSimple(Boolean inSimple) {
        this.inSimple = inSimple;
        if (inSimple) {
            this.menu_btn.setBgImage(R.mipmap.pop_song_list_off, Basic_Button.ButtonState.ButtonState_Normal);
            this.menu_btn.setBgImage(R.mipmap.pop_song_list_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            this.pre_btn.setBgImage(R.mipmap.pop_song_pre_off, Basic_Button.ButtonState.ButtonState_Normal);
            this.pre_btn.setBgImage(R.mipmap.pop_song_pre_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            this.play_btn.setBgImage(R.mipmap.pop_song_pause_off, Basic_Button.ButtonState.ButtonState_Normal);
            this.play_btn.setBgImage(R.mipmap.pop_song_pause_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            this.next_btn.setBgImage(R.mipmap.pop_song_next_off, Basic_Button.ButtonState.ButtonState_Normal);
            this.next_btn.setBgImage(R.mipmap.pop_song_next_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            this.loop_btn.setBgImage(R.mipmap.pop_list_loop_off, Basic_Button.ButtonState.ButtonState_Normal);
            this.loop_btn.setBgImage(R.mipmap.pop_list_loop_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        } else {
            this.menu_btn.setBgImage(R.mipmap.player_song_list_off, Basic_Button.ButtonState.ButtonState_Normal);
            this.menu_btn.setBgImage(R.mipmap.player_song_list_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            this.pre_btn.setBgImage(R.mipmap.player_song_pre_off, Basic_Button.ButtonState.ButtonState_Normal);
            this.pre_btn.setBgImage(R.mipmap.player_song_pre_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            this.play_btn.setBgImage(R.mipmap.player_song_pause, Basic_Button.ButtonState.ButtonState_Normal);
            this.play_btn.setBgImage(R.mipmap.player_song_play, Basic_Button.ButtonState.ButtonState_Selected);
            this.next_btn.setBgImage(R.mipmap.player_song_next_off, Basic_Button.ButtonState.ButtonState_Normal);
            this.next_btn.setBgImage(R.mipmap.player_song_next_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            this.loop_btn.setBgImage(R.mipmap.player_song_loop_off, Basic_Button.ButtonState.ButtonState_Normal);
            this.loop_btn.setBgImage(R.mipmap.player_song_loop_on, Basic_Button.ButtonState.ButtonState_Selected);
        }

    }

    /**
     * Simple style uses square buttons 60/83 of the height, vertically centred, with play centred
     * horizontally; loop and previous fill the left from a margin of width*77/894, and next and
     * list follow play. The spacing makes five buttons plus two margins fill the width: at width
     * 894 and button size 60 the margin is 77 and space is (894 - 154 - 300) / 4 = 110.
     */
    public void layoutSubviews() {
        super.layoutSubviews();
        if (this.inSimple) {
            this.size_h = this.height * 60 / 83;
            this.size_w = this.size_h;
            this.org_y = (this.height - this.size_h) / 2;
            this.org_x = (this.width - this.size_w) / 2;
            this.play_btn.setFrame_2(this.org_x, this.org_y, this.size_w, this.size_h);
            this.spaceX = this.width * 77 / 894;
            this.org_x = this.spaceX;
            this.space = (this.width - this.spaceX * 2 - this.size_w * 5) / 4;
            this.loop_btn.setFrame_2(this.org_x, this.org_y, this.size_w, this.size_h);
            this.org_x += this.size_w + this.space;
            this.pre_btn.setFrame_2(this.org_x, this.org_y, this.size_w, this.size_h);
            this.org_x = this.play_btn.max_x + this.space;
            this.next_btn.setFrame_2(this.org_x, this.org_y, this.size_w, this.size_h);
            this.org_x += this.size_w + this.space;
            this.menu_btn.setFrame_2(this.org_x, this.org_y, this.size_w, this.size_h);
        } else {
            // Normal style: every button is width/11 wide and full height, the first starts
            // width/11 from the left, and each later one starts width/11 past the previous
            // button's max_x.
            int gap = this.width / 11;
            this.org_x = gap;
            this.org_y = 0;
            this.size_h = this.height;
            this.size_w = gap;
            this.menu_btn.setFrame_2(this.org_x, this.org_y, this.size_w, this.size_h);
            this.org_x = this.menu_btn.max_x + gap;
            this.pre_btn.setFrame_2(this.org_x, this.org_y, this.size_w, this.size_h);
            this.org_x = this.pre_btn.max_x + gap;
            this.play_btn.setFrame_2(this.org_x, this.org_y, this.size_w, this.size_h);
            this.org_x = this.play_btn.max_x + gap;
            this.next_btn.setFrame_2(this.org_x, this.org_y, this.size_w, this.size_h);
            this.org_x = this.next_btn.max_x + gap;
            this.loop_btn.setFrame_2(this.org_x, this.org_y, this.size_w, this.size_h);
        }

    }

    /**
     * Every button starts from the USB control-bar packet with command 1 and value 2, and each
     * branch overrides what it needs; length ends up as the DataType_Int argument of postCom.
     * Previous keeps command 1 with value 0, next sends command 2, list sends the document-list
     * packet with command 0, and an unknown button sends command 0 with value 0.
     */
    public void btn_Touch(Basic_Button btn) {
        KSEnum.PacketType mainCMD = KSEnum.PacketType.Packet_Btn_Usb_ControlBar;
        KSEnum.SignalType signalType = KSEnum.SignalType.Signal_USB;
        int commandID = 1;
        int length = 2;
        if (btn == this.menu_btn) {
            mainCMD = KSEnum.PacketType.Packet_Btn_Doc_List;
            commandID = 0;
            length = 0;
        } else if (btn == this.pre_btn) {
            length = 0;
        } else if (btn == this.play_btn) {
            // Toggle before branching: after the flip, selected means this tap requested play on
            // MG12, TF10 and TF12, and pause on other devices (selected shows paused there).
            btn.setSelecteMe(!btn.selecteMe);
            if (btn.selecteMe) {
                // Other devices pause with the control-bar packet, command 0, sent below.
                switch(DeviceItem.deviceType) {
                    case DeviceType_MG12:
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                        mainCMD = KSEnum.PacketType.Packet_Btn_Usb_Play;
                        break;
                    default:
                        break;
                }
            } else {
                // On MG12, TF10 and TF12 pause goes out as its own packet; on other devices the
                // delegate plays the current track (pkt 19) and nothing else is sent.
                switch(DeviceItem.deviceType) {
                    case DeviceType_MG12:
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                        mainCMD = KSEnum.PacketType.Packet_Btn_Usb_Pause;
                        break;
                    default:
                        if (this.delegate != null) {
                            this.delegate.play_Touch();
                        }
                        return;
                }
            }
            // The play packet, the pause packet and the control-bar pause all go out as command 0
            // with value 0.
            commandID = 0;
            length = 0;
        } else if (btn == this.next_btn) {
            commandID = 2;
            length = 0;
        } else if (btn == this.loop_btn) {
            // Simple style cycles all four modes: Order, ListLoop, Single, Random, then back to
            // Order.
            if (this.inSimple) {
                if (this.loopType == KSEnum.LoopType.LoopType_Order) {
                    this.loopType = KSEnum.LoopType.LoopType_ListLoop;
                } else if (this.loopType == KSEnum.LoopType.LoopType_ListLoop) {
                    this.loopType = KSEnum.LoopType.LoopType_Single;
                } else if (this.loopType == KSEnum.LoopType.LoopType_Single) {
                    this.loopType = KSEnum.LoopType.LoopType_Random;
                } else if (this.loopType == KSEnum.LoopType.LoopType_Random) {
                    this.loopType = KSEnum.LoopType.LoopType_Order;
                }
            } else {
                switch(DeviceItem.deviceType) {
                    // MD18 swaps Random and Single and moves ListLoop to Single; Order is left as
                    // it is.
                    case DeviceType_MD18:
                        if (this.loopType == KSEnum.LoopType.LoopType_Random) {
                            this.loopType = KSEnum.LoopType.LoopType_Single;
                        } else if (this.loopType == KSEnum.LoopType.LoopType_Single) {
                            this.loopType = KSEnum.LoopType.LoopType_Random;
                        } else if (this.loopType == KSEnum.LoopType.LoopType_ListLoop) {
                            this.loopType = KSEnum.LoopType.LoopType_Single;
                        }
                        break;
                    case DeviceType_MG12:
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                        // These devices toggle between Single and ListLoop; any other mode becomes
                        // Single.
                        if (this.loopType == KSEnum.LoopType.LoopType_Single) {
                            this.loopType = KSEnum.LoopType.LoopType_ListLoop;
                        } else {
                            this.loopType = KSEnum.LoopType.LoopType_Single;
                        }
                        break;
                    default:
                        // Other devices cycle Order, ListLoop, Single; Random is left unchanged.
                        if (this.loopType == KSEnum.LoopType.LoopType_Order) {
                            this.loopType = KSEnum.LoopType.LoopType_ListLoop;
                        } else if (this.loopType == KSEnum.LoopType.LoopType_ListLoop) {
                            this.loopType = KSEnum.LoopType.LoopType_Single;
                        } else if (this.loopType == KSEnum.LoopType.LoopType_Single) {
                            this.loopType = KSEnum.LoopType.LoopType_Order;
                        }
                }
            }

            // Writes the field back through setLoopType so the loop artwork matches the new mode.
            this.setLoopType(this.loopType);
            // Loop mode value sent to the device
            switch(this.loopType) {
                case LoopType_Order:
                    break;
                case LoopType_Single:
                    length = 1;
                    break;
                case LoopType_Random:
                    switch(DeviceItem.deviceType) {
                        case DeviceType_MD18:
                            break;
                        default:
                            length = 3;
                    }
                    break;
                default:
                    length = 0;
            }

            commandID = 3;
        } else {
            commandID = 0;
            length = 0;
        }

        // Only the early return in the play branch skips this send; every other tap posts here,
        // even a loop tap whose mode did not change.
        KSSendData.postCom(this.channelItem, mainCMD, signalType, 0, commandID, KSEnum.DataType.DataType_Int, length);
    }

    /**
     * Sets the play button's selection without sending a packet, so mirroring device state does
     * not echo a command; what true shows on screen depends on the device, as in btn_Touch.
     */
    public void music_pause(Boolean isPause) {
        this.play_btn.setSelecteMe(isPause);
    }

    /**
     * The list button is left out, so it stays usable while the playback controls are disabled.
     */
    public void control_enabled(Boolean enabled) {
        this.pre_btn.setUnEnabled(!enabled);
        this.play_btn.setUnEnabled(!enabled);
        this.next_btn.setUnEnabled(!enabled);
        this.loop_btn.setUnEnabled(!enabled);
    }

    /**
     * Stores the mode and redraws only the loop button. Simple style sets a normal and a
     * highlighted image per mode; normal style sets only the normal image and leaves in place the
     * selected image from setInSimple. A mode matching no branch keeps play_in_cycle, with
     * highlighted 0 in simple style.
     */
    public void setLoopType(KSEnum.LoopType loopType) {
        this.loopType = loopType;
        int normal = R.mipmap.play_in_cycle;
        int hilighted = 0;
        if (this.inSimple) {
            if (loopType == KSEnum.LoopType.LoopType_Order) {
                normal = R.mipmap.pop_paly_order_off;
                hilighted = R.mipmap.pop_paly_order_on;
            } else if (loopType == KSEnum.LoopType.LoopType_Single) {
                normal = R.mipmap.pop_single_loop_off;
                hilighted = R.mipmap.pop_single_loop_on;
            } else if (loopType == KSEnum.LoopType.LoopType_ListLoop) {
                normal = R.mipmap.pop_list_loop_off;
                hilighted = R.mipmap.pop_list_loop_on;
            } else if (loopType == KSEnum.LoopType.LoopType_Random) {
                normal = R.mipmap.pop_paly_random_off;
                hilighted = R.mipmap.pop_paly_random_on;
            }

            this.loop_btn.setBgImage(normal, Basic_Button.ButtonState.ButtonState_Normal);
            this.loop_btn.setBgImage(hilighted, Basic_Button.ButtonState.ButtonState_Hilighted);
        } else {
            if (loopType == KSEnum.LoopType.LoopType_Random) {
                normal = R.mipmap.play_in_random;
            } else if (loopType == KSEnum.LoopType.LoopType_Single) {
                normal = R.mipmap.play_in_single_cycle;
            } else if (loopType == KSEnum.LoopType.LoopType_ListLoop) {
                normal = R.mipmap.play_in_cycle;
            } else if (loopType == KSEnum.LoopType.LoopType_Order) {
                // Order has its own artwork on S1_1216, TQ18 and TQ22.
                switch(DeviceItem.deviceType) {
                    case DeviceType_S1_1216:
                    case DeviceType_TQ18:
                    case DeviceType_TQ22:
                        normal = R.mipmap.play_in_order_01;
                        break;
                    default:
                        normal = R.mipmap.play_in_order;
                }
            }

            this.loop_btn.setBgImage(normal, Basic_Button.ButtonState.ButtonState_Normal);
        }

    }

    /**
     * The one play tap that the bar leaves to its owner instead of sending itself.
     */
    public interface Player_Control_Bar_Listener {
        void play_Touch();
    }
}
