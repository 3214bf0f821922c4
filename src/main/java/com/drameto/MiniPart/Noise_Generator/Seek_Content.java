/*
 * Builds two labelled slider rows for the noise generator, one for frequency and one for gain.
 * Moving a slider stores its value in the setup item, sends it as a noise packet and rewrites that
 * row's text readout. Touching a slider moves focus to it, and lastFocusBar records the holder so
 * only one slider is focused. Each layout pass and each update_noise_seek call push the stored
 * values back into the sliders and readouts.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Noise_Freq_SeekBar;
import com.drameto.mu_22_mid.R;

import java.text.DecimalFormat;

public class Seek_Content extends Basic_View
{
    private SetupItem setupItem = ProHandle.getSetupItem();
    Noise_Freq_SeekBar freq_Bar;
    Basic_SeekBar gain_Bar;
    
    Full_Info_Bar freq_full_info_bar;
    Full_Info_Bar gain_full_info_bar;
    /**
     * Slider that last took focus; it starts as the frequency slider and is swapped in the
     * touch-start callbacks.
     */
    Basic_SeekBar lastFocusBar;
    
    String tempStr;
    /**
     * One formatter shared by both readouts, so each format method applies its own pattern before
     * formatting rather than relying on the one left by the previous call.
     */
    DecimalFormat format;
    
    public Seek_Content(Context context)
    {
        super(context);
        
        format = new DecimalFormat();
        format.applyPattern("00");
        
        freq_Bar = new Noise_Freq_SeekBar(context);
        freq_full_info_bar = new Full_Info_Bar(context, freq_Bar);
        addView(freq_full_info_bar);
        freq_full_info_bar.setTitle(R.string.home_058);
        freq_Bar.setFocus(true);
        lastFocusBar = freq_Bar;
        
        gain_Bar = new Basic_SeekBar(context);
        gain_full_info_bar = new Full_Info_Bar(context, gain_Bar);
        addView(gain_full_info_bar);
        switch (DeviceItem.deviceType)
        {
            case DeviceType_S1_1216:
            {
                gain_full_info_bar.setTitle(R.string.home_380);
            }
            break;
            default:
            {
                gain_full_info_bar.setTitle(R.string.home_063);
            }
            break;
        }
        gain_Bar.setRange(-61, 10);
        gain_Bar.precision = 0.1f;
        
        freq_Bar.setNoise_freq_listener(new Noise_Freq_SeekBar.Noise_Freq_SeekBar_Listener()
        {
            @Override
            public void noise_Freq_Changed(Noise_Freq_SeekBar sender, double freq)
            {
                // The frequency is passed through KSTool.scale_one once, and that same result is
                // stored, sent with indices 0 and 2, and shown.
                double cmdValue = KSTool.scale_one(freq);
                setupItem.noise_freq = cmdValue;
                KSSendData.postCom(null, KSEnum.PacketType.Packet_Noise, KSEnum.SignalType.Signal_Main, 0, 2, KSEnum.DataType.DataType_Int, cmdValue);
                format_Freq(cmdValue);
            }
            
            @Override
            public void onStartTrackingTouch(Basic_SeekBar sender)
            {
                // The old focus is cleared before the new one is set, so a single slider stays
                // focused even when the same slider is touched again.
                lastFocusBar.setFocus(false);
                lastFocusBar = sender;
                sender.setFocus(true);
            }
        });
        
        gain_Bar.setDelegate(new Basic_SeekBar.SeekBar_Change_Listener()
        {
            @Override
            public void onProgressChanged(Basic_SeekBar sender, float pro)
            {
                // The bottom of the range is sent as -200, shown as -Inf
                pro = pro == -61 ? -200 : pro;
                // The result, including the -200 bottom value, is stored, sent with indices 1 and
                // 2, and shown.
                float cmdValue = KSTool.scale_one(pro);
                setupItem.noise_gain = cmdValue;
                KSSendData.postCom(null, KSEnum.PacketType.Packet_Noise, KSEnum.SignalType.Signal_Main, 1, 2, KSEnum.DataType.DataType_Int, cmdValue);
                format_Gain(cmdValue);
            }
    
            @Override
            public void onStartTrackingTouch(Basic_SeekBar sender)
            {
                lastFocusBar.setFocus(false);
                lastFocusBar = sender;
                sender.setFocus(true);
            }
    
            @Override
            public void onStopTrackingTouch(Basic_SeekBar sender)
            {
        
            }
        });
    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();
        // A tenth of the width is a left margin, and the two rows share the rest at half the
        // height each. For example, 1000 by 200 gives rows 900 by 100 at x 100, the second placed
        // below the first.
        spaceX = width/10;
        org_x = spaceX;
        org_y = 0;
        size_w = width - org_x;
        size_h = height/2;
        freq_full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);
    
        org_y = freq_full_info_bar.max_y;
        gain_full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);
    
        // Re-syncs readouts and sliders from the setup item on every layout, so values stored
        // before the view had a size appear once it is laid out.
        format_Freq(setupItem.noise_freq);
        freq_Bar.setFreqValue(setupItem.noise_freq);
    
        format_Gain(setupItem.noise_gain);
        gain_Bar.setCurrentValue((float) setupItem.noise_gain);
    }
    
    private void format_Freq(double fForm)
    {
        // Below 1000 the readout shows whole hertz, e.g. 440 gives 440Hz. From 1000 up it shows
        // kilohertz with two decimals, e.g. 1500 gives 1.50kHz.
        if(fForm < 1000)
        {
            format.applyPattern("#");
            tempStr = format.format(fForm) + "Hz";
        }
        else
        {
            format.applyPattern("#0.00");
            tempStr = format.format(fForm/1000) + "kHz";
        }
        freq_full_info_bar.setChangeInfo(tempStr);
    }
    
    private void format_Gain(double gForm)
    {
        // Values under the slider's minimum, such as the -200 sent for the bottom end, show -Inf.
        // Others show one decimal, e.g. -12.34 gives -12.3dB.
        if(gForm < gain_Bar.minValue)
        {
            tempStr = "-Inf";
        }
        else
        {
            format.applyPattern("#0.0");
            tempStr = format.format(gForm) + "dB";
        }
        gain_full_info_bar.setChangeInfo(tempStr);
    }
    
    /**
     * Index 0 refreshes the frequency row, 1 refreshes the gain row, and any other index does
     * nothing.
     */
    public void update_noise_seek(int index)
    {
        if (index == 0)
        {
            format_Freq(setupItem.noise_freq);
            freq_Bar.setFreqValue(setupItem.noise_freq);
        }
        else if (index == 1)
        {
            format_Gain(setupItem.noise_gain);
            gain_Bar.setCurrentValue((float) setupItem.noise_gain);
        }
    }
}
