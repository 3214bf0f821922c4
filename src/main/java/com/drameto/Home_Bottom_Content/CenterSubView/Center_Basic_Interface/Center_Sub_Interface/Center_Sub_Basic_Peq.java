/*
 * Builds the parametric EQ panel: a top button bar, an EQ curve and a status strip to the right of
 * the curve. Touches on the bar and drags on the curve reach this class through anonymous
 * listeners created in showSubView. Those listeners apply the change to the bar and curve, then
 * pass it on to the single outer Center_Sub_Basic_Peq_Listener. The public setters let outside
 * code push device state into the same widgets. Every setter dereferences top_bar or curve_peq, so
 * showSubView must have run first. getHandleNum reports how many EQ handles of each type a device
 * and channel type has.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Sub_Curve_Right;
import com.drameto.AppTheme.Curve_Peq.Basic_Curve_Peq;
import com.drameto.AppTheme.Curve_Peq.PeqHandle;
import com.drameto.AppTheme.Curve_Peq.Peq_Top_Bar;
import com.drameto.AppTheme.Curve_Peq.Sub_Curve_Peq;
import com.drameto.AppTheme.UILogic;

public class Center_Sub_Basic_Peq extends Center_Sub_Basic_View {
    protected Peq_Top_Bar top_bar;
    protected Sub_Curve_Peq curve_peq;
    protected Sub_Curve_Right curve_right;

    /**
     * Public and settable directly; only the setter also copies the flag onto the curve.
     */
    public Boolean in_preview = false;

    /**
     * Set from peqHandleDown whenever the curve reports a handle being pressed.
     */
    protected PeqHandle curHandle;       //当前选中的Handle

    /**
     * May stay null; each forwarding call below checks for null first.
     */
    private Center_Sub_Basic_Peq_Listener center_peq_Listener;

    public void setCenter_peq_Listener(Center_Sub_Basic_Peq_Listener center_peq_Listener) {
        this.center_peq_Listener = center_peq_Listener;
    }

    public Center_Sub_Basic_Peq(Context context) {
        super(context);
    }

    public void setIn_preview(Boolean in_preview) {
        this.in_preview = in_preview;

        // While load_ok is false the call only records the flag and leaves curve_peq untouched.
        if (!load_ok)
            return;

        curve_peq.in_preview = in_preview;
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        // The top bar is created before the listeners below, which call into it.
        addView(top_bar = new Peq_Top_Bar(context));

        /** 增加 Peq曲线控件 **/
        addView(curve_peq = new Sub_Curve_Peq(context));

        /** 增加 曲线右边状态栏 **/
        addView(curve_right = new Sub_Curve_Right(context));

        top_bar.setPeq_Top_BarListener(new Peq_Top_Bar.Peq_Top_Bar_Listener() {
            @Override
            public void onButtonTouch(Basic_Button button) {
                // Branches on the tag of the touched button; a button with any other tag does
                // nothing.
                if (button.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_PeqFocus) {
                    //PEQ 激活
                    button.setSelecteMe(!button.selecteMe);
                    // setPeqByPass sets the same button to the already-toggled state again and
                    // pushes that state to the curve before the outer listener hears of it.
                    setPeqByPass(button.selecteMe);

                    if (center_peq_Listener != null)
                        center_peq_Listener.peqPass_Touch(button.selecteMe);
                } else if (button.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_ResetPeq) {
                    //重置

                    if (center_peq_Listener != null)
                        center_peq_Listener.reset_Touch();
                } else if (button.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_HighPass) {
                    button.setSelecteMe(!button.selecteMe);
                    setHighPass(button.selecteMe);

                    if (center_peq_Listener != null)
                        center_peq_Listener.highPass_Touch(button.selecteMe);
                } else if (button.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_LowPass) {
                    // Unlike the other toggles, low pass notifies the outer listener before the
                    // curve is updated, and it writes to the curve directly rather than through
                    // setLowPass.
                    button.setSelecteMe(!button.selecteMe);

                    if (center_peq_Listener != null)
                        center_peq_Listener.lowPass_Touch(button.selecteMe);

                    curve_peq.setutLowPass(button.selecteMe);
                }
            }

            @Override
            public void atWaveFilter(PeqHandle handle, KSEnum.Peq_WaveFilterType type) {
                // Only LPF and HPF handles change the curve's slope type; any other handle type is
                // only forwarded.
                if (handle.handleType == KSEnum.PeqHandleType.PeqHandleType_LPF) {
                    setLpf_WaveFilterType(type);
                } else if (handle.handleType == KSEnum.PeqHandleType.PeqHandleType_HPF) {
                    setHpf_WaveFilterType(type);
                }

                if (center_peq_Listener != null)
                    center_peq_Listener.atWaveFilter(handle, type);
            }

            @Override
            public void atShelfType(PeqHandle handle, Boolean shelfPass) {
                // LF maps to the low shelf and HF to the high shelf; any other handle type is only
                // forwarded.
                if (handle.handleType == KSEnum.PeqHandleType.PeqHandleType_LF) {
                    setLowShelf(shelfPass);
                } else if (handle.handleType == KSEnum.PeqHandleType.PeqHandleType_HF) {
                    setHighShelf(shelfPass);
                }

                if (center_peq_Listener != null)
                    center_peq_Listener.atShelfPass(handle, shelfPass);
            }
        });

        curve_peq.setCurve_PeqListener(new Basic_Curve_Peq.Basic_Curve_PeqListener() {
            @Override
            public void peqHandleDown(PeqHandle curHandle) {
                // The bar is refreshed for the pressed handle before the handle is stored as
                // current.
                top_bar.peqHandleDown_Update(curHandle);

                Center_Sub_Basic_Peq.this.curHandle =curHandle;
            }

            @Override
            public void peqCurveUpdate(PeqHandle curHandle) {
                if (center_peq_Listener != null)
                    center_peq_Listener.peqCurveUpdate(curHandle);
            }
        });

        // In preview mode both the bar and the curve get a reduced presentation.
        if (forPreview) {
            top_bar.setForPreview(forPreview);
            curve_peq.setNoInfoHud(forPreview);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if (!load_ok)
            return;

        // Example: with width 1000, spaceX 40 and spaceY 20, the bar starts at (20, 10) and is 960
        // wide.
        org_x = spaceX / 2;
        org_y = spaceY / 2;
        size_w = width - org_x * 2;
        // Bar height is UILogic.longBarH, or UILogic.previewH in preview mode.
        size_h = UILogic.longBarH;

        if (forPreview) {
            size_h = UILogic.previewH;
        }

        top_bar.setFrame_2(org_x, org_y, size_w, size_h);

        // The curve starts at the bar's max_y and fills the remaining height; its width is 92% of
        // the bar's, so 960 becomes 883 after truncation.
        org_y = top_bar.max_y;
        size_h = height - org_y;
        size_w = (int)(size_w * 0.92);

        curve_peq.setFrame_2(org_x, org_y, size_w, size_h);

        // The right strip is inset top and bottom by 5% of the curve's width. For an 883-wide
        // curve that is 44.15. It starts 72% of that inset to the left of the curve's right edge,
        // overlapping the curve, and stops 10 px short of this view's right edge.
        float space = (float)(curve_peq.width * 0.05);
        org_y += space;
        size_h -= space * 2;
        org_x = curve_peq.max_x - (int)(0.72 * space);
        size_w = width - org_x - 10;

        curve_right.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * 获取某一类型的总个数
     */
    public int getHandleNum(KSEnum.PeqHandleType handleType) {
        // Counts depend on DeviceItem.deviceType and on the channelType field. Any handle type
        // that no case matches, such as HPF, falls through to 0.
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12: {
                // For these device types only FX channels get the reduced set of 2 HF and 1 LF
                // handles; USB channels get the full set.
                if (channelType == KSEnum.ChannelType.ChannelType_FX) {
                    switch (handleType) {
                        case PeqHandleType_HF:
                            return 2;
                        case PeqHandleType_LF:
                            return 1;
                        default:
                            return 0;
                    }
                } else {
                    switch (handleType) {
                        case PeqHandleType_HF:
                            return 4;
                        case PeqHandleType_LF:
                            return 1;
                        case PeqHandleType_LPF:
                            return 5;
                        case PeqHandleType_HMF:
                            return 3;
                        case PeqHandleType_LMF:
                            return 2;
                    }
                }

                return 0;
            }
            default: {
                // For all other device types both FX and USB channels get the reduced set of 2 HF
                // and 1 LF handles.
                if (channelType == KSEnum.ChannelType.ChannelType_FX || channelType == KSEnum.ChannelType.ChannelType_USB) {
                    switch (handleType) {
                        case PeqHandleType_HF:
                            return 2;
                        case PeqHandleType_LF:
                            return 1;
                        default:
                            return 0;
                    }
                } else {
                    switch (handleType) {
                        case PeqHandleType_HF:
                            return 4;
                        case PeqHandleType_LF:
                            return 1;
                        case PeqHandleType_LPF:
                            return 5;
                        case PeqHandleType_HMF:
                            return 3;
                        case PeqHandleType_LMF:
                            return 2;
                    }

                    return 0;
                }
            }
        }
    }


    /**
     * Keeps the bypass button and the curve in the same state; the touch handler above also routes
     * through here.
     */
    public void setPeqByPass(Boolean selecte) {
        top_bar.peqFocusBtn.setSelecteMe(selecte);
        curve_peq.peqByPass(selecte);
    }

    public void setHighPass(Boolean selecte) {
        top_bar.highPassBtn.setSelecteMe(selecte);
        curve_peq.setutHighPass(selecte);
    }

    public void setLowPass(Boolean selecte) {
        top_bar.lowPassBtn.setSelecteMe(selecte);
        curve_peq.setutLowPass(selecte);
    }

    /**
     * The curve is changed first so that the bar, refreshed from handle_LF, shows the new shelf
     * state.
     */
    public void setLowShelf(Boolean selecte) {
        curve_peq.setutLowShelf(selecte);
        top_bar.peqHandleDown_Update(curve_peq.handle_LF);
    }

    /**
     * Same order as setLowShelf, but for the high shelf and handle_HF.
     */
    public void setHighShelf(Boolean selecte) {
        curve_peq.setutHighShelf(selecte);
        top_bar.peqHandleDown_Update(curve_peq.handle_HF);
    }

    /**
     * Changes only the curve; the bar is not refreshed here.
     */
    public void setLpf_WaveFilterType(KSEnum.Peq_WaveFilterType selPeq_waveFtype) {
        curve_peq.setut_Lpf_WaveFilterType(selPeq_waveFtype);
    }

    public void setHpf_WaveFilterType(KSEnum.Peq_WaveFilterType selPeq_waveFtype) {
        curve_peq.setut_Hpf_WaveFilterType(selPeq_waveFtype);
    }

    /**
     * Receives every change made through this panel; all calls come after the local widgets have
     * been updated, except lowPass_Touch.
     */
    public interface Center_Sub_Basic_Peq_Listener {
        void peqPass_Touch(Boolean selecte);

        void reset_Touch();

        void highPass_Touch(Boolean selecte);

        void lowPass_Touch(Boolean selecte);

        void atWaveFilter(PeqHandle handle, KSEnum.Peq_WaveFilterType type);

        void atShelfPass(PeqHandle handle, Boolean shelfPass);

        /**
         * Forwarded unchanged from the curve each time it reports an update for a handle.
         */
        void peqCurveUpdate(PeqHandle curHandle);
    }
}
