/*
 * Offers sine, white and pink noise as a vertical radio group and keeps it in step with the shared
 * setup item. Each row is a NoiseType_CheckBtn whose view id is its index, which layout and
 * refresh use to find it again, and lastCheckBtn tracks the checked row. A tap stores the new type
 * in the setup item and posts it as a noise packet. update_NoiseType redraws the check after the
 * setup item has changed elsewhere.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

public class NoiseType_Check extends Basic_View
{
    int[] noiseArray = {R.string.home_132,R.string.home_133,R.string.home_134};
    NoiseType_CheckBtn lastCheckBtn;
    private SetupItem setupItem = ProHandle.getSetupItem();
    public NoiseType_Check(Context context)
    {
        super(context);

        for (int i = 0;i < noiseArray.length;i++)
        {
            NoiseType_CheckBtn noiseType_checkBtn = new NoiseType_CheckBtn(context);
            // The id equals the index into noiseArray, so findViewById(i) in layoutSubviews and
            // update_NoiseType returns this row.
            noiseType_checkBtn.setId(i);
            addView(noiseType_checkBtn);

            noiseType_checkBtn.setName(noiseArray[i]);

            if (i == 0){
                noiseType_checkBtn.setNoiseType(KSEnum.NoiseType.NoiseType_Sine);
            }else if (i == 1){
                noiseType_checkBtn.setNoiseType(KSEnum.NoiseType.NoiseType_White);
            }else if (i == 2){
                noiseType_checkBtn.setNoiseType(KSEnum.NoiseType.NoiseType_Pink);
            }

            // The row matching the stored type starts checked and becomes lastCheckBtn.
            if (setupItem.noiseType == noiseType_checkBtn.noiseType)
            {
                noiseType_checkBtn.setCheck(true);
                lastCheckBtn = noiseType_checkBtn;
            }

            noiseType_checkBtn.setNoiseType_checkBtn_listener(new NoiseType_CheckBtn.NoiseType_CheckBtn_Listener()
            {
                @Override
                public void noiseType_check(NoiseType_CheckBtn noiseType_checkBtn)
                {
                    // Tapping the row that is already checked does nothing and sends nothing.
                    if (noiseType_checkBtn == lastCheckBtn)return;

                    lastCheckBtn.setCheck(false);
                    lastCheckBtn = noiseType_checkBtn;
                    noiseType_checkBtn.setCheck(true);

                    setupItem.noiseType = noiseType_checkBtn.noiseType;
                    int length = setupItem.noiseType.enumToInt();
                    // Parameter 1 carries the type's integer value; the controller's update_noise
                    // routes adjust type 1 to update_NoiseType.
                    KSSendData.postCom(null,KSEnum.PacketType.Packet_Noise, KSEnum.SignalType.Signal_Main,0,1,KSEnum.DataType.DataType_Int,length);
                }
            });
        }
    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();

        spaceX = width / 10;
        org_x = spaceX;
        size_w = width - org_x - spaceX;

        int count = noiseArray.length;
        // With three rows and height 400, each row is 100 high and spaceY is (400 - 300) / 4 = 25,
        // giving tops at 25, 150 and 275. The rows span the middle 80% of the width.
        size_h = height / (count + 1);
        spaceY = (height - count * size_h) / (count + 1);


        for (int i = 0;i < count;i++)
        {
            NoiseType_CheckBtn noiseType_checkBtn = (NoiseType_CheckBtn) findViewById(i);
            org_y = spaceY + i * (spaceY + size_h);
            noiseType_checkBtn.setFrame_2(org_x,org_y,size_w,size_h);
        }


    }

    public void update_NoiseType()
    {
        int count = noiseArray.length;
        for (int i = 0;i < count;i++)
        {
            NoiseType_CheckBtn noiseType_checkBtn = (NoiseType_CheckBtn) findViewById(i);

            if (setupItem.noiseType == noiseType_checkBtn.noiseType)
            {
                // Unchecking before checking means the row stays checked when the stored type is
                // already the checked one.
                lastCheckBtn.setCheck(false);
                noiseType_checkBtn.setCheck(true);
                lastCheckBtn = noiseType_checkBtn;
                break;
            }
        }
    }

}
