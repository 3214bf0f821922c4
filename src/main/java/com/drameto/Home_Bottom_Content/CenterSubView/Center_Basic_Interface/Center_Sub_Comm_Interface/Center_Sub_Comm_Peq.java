/*
 * Provides the parametric EQ editing view for one channel: it draws the channel's six filter
 * handles (HPF, LF, LMF, HMF, HF, LPF) and its button states from channelItem, and turns user
 * touches into edits of channelItem plus command packets sent through KSSendData.postCom. Every
 * local edit is mirrored into side_channelItem whenever ProHandle.canSaveSide allows it. Incoming
 * data goes through two static methods, save_Peq_Curve and save_Peq_Btn, which update a
 * ChannelItem; update_Peq_Curve and update_Peq_Btn then refresh the view. The load_ok flag blocks
 * display work until showSubView has finished on the UI thread, and need_update lets an earlier
 * reloadDisplay request run at that point.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSEnum.PeqHandleType;
import com.drameto.AppPro.KSEnum.Peq_WaveFilterType;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.PeqHandleItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.Curve_Peq.PeqHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Peq;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

/**
 * Serves as both the view and the listener for its own base class, so the base's touch and curve
 * events come back to the overrides below.
 */
public class Center_Sub_Comm_Peq extends Center_Sub_Basic_Peq implements Center_Sub_Basic_Peq.Center_Sub_Basic_Peq_Listener {

    public Center_Sub_Comm_Peq(Context context) {
        super(context);
        // Registering itself here sends every base-class callback, such as peqPass_Touch,
        // reset_Touch and peqCurveUpdate, to this instance.
        setCenter_peq_Listener(this);
    }

    @Override
    protected void showSubView() {
        // The context must be an Activity, otherwise this cast throws ClassCastException before
        // any view work starts.
        final Activity activity = (Activity) this.getContext();
        // The worker thread only posts a Runnable to the UI thread, so all view setup below still
        // runs on the UI thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The base views are built first so that curve_peq and top_bar exist
                        // before they are given the channel type.
                        Center_Sub_Comm_Peq.super.showSubView();
                        curve_peq.setupChannelType(channelType);
                        top_bar.setupChannelType(channelType);

                        switch (ch_io_type) {
                            default:
                                break;
                        }
                        // load_ok has to be set before setIn_preview, layoutSubviews and
                        // reloadDisplay run, because reloadDisplay and the update methods return
                        // early while it is false.
                        load_ok = true;

                        setIn_preview(in_preview);
                        layoutSubviews();
                        // reloadDisplay sets need_update even when it returns early, so a reload
                        // requested before loading finished is carried out here.
                        if (need_update) {
                            reloadDisplay();
                        }
                    }
                });
            }
        });
        thread.start();
    }


    @Override
    public void reloadDisplay() {
        // Setting need_update before the load_ok check records the request, so showSubView can
        // replay it once the views are ready.
        need_update = true;
        if (!load_ok) {
            return;
        }

        // On the device types listed, a mono channel shows the LPF handle and its button only for
        // channelNum below 2. For example, channels 0 and 1 keep them, and channel 2 hides both.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_LJYZY_20: {
                switch (channelType) {
                    case ChannelType_Mono: {
                        Boolean isShow = (channelItem.channelNum < 2);
                        curve_peq.handle_LPF.hidden(!isShow);
                        top_bar.lowPassBtn.hidden(!isShow);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }

        // On this device type an AES channel always hides the LPF handle and the low-pass button,
        // because isShow is fixed at false.
        switch (DeviceItem.deviceType) {
            case DeviceType_LJYZY_20: {
                switch (channelType) {
                    case ChannelType_AES: {
                        Boolean isShow = false;
                        curve_peq.handle_LPF.hidden(!isShow);
                        top_bar.lowPassBtn.hidden(!isShow);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }

        // Button and shelf states, plus the HPF/LPF filter modes, are restored from the model
        // before the curves are drawn.
        setPeqByPass(channelItem.peqByPass);
        setHighPass(channelItem.peqHighPass);
        setLowPass(channelItem.peqLowPass);

        setLowShelf(channelItem.handleItem_lf.shelfByPass);
        setHighShelf(channelItem.handleItem_hf.shelfByPass);

        setHpf_WaveFilterType(channelItem.handleItem_hpf.waveFilterType);
        setLpf_WaveFilterType(channelItem.handleItem_lpf.waveFilterType);

        // 更新曲线
        PeqHandleType hpf_type = PeqHandleType.PeqHandleType_HPF;
        // Each handle is redrawn from the frequency, gain and Q stored in channelItem; the same
        // three locals are reused for all six handles.
        float freq = channelItem.handleItem_hpf.freq;
        float gain = channelItem.handleItem_hpf.gain;
        float currentQ = channelItem.handleItem_hpf.currentQ;
        curve_peq.drawPeqCurve(hpf_type, freq, gain, currentQ);

        // LF
        PeqHandleType lf_type = PeqHandleType.PeqHandleType_LF;
        freq = channelItem.handleItem_lf.freq;
        gain = channelItem.handleItem_lf.gain;
        currentQ = channelItem.handleItem_lf.currentQ;
        curve_peq.drawPeqCurve(lf_type, freq, gain, currentQ);

        // LMF
        PeqHandleType lmf_type = PeqHandleType.PeqHandleType_LMF;
        freq = channelItem.handleItem_lmf.freq;
        gain = channelItem.handleItem_lmf.gain;
        currentQ = channelItem.handleItem_lmf.currentQ;
        curve_peq.drawPeqCurve(lmf_type, freq, gain, currentQ);

        // HMF
        PeqHandleType hmf_type = PeqHandleType.PeqHandleType_HMF;
        freq = channelItem.handleItem_hmf.freq;
        gain = channelItem.handleItem_hmf.gain;
        currentQ = channelItem.handleItem_hmf.currentQ;
        curve_peq.drawPeqCurve(hmf_type, freq, gain, currentQ);

        // HF
        PeqHandleType hf_type = PeqHandleType.PeqHandleType_HF;
        freq = channelItem.handleItem_hf.freq;
        gain = channelItem.handleItem_hf.gain;
        currentQ = channelItem.handleItem_hf.currentQ;
        curve_peq.drawPeqCurve(hf_type, freq, gain, currentQ);

        // LPF
        PeqHandleType lpf_type = PeqHandleType.PeqHandleType_LPF;
        freq = channelItem.handleItem_lpf.freq;
        gain = channelItem.handleItem_lpf.gain;
        currentQ = channelItem.handleItem_lpf.currentQ;
        curve_peq.drawPeqCurve(lpf_type, freq, gain, currentQ);

        // The right-hand panel boards follow the visibility of the matching curve handles, so a
        // hidden handle also hides its board.
        curve_right.lf_boarg.hidden(curve_peq.handle_LF.hidden);
        curve_right.hf_boarg.hidden(curve_peq.handle_HF.hidden);

        curve_right.lmf_boarg.hidden(curve_peq.handle_LM.hidden);
        curve_right.hmf_boarg.hidden(curve_peq.handle_HM.hidden);
        curve_right.update_Handle(channelItem);
        // The HPF and LPF frequency labels are refreshed last, from the values just drawn.
        update_Hpf_Lpf();
    }


    /**
     * Resets every filter value in the item through ProHandle.peq_Init; it is used by the reset
     * dialog and by an incoming reset code.
     */
    protected static void resetPara(ChannelItem item) {
        ProHandle.peq_Init(item);
    }

    @Override
    public void peqPass_Touch(Boolean peqByPass) {
        // The local model changes first, and the side channel is mirrored only when
        // ProHandle.canSaveSide permits.
        channelItem.peqByPass = peqByPass;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.peqByPass = peqByPass;
        }

        // The value sent is inverted: true sends 0 and false sends 1. save_Peq_Btn reads 0 back as
        // true, so the round trip keeps the flag.
        int booleanParm = (peqByPass) ? 0 : 1;
        int packetParm = 0;
        // The two device types in the first case send button code 0, and all others send code 1.
        // For those two types, save_Peq_Btn maps an incoming 0 to 1, so a received bypass packet
        // lands on the bypass flag again.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                packetParm = 0;
                break;
            default:
                packetParm = 1;
                break;
        }

        // 刷新界面
        if (super.sub_Delegate != null) {
            // The delegate hears about the new bypass state before the packet goes out, so other
            // views update without waiting for the device.
            sub_Delegate.peqByPass_Change(this.channelItem);
        }

        // The integer flag is sent with DataType_Float, unlike the high-pass and low-pass buttons,
        // which use DataType_Int.
        KSSendData.postCom(channelItem, PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, packetParm, DataType.DataType_Float, booleanParm);
    }

    @Override
    public void reset_Touch() {
        // Nothing is reset until the user confirms; cancel does nothing.
        Confirm_Operation dialog = ProHandle.confirm();
        dialog.setDetail(R.string.home_022);
        this.show_Dialog(dialog, UILogic.tip_popW, UILogic.tip_popH);
        dialog.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                // The model, and the side model when allowed, are reset and redrawn before the
                // reset command is sent.
                resetPara(channelItem);
                if (ProHandle.canSaveSide(channelItem)) {
                    resetPara(side_channelItem);
                }
                reloadDisplay();
                // The reset code depends on the device and signal type. The three device types in
                // the first case send 2 for an FX signal and 4 otherwise. The next type always
                // sends 4. All other devices send 2 for USB or FX signals and 4 otherwise.
                int packetParm = 4;
                switch (DeviceItem.deviceType) {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216: {
                        switch (channelItem.signalType) {
                            case Signal_FX: {
                                packetParm = 2;
                                break;
                            }
                        }
                        KSSendData.postCom(channelItem, PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, packetParm, DataType.DataType_Float, 0);
                        // This return ends the listener; without it the case would fall through
                        // into the next case and send a second packet.
                        return;
                    }
                    case DeviceType_MD18: {
                        packetParm = 4;
                        KSSendData.postCom(channelItem, PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, packetParm, DataType.DataType_Float, 0);
                        // The return stops the fall-through into the default block, which would
                        // otherwise send the reset packet again.
                        return;
                    }
                    default: {
                        switch (channelItem.signalType) {
                            case Signal_USB:
                            case Signal_FX: {
                                packetParm = 2;
                                KSSendData.postCom(channelItem, PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, packetParm, DataType.DataType_Float, 0);
                                return;
                            }
                        }
                        packetParm = 4;
                        KSSendData.postCom(channelItem, PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, packetParm, DataType.DataType_Float, 0);
                    }
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void highPass_Touch(Boolean peqHighPass) {
        // Follows the same pattern as the bypass toggle: model first, side mirror, inverted 0/1
        // value. It sends code 2 on the two listed device types and 0 elsewhere, and save_Peq_Btn
        // maps an incoming 2 to 0 for those types.
        channelItem.peqHighPass = peqHighPass;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.peqHighPass = peqHighPass;
        }
        int booleanParm = (peqHighPass) ? 0 : 1;

        int packetParm = 0;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                packetParm = 2;
                break;
            default:
                packetParm = 0;
                break;
        }

        // The high-pass and low-pass buttons send their flag as DataType_Int.
        KSSendData.postCom(channelItem, PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, packetParm, DataType.DataType_Int, booleanParm);
    }

    @Override
    public void lowPass_Touch(Boolean peqLowPass) {
        // The low-pass toggle sends code 3 on the two listed device types and 5 elsewhere;
        // save_Peq_Btn maps an incoming 3 to 5 for those types.
        channelItem.peqLowPass = peqLowPass;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.peqLowPass = peqLowPass;
        }
        int booleanParm = (peqLowPass) ? 0 : 1;

        int packetParm = 0;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                packetParm = 3;
                break;
            default:
                packetParm = 5;
                break;
        }
        KSSendData.postCom(channelItem, PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, packetParm, DataType.DataType_Int, booleanParm);
    }

    @Override
    public void atShelfPass(PeqHandle curHandle, Boolean shelfByPass) {
        // Only the LF and HF handles have a shelf toggle; any other handle type changes nothing
        // and sends nothing.
        if (curHandle.handleType == PeqHandleType.PeqHandleType_LF) {
            channelItem.handleItem_lf.shelfByPass = shelfByPass;
            if (ProHandle.canSaveSide(channelItem)) {
                side_channelItem.handleItem_lf.shelfByPass = shelfByPass;
            }

            // The shelf value is not inverted: true sends 1 for LF. On receipt save_Peq_Btn stores
            // the inverse of "value == 0", so any non-zero value is read back as true.
            int booleanParm = (shelfByPass) ? 1 : 0;
            int packetParm = 0;
            // The LF shelf sends code 4 on the two listed device types and 2 elsewhere; incoming 4
            // is mapped to 2 for those types.
            switch (DeviceItem.deviceType) {
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    packetParm = 4;
                    break;
                default:
                    packetParm = 2;
                    break;
            }
            KSSendData.postCom(channelItem, PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, packetParm, DataType.DataType_Float, booleanParm);
        } else if (curHandle.handleType == PeqHandleType.PeqHandleType_HF) {
            channelItem.handleItem_hf.shelfByPass = shelfByPass;
            if (ProHandle.canSaveSide(channelItem)) {
                side_channelItem.handleItem_hf.shelfByPass = shelfByPass;
            }
            // The HF shelf sends 2 when true. For example, a received "2" gives state false, and
            // shelfByPass becomes true.
            int booleanParm = (shelfByPass) ? 2 : 0;
            int packetParm = 0;
            // The HF shelf sends code 5 on the two listed device types and 3 elsewhere; incoming 5
            // maps to 3 for those types.
            switch (DeviceItem.deviceType) {
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    packetParm = 5;
                    break;
                default:
                    packetParm = 3;
                    break;
            }
            KSSendData.postCom(channelItem, PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, packetParm, DataType.DataType_Float, booleanParm);
        }
    }

    @Override
    public void atWaveFilter(PeqHandle curHandle, Peq_WaveFilterType type) {
        // Only HPF and LPF store a filter type in the model, but the packet below is sent for
        // whatever handle is passed in.
        PeqHandleType handleType = curHandle.handleType;
        if (handleType == PeqHandleType.PeqHandleType_HPF) {
            channelItem.handleItem_hpf.waveFilterType = type;
            if (ProHandle.canSaveSide(channelItem)) {
                side_channelItem.handleItem_hpf.waveFilterType = type;
            }
        } else if (handleType == PeqHandleType.PeqHandleType_LPF) {
            channelItem.handleItem_lpf.waveFilterType = type;
            if (ProHandle.canSaveSide(channelItem)) {
                side_channelItem.handleItem_lpf.waveFilterType = type;
            }
        }
        // The handle number comes from the base class's getHandleNum. The payload is two floats,
        // the filter-type index and the scaled frequency, which is the same layout peqCurveUpdate
        // sends for HPF and LPF.
        int handleNum = this.getHandleNum(handleType);
        ArrayList<Float> listM = new ArrayList<>();
        listM.add((float) type.enumToInt());
        listM.add(KSTool.scale_one(curHandle.freq));

        KSSendData.postCom(channelItem, PacketType.Packet_Peq, channelItem.signalType, channelItem.channelNum, handleNum, DataType.DataType_Float, listM);
    }

    @Override
    public void peqCurveUpdate(PeqHandle curHandle) {
        PeqHandleType handleType = curHandle.handleType;
        // Frequency, gain, Q and filter type are all copied from the dragged handle into the
        // model, and into the side model when allowed.
        saveHandleDataToItem(handleType, channelItem, curHandle.freq, curHandle.gain, curHandle.currentQ, curHandle.waveFilterType);

        if (ProHandle.canSaveSide(channelItem)) {
            saveHandleDataToItem(handleType, side_channelItem, curHandle.freq, curHandle.gain, curHandle.currentQ, curHandle.waveFilterType);
        }

        // The right panel and the HPF/LPF labels are refreshed from the model before the packet is
        // sent.
        this.curve_right.update_Handle(channelItem);
        update_Hpf_Lpf();

        // 发送数据
        int handleNum = this.getHandleNum(handleType);
        ArrayList<Float> listM = new ArrayList<>();

        // HPF and LPF send two values, [filter type, freq]; every other handle sends three, [gain,
        // freq, Q]. save_Peq_Curve tells the two forms apart by list size.
        if (handleType == PeqHandleType.PeqHandleType_HPF || handleType == PeqHandleType.PeqHandleType_LPF) {
            listM.add((float) curHandle.waveFilterType.enumToInt());
            listM.add(KSTool.scale_one(curHandle.freq));
        } else {
            listM.add(KSTool.scale_one(curHandle.gain));
            listM.add(KSTool.scale_one(curHandle.freq));
            listM.add(KSTool.scale_one(curHandle.currentQ));
        }
        KSSendData.postCom(channelItem, PacketType.Packet_Peq, channelItem.signalType, channelItem.channelNum, handleNum, DataType.DataType_Float, listM);
    }

    /**
     * Shows frequencies of 1000 and above in kHz with one decimal and lower ones in Hz. For
     * example, 2500 gives "2.5kHz" and 80 gives "80.0Hz".
     */
    public void update_Hpf_Lpf() {
        float freq = channelItem.handleItem_hpf.freq;
        String freqStr = "";
        if (freq >= 1000) {
            freqStr = String.format("%.1fkHz", (freq / 1000));
        } else {
            freqStr = String.format("%.1fHz", freq);
        }
        top_bar.high_tv.setText(freqStr);

        freq = channelItem.handleItem_lpf.freq;
        String freqStr2 = "";
        if (freq >= 1000) {
            // The LPF label is padded with two spaces, trailing for kHz and leading for Hz.
            freqStr2 = String.format("%.1fkHz  ", (freq / 1000));
        } else {
            freqStr2 = String.format("  %.1fHz", freq);
        }
        top_bar.low_tv.setText(freqStr2);
    }

    /**
     * A two-element list is read as [filter index, freq], keeping the stored gain and Q. Any other
     * size is read as [gain, freq, Q], keeping the stored filter type. A list with fewer elements
     * than its form needs throws IndexOutOfBoundsException, and text that is not a number throws
     * NumberFormatException.
     */
    public static void save_Peq_Curve(ChannelItem item, PeqHandleType type, ArrayList<String> listM) {
        // The existing handle item is fetched first so that the fields not in the packet are
        // written back unchanged.
        PeqHandleItem handleItem = getHandleItem(type, item);
        if (listM.size() == 2) {
            // The index is parsed as a float and truncated, so "3.0" becomes 3 before ProHandle
            // maps it to a filter type.
            int waveFilterIndex = (int) Float.valueOf(listM.get(0)).floatValue();
            Peq_WaveFilterType waveFilter = ProHandle.getReceiveWaveFilterType(waveFilterIndex);
            saveHandleDataToItem(type, item, Float.valueOf(listM.get(1)), handleItem.gain, handleItem.currentQ, waveFilter);
        } else {
            float gain = Float.valueOf(listM.get(0)).floatValue();
            saveHandleDataToItem(type, item, Float.valueOf(listM.get(1)), gain, Float.valueOf(listM.get(2)), handleItem.waveFilterType);
        }
    }


    public static void save_Peq_Btn(ChannelItem item, int packetParm, String dataStr) {
        // state is true only when the text parses to zero. For example, "0" gives true and "1"
        // gives false.
        boolean state = Float.valueOf(dataStr).floatValue() == 0 ? true : false;
        // For the two listed device types, the received code is first renumbered into the codes
        // used below: 0→1, 1→4, 2→0, 3→5, 4→2, 5→3. After that, a 2 on a USB or FX signal becomes
        // 4.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012: {
                switch (packetParm) {
                    case 0:
                        packetParm = 1;
                        break;
                    case 1:
                        packetParm = 4;
                        break;
                    case 2:
                        packetParm = 0;
                        break;
                    case 3:
                        packetParm = 5;
                        break;
                    case 4:
                        packetParm = 2;
                        break;
                    case 5:
                        packetParm = 3;
                        break;
                }
                switch (item.signalType) {
                    case Signal_USB:
                    case Signal_FX: {
                        if (packetParm == 2) {
                            packetParm = 4;
                        }
                        break;
                    }
                }
                break;
            }

            // On these device types only an FX signal turns code 2 into 4, so a USB signal keeps 2
            // and is read as the LF shelf.
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216: {
                switch (item.signalType) {
                    case Signal_FX: {
                        if (packetParm == 2) {
                            packetParm = 4;
                        }
                        break;
                    }
                }
                break;
            }
            // On all other devices, code 2 on a USB or FX signal becomes 4, matching the reset
            // code reset_Touch sends for those signals.
            default: {
                switch (item.signalType) {
                    case Signal_USB:
                    case Signal_FX: {
                        if (packetParm == 2) {
                            packetParm = 4;
                        }
                        break;
                    }
                }
                break;
            }
        }

        // Dispatches on the final code: 0 high pass, 1 bypass, 2 LF shelf, 3 HF shelf, 5 low pass,
        // 4 reset. Shelf flags store the inverse of state, and codes outside 0–5 change nothing.
        if (packetParm == 0) {
            item.peqHighPass = state;
        } else if (packetParm == 1) {
            item.peqByPass = state;
        } else if (packetParm == 2) {
            PeqHandleItem handleItem = getHandleItem(PeqHandleType.PeqHandleType_LF, item);
            handleItem.shelfByPass = !state;
        } else if (packetParm == 3) {
            PeqHandleItem handleItem = getHandleItem(PeqHandleType.PeqHandleType_HF, item);
            handleItem.shelfByPass = !state;
        } else if (packetParm == 5) {
            item.peqLowPass = state;
        } else if (packetParm == 4) {
            resetPara(item);
        }
    }


    /**
     * Runs after save_Peq_Curve has updated an item. It does nothing until loading has finished or
     * when the base class's canUpdate rejects the item, and otherwise redraws one handle from the
     * item.
     */
    @Override
    public void update_Peq_Curve(ChannelItem item, PeqHandleType type) {
        if (!load_ok) {
            return;
        }

        if (!canUpdate(item)) {
            return;
        }

        PeqHandleItem handleItem = getHandleItem(type, item);
        curve_peq.drawPeqCurve(type, handleItem.freq, handleItem.gain, handleItem.currentQ);
        curve_right.update_Handle(item);

        // HPF、LPF需要同时更新滤波模式按钮
        if (type == PeqHandleType.PeqHandleType_HPF) {
            setHpf_WaveFilterType(handleItem.waveFilterType);
            if (curHandle != null && curHandle.handleType == type) {
                String modeStr = ProHandle.gc_string(ProHandle.getFit_WaveFilterItem(handleItem.waveFilterType));
                top_bar.peqModeBtn.setTitle(modeStr, Basic_Button.ButtonState.ButtonState_Normal);
            }
        } else if (type == PeqHandleType.PeqHandleType_LPF) {
            setLpf_WaveFilterType(handleItem.waveFilterType);
            if (curHandle != null && curHandle.handleType == type) {
                String modeStr = ProHandle.gc_string(ProHandle.getFit_WaveFilterItem(handleItem.waveFilterType));
                top_bar.peqModeBtn.setTitle(modeStr, Basic_Button.ButtonState.ButtonState_Normal);
            }
        }
    }

    /**
     * Repeats save_Peq_Btn's renumbering step by step, so the refreshed control is the same one
     * that method changed. Any change to one mapping needs the same change in the other.
     */
    @Override
    public void update_Peq_Btn(ChannelItem item, int packetParm) {
        if (!load_ok) {
            return;
        }

        if (!canUpdate(item)) {
            return;
        }

        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012: {
                switch (packetParm) {
                    case 0:
                        packetParm = 1;
                        break;
                    case 1:
                        packetParm = 4;
                        break;
                    case 2:
                        packetParm = 0;
                        break;
                    case 3:
                        packetParm = 5;
                        break;
                    case 4:
                        packetParm = 2;
                        break;
                    case 5:
                        packetParm = 3;
                        break;
                }
                if (packetParm == 2) {
                    switch (item.signalType) {
                        case Signal_USB:
                        case Signal_FX:
                            packetParm = 4;
                            break;
                    }
                }
                break;
            }
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216: {
                if (packetParm == 2) {
                    switch (item.signalType) {
                        case Signal_FX:
                            packetParm = 4;
                            break;
                    }
                }
                break;
            }
            default: {
                if (packetParm == 2) {
                    switch (item.signalType) {
                        case Signal_USB:
                        case Signal_FX:
                            packetParm = 4;
                            break;
                    }
                }
                break;
            }
        }

        if (packetParm == 0) {
            setHighPass(item.peqHighPass);
        } else if (packetParm == 1) {
            setPeqByPass(item.peqByPass);
        } else if (packetParm == 2) {
            PeqHandleItem handleItem = getHandleItem(PeqHandleType.PeqHandleType_LF, item);
            setLowShelf(handleItem.shelfByPass);
        } else if (packetParm == 3) {
            PeqHandleItem handleItem = getHandleItem(PeqHandleType.PeqHandleType_HF, item);
            setHighShelf(handleItem.shelfByPass);
        } else if (packetParm == 5) {
            setLowPass(item.peqLowPass);
        } else if (packetParm == 4) {
            // Code 4 is a reset, which changed every value, so the whole display is rebuilt
            // instead of a single button.
            reloadDisplay();
        }
    }

    /**
     * Resets the selected handle to the ProParm defaults. HPF, and the default branch that covers
     * LPF, reset only the frequency.
     */
    @Override
    public void paramDefault() {
        if (!load_ok) {
            return;
        }

        PeqHandle handle = curve_peq.handle_current;

        // With no handle selected there is nothing to reset.
        if (handle == null) {
            return;
        }

        switch (handle.handleType) {
            case PeqHandleType_HPF: {
                handle.freq = ProParm.freq_hpf;
                break;
            }
            case PeqHandleType_LF: {
                handle.freq = ProParm.freq_lf;
                handle.gain = ProParm.gain_lf;
                handle.currentQ = ProParm.currentQ_lf;
                break;
            }
            case PeqHandleType_LMF: {
                handle.freq = ProParm.freq_lmf;
                handle.gain = ProParm.gain_lmf;
                handle.currentQ = ProParm.currentQ_lmf;
                break;
            }
            case PeqHandleType_HMF: {
                handle.freq = ProParm.freq_hmf;
                handle.gain = ProParm.gain_hmf;
                handle.currentQ = ProParm.currentQ_hmf;
                break;
            }
            case PeqHandleType_HF: {
                handle.freq = ProParm.freq_hf;
                handle.gain = ProParm.gain_hf;
                handle.currentQ = ProParm.currentQ_hf;
                break;
            }
            default: {
                handle.freq = ProParm.freq_lpf;
                break;
            }
        }

        // peqCurveUpdate stores the values and sends them before update_Peq_Curve redraws from
        // channelItem, so the redraw reads the new values.
        peqCurveUpdate(handle);
        update_Peq_Curve(channelItem, handle.handleType);
    }


    /**
     * Overwrites all four fields of the chosen handle, including the ones the caller passed
     * through unchanged; a type not listed changes nothing.
     */
    protected static void saveHandleDataToItem(PeqHandleType handleType, ChannelItem item, float freq, float gain, float currentQ, Peq_WaveFilterType waveFilterType) {
        switch (handleType) {
            case PeqHandleType_HPF: {
                item.handleItem_hpf.freq = freq;
                item.handleItem_hpf.gain = gain;
                item.handleItem_hpf.currentQ = currentQ;
                item.handleItem_hpf.waveFilterType = waveFilterType;
                break;
            }
            case PeqHandleType_LF: {
                item.handleItem_lf.freq = freq;
                item.handleItem_lf.gain = gain;
                item.handleItem_lf.currentQ = currentQ;
                item.handleItem_lf.waveFilterType = waveFilterType;
                break;
            }
            case PeqHandleType_LMF: {
                item.handleItem_lmf.freq = freq;
                item.handleItem_lmf.gain = gain;
                item.handleItem_lmf.currentQ = currentQ;
                item.handleItem_lmf.waveFilterType = waveFilterType;
                break;
            }
            case PeqHandleType_HMF: {
                item.handleItem_hmf.freq = freq;
                item.handleItem_hmf.gain = gain;
                item.handleItem_hmf.currentQ = currentQ;
                item.handleItem_hmf.waveFilterType = waveFilterType;
                break;
            }
            case PeqHandleType_HF: {
                item.handleItem_hf.freq = freq;
                item.handleItem_hf.gain = gain;
                item.handleItem_hf.currentQ = currentQ;
                item.handleItem_hf.waveFilterType = waveFilterType;
                break;
            }
            case PeqHandleType_LPF: {
                item.handleItem_lpf.freq = freq;
                item.handleItem_lpf.gain = gain;
                item.handleItem_lpf.currentQ = currentQ;
                item.handleItem_lpf.waveFilterType = waveFilterType;
                break;
            }
        }
    }

    /**
     * LPF shares the default branch, so any type not matched earlier resolves to the LPF handle
     * item.
     */
    private static PeqHandleItem getHandleItem(PeqHandleType handleType, ChannelItem item) {
        PeqHandleItem handleItem;
        switch (handleType) {
            case PeqHandleType_HPF: {
                handleItem = item.handleItem_hpf;
                break;
            }
            case PeqHandleType_LF: {
                handleItem = item.handleItem_lf;
                break;
            }
            case PeqHandleType_LMF: {
                handleItem = item.handleItem_lmf;
                break;
            }
            case PeqHandleType_HMF: {
                handleItem = item.handleItem_hmf;
                break;
            }
            case PeqHandleType_HF: {
                handleItem = item.handleItem_hf;
                break;
            }
            case PeqHandleType_LPF:
            default: {
                handleItem = item.handleItem_lpf;
                break;
            }
        }
        return handleItem;
    }
}
