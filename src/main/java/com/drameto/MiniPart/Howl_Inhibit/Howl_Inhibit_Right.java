/*
 * A howl-suppression panel that lays out four band info boards, a filter button bar and a PEQ
 * curve, and keeps them in step with the static setupItem shared by every instance and the static
 * methods. Taps on the bar flip the bypass, high-pass and low-pass flags in setupItem and post a
 * Packet_Fs_Button, while dragging a curve handle copies its freq, gain and Q into the matching
 * PeqHandleItem, refreshes that band's board and posts a Packet_Fs_Peq. Incoming values are
 * written into setupItem by save_Fs_Button and save_Fs_Peq, after which update_Fs_Button or
 * update_Fs_Peq redraw the view from that state. Handle numbers 0 to 5 stand for HPF, LF, LMF,
 * HMF, HF and LPF, converted by getHandleNum and getHandleType.
 */
package com.drameto.MiniPart.Howl_Inhibit;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.PeqHandleItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.Curve_Peq.Basic_Curve_Peq;
import com.drameto.AppTheme.Curve_Peq.PeqHandle;
import com.drameto.AppTheme.Curve_Peq.Peq_Top_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Howl_Inhibit_Right extends Howl_Inhibit_Basic{
    /**
     * Read once when the class is initialised, so every panel and both static save methods read
     * and write the same SetupItem object.
     */
    static SetupItem setupItem = ProHandle.getSetupItem();
    /**
     * Set on each handle touch-down from the curve listener.
     */
    protected PeqHandle curHandle;
    /**
     * One board per band: LF, HF, LMF and HMF. HPF and LPF have no board and show their frequency
     * on the bar's buttons instead.
     */
    Howl_Eq_Info_Board lf_boarg,hf_boarg,lmf_boarg,hmf_boarg;
    protected Peq_Fsfc_Bar top_bar;
    protected Basic_Curve_Peq curve_peq;

    public Howl_Inhibit_Right(Context context) {
        super(context);

        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        title_tv.setText("\u9677\u6ce2\u5578\u53eb\u6291\u5236    ");

        lf_boarg = new Howl_Eq_Info_Board(context);
        addView(lf_boarg);

        hf_boarg = new Howl_Eq_Info_Board(context);
        addView(hf_boarg);

        lmf_boarg = new Howl_Eq_Info_Board(context);
        addView(lmf_boarg);

        hmf_boarg = new Howl_Eq_Info_Board(context);
        addView(hmf_boarg);

        lf_boarg.bottom_color = R.color.LF_On;
        hf_boarg.bottom_color = R.color.HF_On;
        lmf_boarg.bottom_color = R.color.LMF_On;
        hmf_boarg.bottom_color = R.color.HMF_On_Blue;

        top_bar = new Peq_Fsfc_Bar(context);
        addView(top_bar);

        curve_peq = new Basic_Curve_Peq(context);
        curve_peq.howl_inhibit = true;
        // The gain scale only cuts, running from 0 down to -40 in steps of 10.
        curve_peq.setGainArray(new int[]{0,-10,-20,-30,-40});
        curve_peq.gainBigLineIndexArray = new int[]{0,2,4};
        addView(curve_peq);

        top_bar.setPeq_Top_BarListener(new Peq_Fsfc_Bar.Peq_Fsfc_Bar_Delegate() {
            @Override
            public void onButtonTouch(Basic_Button b) {
                // Bypass posts value 0 with the flag inverted, so selected sends 0 and unselected
                // sends 1. save_Fs_Button reads 0 back as true, so selecting bypass and then
                // receiving "0" for value 0 leaves peqByPass true.
                if ((Peq_Top_Bar.Peq_Top_BarBtn_Tag)b.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_PeqFocus){
                    int bool,value;
                    // The toggle comes first, so selectMe holds the new state that is shown,
                    // stored and sent.
                    b.setSelecteMe(!b.selecteMe);
                    Boolean selectMe = b.selecteMe;
                    setPeqByPass(selectMe);
                    setupItem.peqByPass = selectMe;

                    bool = (selectMe) ? 0:1;
                    value = 0;
                    KSSendData.postCom(null, KSEnum.PacketType.Packet_Fs_Button, KSEnum.SignalType.Signal_None, 0, value, KSEnum.DataType.DataType_Float, bool);
                }
                // Reset only takes effect if the dialog is confirmed. Cancel does nothing. On
                // confirm the local setupItem is reset and redrawn, and value 1 is posted, which
                // save_Fs_Button answers by running the same fs_Peq_Init.
                if ((Peq_Top_Bar.Peq_Top_BarBtn_Tag)b.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_ResetPeq){
                    int value = 1;

                    Confirm_Operation operation = ProHandle.confirm();
                    operation.setDetail(R.string.home_022);
                    show_Dialog(operation, UILogic.tip_popW, UILogic.tip_popH);

                    operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                        @Override
                        public void confirm() {
                            resetPara();
                            reload_All();
                            KSSendData.postCom(null, KSEnum.PacketType.Packet_Fs_Button, KSEnum.SignalType.Signal_None, 0, value, KSEnum.DataType.DataType_Float, 0);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                // Same inverted encoding as bypass, sent as value 2 with an Int data type where
                // bypass uses Float.
                if ((Peq_Top_Bar.Peq_Top_BarBtn_Tag)b.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_HighPass){
                    int bool,value;
                    b.setSelecteMe(!b.selecteMe);
                    Boolean selectMe = b.selecteMe;
                    setHighPass(selectMe);
                    setupItem.peqHighPass = selectMe;

                    bool = (selectMe) ? 0:1;
                    value = 2;
                    KSSendData.postCom(null, KSEnum.PacketType.Packet_Fs_Button, KSEnum.SignalType.Signal_None, 0, value, KSEnum.DataType.DataType_Int, bool);
                }
                // Low pass follows the high-pass pattern but uses value 3.
                if ((Peq_Top_Bar.Peq_Top_BarBtn_Tag)b.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_LowPass){
                    int bool,value;
                    b.setSelecteMe(!b.selecteMe);
                    Boolean selectMe = b.selecteMe;
                    setLowPass(selectMe);
                    setupItem.peqLowPass = selectMe;

                    bool = (selectMe) ? 0:1;
                    value = 3;
                    KSSendData.postCom(null, KSEnum.PacketType.Packet_Fs_Button, KSEnum.SignalType.Signal_None, 0, value, KSEnum.DataType.DataType_Int, bool);
                }
            }
        });

        curve_peq.setCurve_PeqListener(new Basic_Curve_Peq.Basic_Curve_PeqListener() {
            @Override
            public void peqHandleDown(PeqHandle h) {
                curHandle = h;
            }

            @Override
            public void peqCurveUpdate(PeqHandle handle) {
                // item stays null for None, so nothing is stored in that case. The board refresh
                // and the post below still run, with handle number 0.
                PeqHandleItem item = null;
                KSEnum.PeqHandleType handleType = handle.handleType;
                String freqStr;
                switch (handleType){
                    case PeqHandleType_None:
                        break;
                    case PeqHandleType_HPF:
                        item = setupItem.handleItem_hpf;
                        float freq = item.freq;
                        // Frequencies of 1000 or more are shown in kHz with one decimal, so 2500
                        // gives "2.5kHz". Lower ones are shown in Hz, so 80 gives "80.0Hz".
                        if (freq >= 1000)freqStr = String.format("%.1fkHz",freq/1000);
                        else freqStr = String.format("%.1fHz",freq);
                        top_bar.highPassBtn.setTitle(freqStr, Basic_Button.ButtonState.ButtonState_Normal);
                        break;
                    case PeqHandleType_LF:
                        item = setupItem.handleItem_lf;
                        break;
                    case PeqHandleType_LMF:
                        item = setupItem.handleItem_lmf;
                        break;
                    case PeqHandleType_HMF:
                        item = setupItem.handleItem_hmf;
                        break;
                    case PeqHandleType_HF:
                        item = setupItem.handleItem_hf;
                        break;
                    case PeqHandleType_LPF:
                        item = setupItem.handleItem_lpf;
                        freq = item.freq;
                        if (freq >= 1000)freqStr = String.format("%.1fkHz",freq/1000);
                        else freqStr = String.format("%.1fHz",freq);
                        top_bar.lowPassBtn.setTitle(freqStr, Basic_Button.ButtonState.ButtonState_Normal);
                        break;
                }
                // The handle's live values are written into the shared item before the board is
                // refreshed, because update_Handle reads them from setupItem.
                if (item != null){
                    item.currentQ = handle.currentQ;
                    item.freq = handle.freq;
                    item.gain = handle.gain;
                }
                // This redraws the board for handleType.
                update_Handle(handleType);

                int handleNum = getHandleNum(handleType);
                ArrayList<Float> ar = new ArrayList<Float>();
                // Filter handles send the filter type as a number followed by the scaled
                // frequency. Band handles send scaled gain, frequency and Q. save_Fs_Peq reads
                // three-element lists back in that gain, freq, Q order.
                if (handleType == KSEnum.PeqHandleType.PeqHandleType_HPF || handleType == KSEnum.PeqHandleType.PeqHandleType_LPF){
                    ar.add((float)handle.waveFilterType.enumToInt());
                    ar.add(KSTool.scale_one(handle.freq));
                }else {
                    ar.add(KSTool.scale_one(handle.gain));
                    ar.add(KSTool.scale_one(handle.freq));
                    ar.add(KSTool.scale_one(handle.currentQ));
                }
                KSSendData.postCom(null, KSEnum.PacketType.Packet_Fs_Peq, KSEnum.SignalType.Signal_None, 0, handleNum, KSEnum.DataType.DataType_Float, ar);
            }
        });
    }

    /**
     * The board to refresh is chosen from type, which is also passed through to it. HPF,
     * LPF and None refresh no board.
     */
    public void update_Handle(KSEnum.PeqHandleType type){
        // item starts as the HPF item and is only handed on in the four band cases.
        PeqHandleItem item = setupItem.handleItem_hpf;
        switch (type){
            case PeqHandleType_None:
                break;
            case PeqHandleType_HPF:
                item = setupItem.handleItem_hpf;
                break;
            case PeqHandleType_LF:
                item = setupItem.handleItem_lf;
                lf_boarg.update_Handle(type, item);
                break;
            case PeqHandleType_LMF:
                item = setupItem.handleItem_lmf;
                lmf_boarg.update_Handle(type, item);
                break;
            case PeqHandleType_HMF:
                item = setupItem.handleItem_hmf;
                hmf_boarg.update_Handle(type, item);
                break;
            case PeqHandleType_HF:
                item = setupItem.handleItem_hf;
                hf_boarg.update_Handle(type, item);
                break;
            case PeqHandleType_LPF:
                item = setupItem.handleItem_lpf;
                break;
        }
    }

    /**
     * Updates only the button and the curve. Callers keep setupItem in step themselves: the bar
     * handler stores the flag, and reload_All reads it from setupItem.
     */
    public void setPeqByPass(Boolean bypass){
        top_bar.peqFocusBtn.setSelecteMe(bypass);
        curve_peq.peqByPass(bypass);
    }

    /**
     * Like setPeqByPass, these two change only what is shown, not setupItem.
     */
    public void setHighPass(Boolean high){
        top_bar.highPassBtn.setSelecteMe(high);
        curve_peq.setutHighPass(high);
    }
    public void setLowPass(Boolean low){
        top_bar.lowPassBtn.setSelecteMe(low);
        curve_peq.setutLowPass(low);
    }
    @Override
    public void layoutSubviews(){
        super.layoutSubviews();

        size_h = height/5;
        size_w = size_h;
        spaceY = size_h / 20;
        spaceX = spaceY;
        org_x = width - size_w - spaceX;
        org_y = title_tv.max_y + spaceY;
        hmf_boarg.setFrame_2(org_x,org_y,size_w,size_h);
        org_x -= (size_w + spaceX);
        lf_boarg.setFrame_2(org_x,org_y,size_w,size_h);
        org_y += (size_h+spaceY);
        lmf_boarg.setFrame_2(org_x,org_y,size_w,size_h);
        org_x += (size_w + spaceX);
        hf_boarg.setFrame_2(org_x,org_y,size_w,size_h);

        // The bar runs along the bottom from spaceX to just left of the LMF board, with half a bar
        // height of gap below it. This reads lmf_boarg.min_x, so the boards must be framed first.
        spaceY = UILogic.longBarH/2;
        org_x = spaceX;
        size_w = lmf_boarg.min_x-org_x-spaceX;
        size_h = UILogic.longBarH;
        org_y = height - size_h - spaceY;
        top_bar.setFrame_2(org_x,org_y,size_w,size_h);

        // The curve takes the bar's width and runs from the top board row down to the bar, less
        // the same gap. This needs the bar's frame set above.
        org_y = hmf_boarg.min_y;
        size_h = top_bar.min_y - org_y - spaceY;
        curve_peq.setFrame_2(org_x,org_y,size_w,size_h);
    }
    /**
     * Inverse of getHandleType, for example LMF gives 2. None and HPF both give 0, so a 0 read
     * back becomes HPF.
     */
    public int getHandleNum(KSEnum.PeqHandleType handleType){
        int handleNum = 0;
        switch (handleType){
            case PeqHandleType_None:
            case PeqHandleType_HPF:
                break;
            case PeqHandleType_LF:
                handleNum = 1;
                break;
            case PeqHandleType_LMF:
                handleNum = 2;
                break;
            case PeqHandleType_HMF:
                handleNum = 3;
                break;
            case PeqHandleType_HF:
                handleNum = 4;
                break;
            case PeqHandleType_LPF:
                handleNum = 5;
                break;
        }
        return handleNum;
    }
    /**
     * Any number outside 0 to 5, such as -1 or 7, gives None, which both callers then treat as no
     * handle.
     */
    public static KSEnum.PeqHandleType getHandleType(int handleNum){
        if (handleNum == 0)return KSEnum.PeqHandleType.PeqHandleType_HPF;
        if (handleNum == 1)return KSEnum.PeqHandleType.PeqHandleType_LF;
        if (handleNum == 2)return KSEnum.PeqHandleType.PeqHandleType_LMF;
        if (handleNum == 3)return KSEnum.PeqHandleType.PeqHandleType_HMF;
        if (handleNum == 4)return KSEnum.PeqHandleType.PeqHandleType_HF;
        if (handleNum == 5)return KSEnum.PeqHandleType.PeqHandleType_LPF;
        return KSEnum.PeqHandleType.PeqHandleType_None;
    }

    /**
     * Pushes the three stored flags to the bar and curve, then redraws each handle from its stored
     * item. Each redraw also refreshes that band's board.
     */
    public void reload_All(){
        setPeqByPass(setupItem.peqByPass);
        setHighPass(setupItem.peqHighPass);
        setLowPass(setupItem.peqLowPass);
        update_draw_Curve(KSEnum.PeqHandleType.PeqHandleType_HPF);
        update_draw_Curve(KSEnum.PeqHandleType.PeqHandleType_LMF);
        update_draw_Curve(KSEnum.PeqHandleType.PeqHandleType_HMF);
        update_draw_Curve(KSEnum.PeqHandleType.PeqHandleType_HF);
        update_draw_Curve(KSEnum.PeqHandleType.PeqHandleType_LPF);
        update_draw_Curve(KSEnum.PeqHandleType.PeqHandleType_LF);
    }
    /**
     * For None, freq, gain and Q stay 0 and are still passed to drawPeqCurve.
     */
    public void update_draw_Curve(KSEnum.PeqHandleType handleType){
        float freq=0,gain=0,q=0;
        switch (handleType){
            case PeqHandleType_None:
                break;
            case PeqHandleType_HPF:
                freq = setupItem.handleItem_hpf.freq;
                gain = setupItem.handleItem_hpf.gain;
                q = setupItem.handleItem_hpf.currentQ;
                break;
            case PeqHandleType_LF:
                freq = setupItem.handleItem_lf.freq;
                gain = setupItem.handleItem_lf.gain;
                q = setupItem.handleItem_lf.currentQ;
                break;
            case PeqHandleType_LMF:
                freq = setupItem.handleItem_lmf.freq;
                gain = setupItem.handleItem_lmf.gain;
                q = setupItem.handleItem_lmf.currentQ;
                break;
            case PeqHandleType_HMF:
                handleType = KSEnum.PeqHandleType.PeqHandleType_HMF;
                freq = setupItem.handleItem_hmf.freq;
                gain = setupItem.handleItem_hmf.gain;
                q = setupItem.handleItem_hmf.currentQ;
                break;
            case PeqHandleType_HF:
                freq = setupItem.handleItem_hf.freq;
                gain = setupItem.handleItem_hf.gain;
                q = setupItem.handleItem_hf.currentQ;
                break;
            case PeqHandleType_LPF:
                freq = setupItem.handleItem_lpf.freq;
                gain = setupItem.handleItem_lpf.gain;
                q = setupItem.handleItem_lpf.currentQ;
                break;
        }
        curve_peq.drawPeqCurve(handleType,freq,gain,q);
        // Like peqCurveUpdate, this refreshes the board of handleType.
        update_Handle(handleType);
    }
    /**
     * Static, so it touches only setupItem. update_Fs_Button redraws afterwards. data must be an
     * integer string, or Integer.valueOf throws NumberFormatException. Flags treat 0 as on,
     * matching the sender's inverted encoding. Value 1 resets and ignores data, and any other
     * value changes nothing.
     */
    public static void save_Fs_Button(int value,String data){
        int theData = Integer.valueOf(data);
        switch (value){
            case 0:setupItem.peqByPass = (theData == 0);break;
            case 1:ProHandle.fs_Peq_Init();break;
            case 2:setupItem.peqHighPass = (theData == 0);break;
            case 3:setupItem.peqLowPass = (theData == 0);break;
        }
    }
    /**
     * An unknown handleNum maps to None, and nothing is stored. Three-element lists are read as
     * gain, freq and Q. Each entry must parse as a float, or Float.valueOf throws
     * NumberFormatException.
     */
    public static void save_Fs_Peq(int handleNum,ArrayList<String> ar){
        KSEnum.PeqHandleType handleType = getHandleType(handleNum);
        PeqHandleItem handleItem = null;
        switch (handleType){
            case PeqHandleType_None:
                break;
            case PeqHandleType_HPF:
                handleItem = setupItem.handleItem_hpf;
                break;
            case PeqHandleType_LF:
                handleItem = setupItem.handleItem_lf;
                break;
            case PeqHandleType_LMF:
                handleItem = setupItem.handleItem_lmf;
                break;
            case PeqHandleType_HMF:
                handleItem = setupItem.handleItem_hmf;
                break;
            case PeqHandleType_HF:
                handleItem = setupItem.handleItem_hf;
                break;
            case PeqHandleType_LPF:
                handleItem = setupItem.handleItem_lpf;
                break;
        }
        if (handleItem != null){
            if (ar.size() == 3){
                handleItem.currentQ = Float.valueOf(ar.get(2));
                handleItem.freq = Float.valueOf(ar.get(1));
                handleItem.gain = Float.valueOf(ar.get(0));
            }else if (ar.size() == 2){

            }
        }
    }
    /**
     * value is not used. Every flag and handle is reloaded from setupItem.
     */
    public void update_Fs_Button(int value){
        reload_All();
    }
    /**
     * Redraws just the handle whose stored values save_Fs_Peq changed, along with its board.
     */
    public void update_Fs_Peq(int handleNum){
        update_draw_Curve(getHandleType(handleNum));
    }

    /**
     * Runs when the reset dialog is confirmed. It restores the stored defaults and then redraws
     * the whole panel from them.
     */
    public void resetPara(){
        ProHandle.fs_Peq_Init();
        reload_All();
    }
}
