/*
 * Draws one noise-type row: a name on the left, an icon for the type in the middle and a check box
 * on the right. Tapping the box does not change its own state. It only tells the listener which
 * row was tapped, and the owner decides what gets checked through setCheck.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

public class NoiseType_CheckBtn extends Basic_View
{
    Basic_Label nameTv;
    Basic_ImageView imageV;
    Basic_ImageView checkBgImgV;
    public KSEnum.NoiseType noiseType;
    Basic_Button checkBtn;
    /**
     * There are two overloads: one takes literal text, the other a string resource id looked up
     * through ProHandle.gc_string.
     */
    public void setName(String name)
    {
        nameTv.setText(name);
    }
    public void setName(int ID)
    {
        nameTv.setText(ProHandle.gc_string(ID));
    }

    /**
     * noiseType is always stored, but types other than the three listed keep whatever icon was set
     * before.
     */
    public void setNoiseType(KSEnum.NoiseType noiseType)
    {
        this.noiseType = noiseType;
        if (noiseType == KSEnum.NoiseType.NoiseType_Sine){
            imageV.setImage(R.mipmap.noise_sine_wave);
        }else if (noiseType == KSEnum.NoiseType.NoiseType_White){
            imageV.setImage(R.mipmap.noise_white_noise);
        }else if (noiseType == KSEnum.NoiseType.NoiseType_Pink){
            imageV.setImage(R.mipmap.noise_pink_noise);
        }
    }

    /**
     * Only sets the selected state of the check button, whose on and off images are set in the
     * constructor.
     */
    public void setCheck(Boolean boo)
    {
        checkBtn.setSelecteMe(boo);
    }

    private NoiseType_CheckBtn_Listener noiseType_checkBtn_listener;

    public void setNoiseType_checkBtn_listener(NoiseType_CheckBtn_Listener noiseType_checkBtn_listener)
    {
        this.noiseType_checkBtn_listener = noiseType_checkBtn_listener;
    }

    public NoiseType_CheckBtn(Context context)
    {
        super(context);
        nameTv = new Basic_Label(context);
        addView(nameTv);
        nameTv.setTextColor(R.color.white);
        nameTv.setFontSize(25);

        imageV = new Basic_ImageView(context);
        addView(imageV);
        imageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        // checkBgImgV shows the off image behind the smaller checkBtn, which layoutSubviews insets
        // over it.
        checkBgImgV = new Basic_ImageView(context);
        addView(checkBgImgV);
        checkBgImgV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
        checkBgImgV.setImage(R.mipmap.noise_check_off);

        checkBtn = new Basic_Button(context);
        addView(checkBtn);
        checkBtn.setBgImage(R.mipmap.noise_check_off, Basic_Button.ButtonState.ButtonState_Normal);
        checkBtn.setBgImage(R.mipmap.noise_check_on, Basic_Button.ButtonState.ButtonState_Selected);

        // Inside the anonymous listener, this would be the listener itself, so the row is captured
        // as self to be passed on.
        NoiseType_CheckBtn self = this;
        checkBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button sender)
            {
               if (noiseType_checkBtn_listener != null)noiseType_checkBtn_listener.noiseType_check(self);
            }
        });
    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();
        // Example with width 600 and height 80: the name takes x 0 to 200 and the background
        // square is 80 wide at x 520. With space 10, checkBtn is 60 by 60 at x 530, y 10.
        org_x = 0;
        org_y = 0;
        size_w = width / 3;
        size_h = height;
        nameTv.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = 0;
        size_h = height;
        size_w = size_h;
        org_x = width - size_w;
        checkBgImgV.setFrame_2(org_x,org_y,size_w,size_h);

        space = height / 8;
        org_y = space;
        size_w = height - 2 * space;
        size_h = size_w;
        org_x = width - space - size_w;
        checkBtn.setFrame_2(org_x,org_y,size_w,size_h);

        // The icon fills four fifths of the gap between the name and the check button, (530 - 200)
        // * 4 / 5 = 264 wide. It reuses org_y and the height of checkBtn so the two line up.
        size_w = (checkBtn.min_x - nameTv.max_x) * 4/5;
        org_x = nameTv.max_x;
        size_h = checkBtn.size_h;
        imageV.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public interface NoiseType_CheckBtn_Listener
    {
        void noiseType_check(NoiseType_CheckBtn noiseType_checkBtn);
    }
}
