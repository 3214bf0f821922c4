/*
 * Holds one EQ band's settings (frequency in Hz, Q, gain in dB, shelf bypass and filter slope
 * type) and its display name. The name is derived from the handle type and from the device type at
 * the moment setHandleType runs. It does not follow a later device change unless setHandleType is
 * called again.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;

public class Peq_Handle {

    public KSEnum.PeqHandleType handleType;

    public float freq; //Hz
    public float currentQ;
    public float gain; //db
    public Boolean shelfByPass = false; //shelf是否bypass

    public String handleName;

    /**
     * Every new handle starts as ButterWorth_12, and setHandleType leaves it unchanged.
     */
    public KSEnum.Peq_WaveFilterType waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;

    public Peq_Handle(KSEnum.PeqHandleType type){
        setHandleType(type);
    }

    /**
     * RS6015 and RS6012 name the four middle bands Band1 to Band4, while all other devices use LF,
     * LMF, HMF and HF; HPF and LPF keep their names on every device. A type outside these six
     * leaves handleName as it was, which is null right after construction.
     */
    public  void setHandleType(KSEnum.PeqHandleType type){
        handleType = type;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:{
                if (type ==KSEnum.PeqHandleType.PeqHandleType_HPF) {
                    handleName="HPF";
                } else if (type ==KSEnum.PeqHandleType.PeqHandleType_LF) {
                    handleName="Band1";
                } else if (type ==KSEnum.PeqHandleType.PeqHandleType_LMF) {
                    handleName="Band2";
                } else if (type ==KSEnum.PeqHandleType.PeqHandleType_HMF) {
                    handleName="Band3";
                } else if (type ==KSEnum.PeqHandleType.PeqHandleType_HF) {
                    handleName="Band4";
                } else if (type ==KSEnum.PeqHandleType.PeqHandleType_LPF) {
                    handleName="LPF";
                }
                break;
            }
            default:{
                if (type ==KSEnum.PeqHandleType.PeqHandleType_HPF) {
                    handleName="HPF";
                } else if (type ==KSEnum.PeqHandleType.PeqHandleType_LF) {
                    handleName="LF";
                } else if (type ==KSEnum.PeqHandleType.PeqHandleType_LMF) {
                    handleName="LMF";
                } else if (type ==KSEnum.PeqHandleType.PeqHandleType_HMF) {
                    handleName="HMF";
                } else if (type ==KSEnum.PeqHandleType.PeqHandleType_HF) {
                    handleName="HF";
                } else if (type ==KSEnum.PeqHandleType.PeqHandleType_LPF) {
                    handleName="LPF";
                }
                break;
            }
        }
    }
    private Boolean downOn = false;

}
