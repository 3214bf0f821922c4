/*
 * Builds the top control strip of a parametric EQ curve view: four equal buttons, a wider mode
 * button, and two labels beside the pass buttons. Taps on the focus, reset, high-pass and low-pass
 * buttons are forwarded as they are to a Peq_Top_Bar_Listener. The mode button opens one of three
 * popup lists, chosen by btn_state. peqHandleDown_Update is fed the current PeqHandle; it stores
 * the handle, redraws the mode button and sets btn_state. The popup callbacks later report the
 * chosen filter or shelf type against that stored handle. setupChannelType hides buttons by device
 * model and channel, and layoutSubviews sizes everything from the bar's width and height.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.widget.PopupWindow;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Peq_Top_Bar extends Basic_View implements Basic_Button.ButtonTap_Listener{
    /**
     * Set only by setupChannelType and read by peqHandleDown_Update. On several device branches,
     * switching on it while it is still null throws NullPointerException, so setupChannelType
     * should run before the first handle update.
     */
    protected KSEnum.ChannelType channelType;

    public Basic_Button peqFocusBtn;
    private Basic_Button resetPeqBtn;
    public Basic_Button highPassBtn;
    public Basic_Button lowPassBtn;
    /**
     * Its title shows the current filter type and its centre image shows the shelf state. Its
     * right arrow points down normally and up while selected, that is, while a popup is open.
     */
    public PeqMode_Button peqModeBtn;

    public Basic_Label high_tv, low_tv;

    /**
     * Each list is the content of the matching popup window: A holds wave filter types, B
     * low-shelf choices and C high-shelf choices. Each list callback dismisses its own window
     * before reporting.
     */
    WaveFilter_Selecte_List effect_List_A;
    L_H_Shelf_Selecte_List effect_List_B;
    H_Shelf_Selecte_List effect_List_C;
    PopupWindow popupWindow_A, popupWindow_B, popupWindow_C;

    /**
     * The last handle passed to peqHandleDown_Update, and the one every popup callback reports
     * against. It is null until that method first runs.
     */
    PeqHandle curHandle;
    KSEnum.PeqHandleType curHandleType;
    /**
     * Selects which popup the mode button opens. In the Blank state a tap on the mode button does
     * nothing, because the tap handler has no case for it.
     */
    public enum Peq_Top_BarBtn_State {
        BarBtn_State_WaveFilter,
        BarBtn_State_L_Shelf,
        BarBtn_State_H_Shelf,
        BarBtn_State_Blank
    }
    /**
     * Starts in the wave-filter state, so on the listed devices a tap on the mode button can open
     * the filter list before any handle update. Any choice made then is reported with a null
     * handle.
     */
    Peq_Top_BarBtn_State btn_state = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;
    /**
     * Both flags are rewritten only by peqHandleDown_Update. atLowPass is only ever set to true
     * there, while atLowShelf is set to either value.
     */
    Boolean atLowPass, atLowShelf;
    {
        // The instance initializer runs before the constructor body, so both flags are true from
        // the moment the bar exists.
        atLowShelf = atLowPass = true;
    }

    /**
     * Each button carries one of these as its view tag, so a listener receiving onButtonTouch can
     * tell the buttons apart.
     */
    public enum Peq_Top_BarBtn_Tag {
        BarBtn_Tag_PeqFocus,
        BarBtn_Tag_ResetPeq,
        BarBtn_Tag_HighPass,
        BarBtn_Tag_LowPass,
        BarBtn_Tag_PeqMode
    }

    private Peq_Top_Bar_Listener peq_Top_BarListener;
    public void setPeq_Top_BarListener(Peq_Top_Bar_Listener peq_Top_BarListener) {
        this.peq_Top_BarListener = peq_Top_BarListener;
    }

    /**
     * Lets the owner mirror state it keeps elsewhere. btn_Touch in this class only forwards taps
     * and does not toggle these buttons itself.
     */
    public void setPeqFocus(Boolean peqFocus) {
        peqFocusBtn.setSelecteMe(peqFocus);
    }
    public void setHighPass(Boolean highPass) {
        highPassBtn.setSelecteMe(highPass);
    }
    public void setLowPass(Boolean lowPass) {
        lowPassBtn.setSelecteMe(lowPass);
    }

    /**
     * Only hides buttons and never makes one visible again, so a second call with another channel
     * keeps anything hidden by the first. Example: on a TQ22 with ChannelType_FX only the low-pass
     * button disappears, whereas an unlisted device hides it for both FX and USB.
     */
    public void setupChannelType(KSEnum.ChannelType channelType) {
        this.channelType = channelType;
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                // TF10, TF12 and MG12 never show the mode button, whatever the channel.
                peqModeBtn.setVisibility(INVISIBLE);
                switch (channelType) {
                    case ChannelType_USB:
                        highPassBtn.setVisibility(INVISIBLE);
                        lowPassBtn.setVisibility(INVISIBLE);
                        break;
                }
                break;

            case DeviceType_RS6015:
            case DeviceType_RS6012:
                switch (channelType) {
                    case ChannelType_BLE:
                        highPassBtn.setVisibility(INVISIBLE);
                        lowPassBtn.setVisibility(INVISIBLE);
                        break;
                }
                break;
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
                switch (channelType) {
                    case ChannelType_FX:
                        lowPassBtn.setVisibility(INVISIBLE);
                        break;
                }
                break;

            default:
                switch (channelType) {
                    case ChannelType_FX:
                    case ChannelType_USB:
                        lowPassBtn.setVisibility(INVISIBLE);
                        break;
                }
                break;
        }
    }

    /**
     * Labels are added first and buttons after. Each button gets per-state images and title
     * colours, this bar as delegate, and a tag. The popup lists and windows are built after that.
     */
    public Peq_Top_Bar(Context context) {
        super(context);

        peqFocusBtn = new Basic_Button(context);
        resetPeqBtn = new Basic_Button(context);
        highPassBtn = new Basic_Button(context);
        lowPassBtn  = new Basic_Button(context);
        peqModeBtn = new PeqMode_Button(context);
        high_tv = new Basic_Label(context);
        low_tv = new Basic_Label(context);

        addView(high_tv);
        addView(low_tv);
        high_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        low_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Left);
        high_tv.setTextColor(R.color.white);
        low_tv.setTextColor(R.color.white);

        addView(peqFocusBtn);
        addView(resetPeqBtn);
        addView(highPassBtn);
        addView(lowPassBtn);
        addView(peqModeBtn);

        peqFocusBtn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        peqFocusBtn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        peqFocusBtn.setTitle(R.string.home_003, Basic_Button.ButtonState.ButtonState_Normal);
        peqFocusBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        peqFocusBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);

        resetPeqBtn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        resetPeqBtn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        resetPeqBtn.setTitle(R.string.home_078, Basic_Button.ButtonState.ButtonState_Normal);
        resetPeqBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        resetPeqBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);


        highPassBtn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        highPassBtn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        highPassBtn.setCenterImage(R.mipmap.peq_highpass_off, Basic_Button.ButtonState.ButtonState_Normal);
        highPassBtn.setCenterImage(R.mipmap.peq_highpass_on, Basic_Button.ButtonState.ButtonState_Selected);

        lowPassBtn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        lowPassBtn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        lowPassBtn.setCenterImage(R.mipmap.peq_lowpass_off, Basic_Button.ButtonState.ButtonState_Normal);
        lowPassBtn.setCenterImage(R.mipmap.peq_lowpass_on, Basic_Button.ButtonState.ButtonState_Selected);

        peqModeBtn.setBgImage(R.mipmap.curve_peq_mode_off, Basic_Button.ButtonState.ButtonState_Normal);
        peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.ButtonState_Normal);
        peqModeBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        peqModeBtn.setRightImage(R.mipmap.arrow_down, Basic_Button.ButtonState.ButtonState_Normal);
        peqModeBtn.setRightImage(R.mipmap.arrow_upward, Basic_Button.ButtonState.ButtonState_Selected);

        peqFocusBtn.setDelegate(this);
        resetPeqBtn.setDelegate(this);
        highPassBtn.setDelegate(this);
        lowPassBtn.setDelegate(this);
        peqModeBtn.setDelegate(this);

        peqFocusBtn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_PeqFocus);
        resetPeqBtn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_ResetPeq);
        highPassBtn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_HighPass);
        lowPassBtn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_LowPass);
        peqModeBtn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_PeqMode);

        effect_List_A = new WaveFilter_Selecte_List(context);
        effect_List_B = new L_H_Shelf_Selecte_List(context);
        effect_List_C = new H_Shelf_Selecte_List(context);

        // The callback reads popupWindow_A only when it fires, so it works even though the window
        // is created further down.
        effect_List_A.setWaveFilter_List_Listener(new WaveFilter_Selecte_List.WaveFilter_Selecte_List_Listener() {
            @Override
            public void waveFilter_Selecte(int selectedIndex) {
                popupWindow_A.dismiss();
                // The same selectedIndex feeds both the title, taken from ProParm.waveFilterArray,
                // and getWaveFilterType. The list rows and that array therefore share one index
                // order.
                peqModeBtn.setTitle(ProParm.waveFilterArray[selectedIndex], Basic_Button.ButtonState.ButtonState_Normal);
                if (peq_Top_BarListener != null) {
                    KSEnum.Peq_WaveFilterType waveFilterType = ProHandle.getWaveFilterType(selectedIndex);
                    peq_Top_BarListener.atWaveFilter(curHandle, waveFilterType);
                }
            }
        });

        effect_List_B.setL_h_shelf_list_listener(new L_H_Shelf_Selecte_List.L_H_Shelf_Selecte_List_Listener() {
            @Override
            public void l_H_Shelf_Selecte(int selectedIndex) {
                popupWindow_B.dismiss();
                // Index 0 shows the plain shelf image and any other index the low-shelf image. The
                // listener gets isLowShelf false for 0 and true for every other index, since the
                // initial true is kept unless the index is 0.
                if (selectedIndex == 0) {
                    peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.ButtonState_Normal);
                } else {
                    peqModeBtn.setCenterImage(R.mipmap.peq_lowshelf_on, Basic_Button.ButtonState.ButtonState_Normal);
                }

                if (peq_Top_BarListener != null) {
                    Boolean isLowShelf = true;
                    if (selectedIndex == 0) {
                        isLowShelf = false;
                    } else if (selectedIndex == 1) {
                        isLowShelf = true;
                    }
                    peq_Top_BarListener.atShelfType(curHandle, isLowShelf);
                }
            }
        });

        effect_List_C.setH_shelf_list_listener(new H_Shelf_Selecte_List.H_Shelf_Selecte_List_Listener() {
            @Override
            public void h_Shelf_Selecte(int selectedIndex) {
                popupWindow_C.dismiss();
                if (selectedIndex == 0) {
                    peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.ButtonState_Normal);
                } else {
                    peqModeBtn.setCenterImage(R.mipmap.peq_hightshelf_on, Basic_Button.ButtonState.ButtonState_Normal);
                }
                if (peq_Top_BarListener != null) {
                    Boolean isLowShelf = true;
                    if (selectedIndex == 0) {
                        isLowShelf = false;
                    } else if (selectedIndex == 1) {
                        isLowShelf = true;
                    }
                    peq_Top_BarListener.atShelfType(curHandle, isLowShelf);
                }
            }
        });

        // The no-argument PopupWindow has zero width and height. layoutSubviews sets the real
        // size, so a popup shown before the first layout has no visible area.
        popupWindow_A = new PopupWindow();
        popupWindow_A.setContentView(effect_List_A);
        popupWindow_A.setOutsideTouchable(true);

        popupWindow_B = new PopupWindow();
        popupWindow_B.setContentView(effect_List_B);
        popupWindow_B.setOutsideTouchable(true);

        popupWindow_C = new PopupWindow();
        popupWindow_C.setContentView(effect_List_C);
        popupWindow_C.setOutsideTouchable(true);

        // A second delegate on peqModeBtn that opens a popup on tap. Which popup depends on
        // btn_state, as last set by peqHandleDown_Update.
        peqModeBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                switch (btn_state) {
                    case BarBtn_State_WaveFilter:
                        // Only these devices offer a selectable wave filter list
                        switch (DeviceItem.deviceType) {
                            case DeviceType_TQ22:
                            case DeviceType_TQ18:
                            case DeviceType_S1_1216:
                            case DeviceType_RS6015:
                            case DeviceType_RS6012:
                            case DeviceType_LJYZY_20:
                                // Toggling the selected state flips the right arrow to point up
                                // while the list is showing.
                                btn.setSelecteMe(!btn.selecteMe);
                                popupWindow_A.showAsDropDown(btn);
                                break;
                            default:
                                break;
                        }
                        break;

                    case BarBtn_State_L_Shelf:
                        // Low-shelf and high-shelf lists open on every device; only the
                        // wave-filter list is limited by device.
                        btn.setSelecteMe(!btn.selecteMe);
                        popupWindow_B.showAsDropDown(btn);
                        break;

                    case BarBtn_State_H_Shelf:
                        btn.setSelecteMe(!btn.selecteMe);
                        popupWindow_C.showAsDropDown(btn);
                        break;
                }
            }
        });

        // A dismiss listener runs however the window closes, including the dismiss calls in the
        // list callbacks. Clearing the selection turns the arrow back down each time.
        popupWindow_A.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                peqModeBtn.setSelecteMe(false);
            }
        });
        popupWindow_B.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                peqModeBtn.setSelecteMe(false);
            }
        });
        popupWindow_C.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                peqModeBtn.setSelecteMe(false);
            }
        });
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        if (peq_Top_BarListener != null) {
            peq_Top_BarListener.onButtonTouch(btn);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_y = 0;
        size_h = height;
        size_w = size_h * 215 / 98;
        // A bar narrower than 4*size_w + 5*height gives a negative hSpace, and the buttons then
        // overlap.
        hSpace = (width - (size_w * 4 + 5 * size_h)) / 5;

        org_x = hSpace;
        peqFocusBtn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = peqFocusBtn.max_x + hSpace;
        resetPeqBtn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = resetPeqBtn.max_x + hSpace;
        highPassBtn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = highPassBtn.max_x + hSpace;
        lowPassBtn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = lowPassBtn.max_x + hSpace;
        size_w = 5 * size_h;
        peqModeBtn.setFrame_2(org_x, org_y, size_w, size_h);

        // Each popup is as tall as its n items in rows of bar height, plus n-1 and half a row.
        // With 4 items and height 98 that is 3 + 392 + 49 = 444. The width matches the mode
        // button's 5*height, so the drop-down lines up under it.
        popupWindow_A.setHeight(ProParm.waveFilterArray.length - 1 + ProParm.waveFilterArray.length * height + height / 2);
        popupWindow_A.setWidth(height * 5);

        popupWindow_B.setHeight(ProParm.l_shelfImgNameArray.length - 1 + ProParm.l_shelfImgNameArray.length * height + height / 2);
        popupWindow_B.setWidth(height * 5);

        popupWindow_C.setHeight(ProParm.h_shelfImgNameArray.length - 1 + ProParm.h_shelfImgNameArray.length * height + height / 2);
        popupWindow_C.setWidth(height * 5);

        // The label frames are derived from the pass buttons' frames, so this must come after
        // those buttons are placed. Example: a pass button 200 wide gives spaceX 20 and label
        // width 180, so high_tv ends 20 left of highPassBtn and low_tv starts 20 right of
        // lowPassBtn.
        spaceX = highPassBtn.width / 10;
        size_w = highPassBtn.width - spaceX;
        org_x = highPassBtn.min_x - spaceX - size_w;
        high_tv.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = lowPassBtn.max_x + spaceX;
        low_tv.setFrame_2(org_x, org_y, size_w, size_h);

        // size_h is reused here as the label font size, 40% of the bar height, about 39 for height
        // 98; it no longer means a frame height.
        size_h *= 0.4;
        high_tv.setFontSize(size_h);
        low_tv.setFontSize(size_h);
    }

    /**
     * handle must be non-null because its handleType is read at once. The title and centre image
     * are cleared first, so any branch that sets neither leaves the mode button blank. Each branch
     * then refills one of them and sets btn_state, which picks the popup for the next tap.
     */
    public void peqHandleDown_Update(PeqHandle handle) {
        curHandle = handle;
        curHandleType = handle.handleType;
        peqModeBtn.setTitle("", Basic_Button.ButtonState.ButtonState_Normal);
        peqModeBtn.setCenterImage(0, Basic_Button.ButtonState.ButtonState_Normal);
        switch (curHandleType) {
            // HPF always ends in the wave-filter state; only MD18 skips the filter-name title.
            case PeqHandleType_HPF:
                switch (DeviceItem.deviceType) {
                    case DeviceType_MD18:
                        break;
                    default:
                        String desc = ProHandle.gc_string(ProHandle.getFit_WaveFilterItem(handle.waveFilterType));
                        peqModeBtn.setTitle(desc, Basic_Button.ButtonState.ButtonState_Normal);
                        break;
                }
                btn_state = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;
                atLowShelf = false;
                break;

            case PeqHandleType_HF:
                switch (DeviceItem.deviceType) {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                        // On these devices an FX channel gets no shelf control: the image stays
                        // cleared and btn_state keeps its previous value.
                        if (channelType == KSEnum.ChannelType.ChannelType_FX) {
                        } else {
                            // shelfByPass true shows the high-shelf image and false the plain
                            // shelf image, as choosing row 1 or row 0 of the high-shelf list does.
                            if (handle.shelfByPass) {
                                peqModeBtn.setCenterImage(R.mipmap.peq_hightshelf_on, Basic_Button.ButtonState.ButtonState_Normal);
                            } else {
                                peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.ButtonState_Normal);
                            }
                            btn_state = Peq_Top_BarBtn_State.BarBtn_State_H_Shelf;
                            atLowShelf = false;
                        }
                        break;

                    default:
                        // Unlisted devices skip both FX and USB channels here, the same pair for
                        // which setupChannelType hides the low-pass button.
                        switch (channelType) {
                            case ChannelType_FX:
                            case ChannelType_USB:
                                break;
                            default:
                                if (handle.shelfByPass) {
                                    peqModeBtn.setCenterImage(R.mipmap.peq_hightshelf_on, Basic_Button.ButtonState.ButtonState_Normal);
                                } else {
                                    peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.ButtonState_Normal);
                                }
                                btn_state = Peq_Top_BarBtn_State.BarBtn_State_H_Shelf;
                                atLowShelf = false;
                                break;
                        }
                        break;
                }
                break;

            case PeqHandleType_LF:
                switch (DeviceItem.deviceType) {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                        if (channelType == KSEnum.ChannelType.ChannelType_FX) {
                        } else {
                            // Same rules as the HF case, but with the low-shelf image and the
                            // L_Shelf state, which opens popup B.
                            if (handle.shelfByPass) {
                                peqModeBtn.setCenterImage(R.mipmap.peq_lowshelf_on, Basic_Button.ButtonState.ButtonState_Normal);
                            } else {
                                peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.ButtonState_Normal);
                            }
                            btn_state = Peq_Top_BarBtn_State.BarBtn_State_L_Shelf;
                            atLowShelf = true;
                        }
                        break;

                    default:
                        switch (channelType) {
                            case ChannelType_FX:
                            case ChannelType_USB:
                                break;
                            default:
                                if (handle.shelfByPass) {
                                    peqModeBtn.setCenterImage(R.mipmap.peq_lowshelf_on, Basic_Button.ButtonState.ButtonState_Normal);
                                } else {
                                    peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.ButtonState_Normal);
                                }
                                btn_state = Peq_Top_BarBtn_State.BarBtn_State_L_Shelf;
                                atLowShelf = true;
                                break;
                        }
                        break;
                }
                break;

            case PeqHandleType_LPF:
                switch (DeviceItem.deviceType) {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                        if (channelType == KSEnum.ChannelType.ChannelType_FX) {

                        } else {
                            String desc = ProHandle.gc_string(ProHandle.getFit_WaveFilterItem(handle.waveFilterType));
                            peqModeBtn.setTitle(desc, Basic_Button.ButtonState.ButtonState_Normal);
                            btn_state = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;
                            atLowPass = true;
                        }
                        break;
                    // MD18 enters the wave-filter state without a title. A tap then reaches the
                    // wave-filter case, whose device list excludes MD18, so no list opens.
                    case DeviceType_MD18:
                        btn_state = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;
                        atLowPass = true;
                        break;
                    default:
                        switch (channelType) {
                            case ChannelType_FX:
                            case ChannelType_USB:
                                break;
                            default:
                                String desc = ProHandle.gc_string(ProHandle.getFit_WaveFilterItem(handle.waveFilterType));
                                peqModeBtn.setTitle(desc, Basic_Button.ButtonState.ButtonState_Normal);
                                btn_state = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;
                                atLowPass = true;
                                break;
                        }
                        break;
                }
                break;
            // Any other handle type clears the title and enters Blank, so the mode button ignores
            // taps until the next update.
            default:
                peqModeBtn.setTitle("", Basic_Button.ButtonState.ButtonState_Normal);
                peqModeBtn.setTitle("", Basic_Button.ButtonState.ButtonState_Normal);
                btn_state = Peq_Top_BarBtn_State.BarBtn_State_Blank;
                break;
        }
    }

    /**
     * Sets the text of the titled buttons to UILogic.preFont. Passing false only records the flag
     * and leaves the current font sizes as they are. The pass buttons and the labels are not
     * resized here.
     */
    public Boolean forPreview = false;
    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;
        if (forPreview) {
            peqFocusBtn.setFontSize(UILogic.preFont);
            resetPeqBtn.setFontSize(UILogic.preFont);
            resetPeqBtn.setFontSize(UILogic.preFont);
            peqModeBtn.setFontSize(UILogic.preFont);
        }
    }

    /**
     * onButtonTouch receives taps from the tagged buttons. atShelfType and atWaveFilter report
     * popup choices together with the handle stored by the last peqHandleDown_Update.
     */
    public interface Peq_Top_Bar_Listener{
        void onButtonTouch(Basic_Button btn);
        void atShelfType(PeqHandle handle, Boolean isLowShelf);
        void atWaveFilter(PeqHandle handle, KSEnum.Peq_WaveFilterType waveFilterType);
    }
}
