/*
 * Shows a full-screen about image below the navigation bar, with a small link-styled button pinned
 * to the bottom-right corner. viewDidLoad creates both views once. viewWillLayoutSubviews places
 * them on every layout pass from the inherited width, height and nav_bar, so it relies on
 * viewDidLoad having run first.
 */
package com.drameto.MiniPart.App_Version_View;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Controller;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.mu_22_mid.R;

public class App_Version_Controller extends Basic_Controller {

	Basic_ImageView bgImageV;
	Basic_Button website_Btn;
	
	@Override
	protected void viewDidLoad() {
		super.viewDidLoad();
		hiddenNavBar(false);
		setTitle(R.string.home_001);
		
	    bgImageV = new Basic_ImageView(context);
	    this.selfView.addView(bgImageV);
	    bgImageV.setBgColor(R.color.red);
	    bgImageV.setImage(R.mipmap.about_us);
	    bgImageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
	    
	    website_Btn = new Basic_Button(context);
	    this.addView(website_Btn);
	    website_Btn.setTitle("www.console-maker.example", Basic_Button.ButtonState.ButtonState_Normal);
	    website_Btn.setTitleColor(R.color.blue, Basic_Button.ButtonState.ButtonState_Normal);
	    website_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
			@Override
			public void btn_Touch(Basic_Button button) {
			}
		});
	}
	
	@Override
	public void viewWillLayoutSubviews() {
		super.viewWillLayoutSubviews();
		
		org_x = 0;
		// The image starts where the navigation bar ends and fills the rest of the screen height.
		org_y = nav_bar.max_y;
		size_w = width;
		size_h = height-org_y;
		bgImageV.setFrame_2(org_x, org_y, size_w, size_h);
		
		// The button takes a quarter of the width left after two spaceX margins; width 1000 and
		// spaceX 20 give w = 245 at x = 735, so its right edge sits spaceX from the screen edge.
		int w = (width-spaceX*2)/4;
		org_x = width-spaceX-w;
		// The button's top sits at nine tenths of the height so it fills the bottom tenth; height
		// 800 gives y = 720 and size_h = 80.
		org_y = height-height/10;
		size_w = w;
		size_h = height-org_y;
		website_Btn.setFrame_2(org_x, org_y, size_w, size_h);
	}

	public void reload_All_Show() {

	}

}
