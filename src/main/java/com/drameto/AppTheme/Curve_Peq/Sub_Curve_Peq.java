/*
 * Adjusts a PEQ curve view to the device model and channel source. The constructor tunes the
 * minimum Q for one model. setupChannelType hides the handles and shelves that a model and source
 * combination does not offer. updateDispalyBy copies a ChannelItem's bypass flags, filter types
 * and six handle values into the inherited curve. The model is read from the static
 * DeviceItem.deviceType, so it must be set before the view is built or configured.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;

public class Sub_Curve_Peq extends Basic_Curve_Peq {

    /**
     * 设置输入源的类型
     */
    public void setupChannelType(KSEnum.ChannelType channelType) {
        //按机型序号区分
        switch (DeviceItem.deviceType.ordinal()) {
            case 0:
            case 2:
            case 4:
                // This method only hides things and never shows them again, so anything hidden by
                // an earlier call stays hidden. Any channel type not listed leaves the view
                // untouched. Passing true to the shelf setters sets the same flag that
                // updateDispalyBy feeds from shelfByPass.
                switch (channelType) {
                    case ChannelType_FX:
                        setutLowShelf(true);//低频搁架不可用
                        setutHighShelf(true);//设置 高频搁架为不可用
                        handle_LM.hidden(true);
                        handle_HM.hidden(true);
                        handle_LPF.hidden(true);
                        break;
                    default:
                        break;
                }
                break;
            case 5:
            case 6:
                switch (channelType) {
                    // For these models the BLE source hides both pass-filter handles (HPF and LPF)
                    // rather than the mid handles.
                    case ChannelType_BLE:
                        setutLowShelf(true);//低频搁架不可用
                        setutHighShelf(true);//设置 高频搁架为不可用
                        handle_HPF.hidden(true);
                        handle_LPF.hidden(true);
                        break;
                    default:
                        break;
                }
                break;
            case 7:
            case 8:
            case 9:
                switch (channelType) {
                    case ChannelType_USB:
                        setutLowShelf(true);//低频搁架不可用
                        setutHighShelf(true);//设置 高频搁架为不可用
                        handle_HPF.hidden(true);
                        handle_LPF.hidden(true);
                        break;
                    case ChannelType_BLE:
                        setutLowShelf(true);//低频搁架不可用
                        setutHighShelf(true);//设置 高频搁架为不可用
                        handle_HPF.hidden(true);
                        handle_LPF.hidden(true);
                        break;
                    default:
                        break;
                }
                break;
            default:
                // Every model ordinal not listed above lands here. USB and FX are treated alike:
                // both hide the LM, HM and LPF handles along with both shelves.
                switch (channelType) {
                    case ChannelType_USB:
                        setutLowShelf(true);//低频搁架不可用
                        setutHighShelf(true);//设置 高频搁架为不可用
                        handle_LM.hidden(true);
                        handle_HM.hidden(true);
                        handle_LPF.hidden(true);
                        break;
                    case ChannelType_FX:
                        setutLowShelf(true);//低频搁架不可用
                        setutHighShelf(true);//设置 高频搁架为不可用
                        handle_LM.hidden(true);
                        handle_HM.hidden(true);
                        handle_LPF.hidden(true);
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    public Sub_Curve_Peq(Context context) {
        super(context);
        // This switch uses the enum constant rather than the ordinal. Only TQ22 lowers minQ to
        // 0.1; every other model keeps the inherited minQ.
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ22://TQ22 特定参数
                minQ = 0.1f;
                break;
            default:
                break;
        }
    }

    //刷新 显示
    public void updateDispalyBy(ChannelItem channelItem) {
        // Bypass, pass, shelf and filter-type states are applied first. Then the six handles are
        // redrawn in order from low-cut to high-cut, each from its stored freq, gain and currentQ.
        peqByPass(channelItem.peqByPass);
        setutHighPass(channelItem.peqHighPass);//高通
        setutLowPass(channelItem.peqLowPass);//低通
        setutLowShelf(channelItem.handleItem_lf.shelfByPass);//设置 低频搁架
        setutHighShelf(channelItem.handleItem_hf.shelfByPass);//设置 高频搁架
        setut_Hpf_WaveFilterType(channelItem.handleItem_hpf.waveFilterType);//设置 低切滤波器
        setut_Lpf_WaveFilterType(channelItem.handleItem_lpf.waveFilterType);//设置 高切滤波器

        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HPF, channelItem.handleItem_hpf.freq, channelItem.handleItem_hpf.gain, channelItem.handleItem_hpf.currentQ);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LF, channelItem.handleItem_lf.freq, channelItem.handleItem_lf.gain, channelItem.handleItem_lf.currentQ);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LMF, channelItem.handleItem_lmf.freq, channelItem.handleItem_lmf.gain, channelItem.handleItem_lmf.currentQ);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HMF, channelItem.handleItem_hmf.freq, channelItem.handleItem_hmf.gain, channelItem.handleItem_hmf.currentQ);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HF, channelItem.handleItem_hf.freq, channelItem.handleItem_hf.gain, channelItem.handleItem_hf.currentQ);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LPF, channelItem.handleItem_lpf.freq, channelItem.handleItem_lpf.gain, channelItem.handleItem_lpf.currentQ);
    }
}
