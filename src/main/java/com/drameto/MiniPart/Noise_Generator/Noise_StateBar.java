/*
 * Shows a bold caption beside a toggle button for the noise generator. The button starts from the
 * setup item's noiseOn flag, and each tap writes the new state back and sends it as a noise
 * packet. update_noise_State re-reads the flag so the button can follow changes made elsewhere.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

public class Noise_StateBar extends Basic_View
{
    /**
     * Setup item taken from ProHandle when the view is built; the button reads and writes its
     * noiseOn field.
     */
    private SetupItem setupItem = ProHandle.getSetupItem();
    
    Basic_Label noiseTv;
    Basic_Button noiseBtn;
    public Noise_StateBar(Context context)
    {
        super(context);
        noiseTv = new Basic_Label(context);
        addView(noiseTv);
        noiseTv.setText(R.string.home_089);
        noiseTv.setFontBold(true);
        noiseTv.setFontSize(25.0f);
        noiseTv.setTextColor(R.color.white);
        
        noiseBtn = new Basic_Button(context);
        addView(noiseBtn);
        // Only TQ22, TQ18 and S1_1216 get the alternate button title; every other device type
        // takes the default.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            {
                noiseBtn.setTitle(R.string.home_329,ButtonState.ButtonState_Normal);
            }
            break;
            default:
            {
                noiseBtn.setTitle(R.string.home_043,ButtonState.ButtonState_Normal);
            }
            break;
        }
        noiseBtn.setTitleColor(R.color.white, ButtonState.ButtonState_Normal);
        noiseBtn.setTitleColor(R.color.black, ButtonState.ButtonState_Selected);
        noiseBtn.setBgImage(R.mipmap.btn_all_round_off, ButtonState.ButtonState_Normal);
        noiseBtn.setBgImage(R.mipmap.btn_all_round_on, ButtonState.ButtonState_Selected);
        
        noiseBtn.setSelecteMe(setupItem.noiseOn);
        
        noiseBtn.setDelegate(new Basic_Button.ButtonTap_Listener()
        {
            @Override
            public void btn_Touch(Basic_Button sender)
            {
                // The selection flips first, so the stored flag and the sent value both carry the
                // new state: selected sends 1, cleared sends 0.
                sender.setSelecteMe(!sender.selecteMe);
                setupItem.noiseOn = sender.selecteMe;
                int cmd_value = sender.selecteMe ? 1 : 0;
                KSSendData.postCom(null, KSEnum.PacketType.Packet_Noise, KSEnum.SignalType.Signal_Main, 0, 0, KSEnum.DataType.DataType_Int, cmd_value);
            }
        });
        noiseBtn.setSelecteMe(setupItem.noiseOn);
    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();
        org_x = 0;
        org_y = 0;
        
        // The caption gets a seventh of the width and the button keeps a 215:98 width-to-height
        // ratio; for 700 by 98 the caption is 100 wide and the button is 215 wide, starting where
        // the caption ends.
        size_w = width/7;
        size_h = height;
        noiseTv.setFrame_2(org_x, org_y, size_w, size_h);
        
        org_x = noiseTv.max_x;
        size_w = height*215/98;
        noiseBtn.setFrame_2(org_x, org_y, size_w, size_h);
    }
    
    /**
     * Call after noiseOn changes outside this view so the button shows the stored state.
     */
    public void update_noise_State()
    {
        noiseBtn.setSelecteMe(setupItem.noiseOn);
    }
}
