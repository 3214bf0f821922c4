/*
 * Draws a button from a stretched background image, a bold centred title over it and a square
 * arrow image at the right end. The subviews are added in that order, so the arrow is drawn above
 * the label and the background. layoutSubviews sizes all three from the button's current height.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.mu_22_mid.R;

public class AutoMix_Arrow_Button extends Basic_Button{

	Basic_ImageView bgImg,arrowImg;
	Basic_Label titleTV;
	
	public AutoMix_Arrow_Button(Context context) {
		super(context);
		
		bgImg = new Basic_ImageView(context);
		this.addView(bgImg);
		bgImg.setImage(R.mipmap.automix_arrow_bg);
		bgImg.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
		
		titleTV = new Basic_Label(context);
		this.addView(titleTV);
		titleTV.setTextColor(R.color.black);
		titleTV.setFontBold(true);
		titleTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
		titleTV.setFontSize(30);

		arrowImg = new Basic_ImageView(context);
		this.addView(arrowImg);
		arrowImg.setImage(R.mipmap.automix_arrow_off);
		arrowImg.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
	}

	@Override
	public void layoutSubviews() {
		super.layoutSubviews();
		//arrow
		size_w = height;
		size_h = height;
		
		org_x = width-size_w;
		org_y = 0;
		arrowImg.setFrame_2(org_x, org_y, size_w, size_h);
		
		//bg
		size_w = height * 216/85;//< 216x85
		size_h = height;
		
		org_x = 0;
		org_y = 0;
		bgImg.setFrame_2(org_x, org_y, size_w, size_h);

		//btn_label
		titleTV.setFrame_2(org_x, org_y, size_w, size_h);
	}
	
	public void setTitle(String title){
		titleTV.setText(title);
	}
	
	public void setTitle(int title_id){
		// The resource id is resolved to text through ProHandle and then goes through the
		// plain-string overload.
		String title = ProHandle.gc_string(title_id);
		setTitle(title);
	}
}
