/*
 * A navigation bar with a back button at the left and a bold, centered title. A tap on the back
 * button is forwarded to the listener given to setNav_listener, and both frames are sized from the
 * bar's own width and height in layoutSubviews.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.mu_22_mid.R;

public class App_Nav_Bar extends Basic_View{
    public interface App_Nav_Bar_Listener {
        void backTo_Pre();
    }

    public Basic_Button backBtn;
    private Basic_Label titleTV;
    private App_Nav_Bar_Listener nav_listener;

    public void setNav_listener(App_Nav_Bar_Listener nav_listener) {
        this.nav_listener = nav_listener;
    }
    public void setTitle(String title) {
        titleTV.setText(title);
    }
    public App_Nav_Bar(Context context) {
        super(context);
        addView(backBtn=new Basic_Button(context));
        backBtn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        backBtn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        backBtn.setTitle(R.string.home_054, Basic_Button.ButtonState.ButtonState_Normal);
        backBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);

        titleTV= new Basic_Label(context);
        addView(titleTV);
        titleTV.setText(R.string.home_104);
        titleTV.setTextColor(R.color.AppThemeTextColor);
        titleTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        titleTV.setFontSize(30);
        titleTV.setFontBold(true);

        backBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // Taps that arrive before a listener is set are ignored.
                if (nav_listener != null ) {
                    nav_listener.backTo_Pre();
                }
            }
        });
    }
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The button is inset 2% from the left and 18% from the top and bottom, and is 2.2 times
        // as wide as it is tall. For a 1000x100 bar: x=20, y=18, h=64, w=140.
        org_x=(int)(0.02 * width);
        org_y=(int)(0.18*height);
        size_h=height-2*org_y;
        size_w=(int)(2.2 * size_h);
        backBtn.setFrame_2(org_x,org_y,size_w,size_h);
        // The title keeps the button's y and height and spans the middle three fifths of the bar.
        // For width 1000: x=200, w=600, which leaves the button's 20..160 span clear.
        org_x=width/5;
        size_w=width-2*org_x;
        titleTV.setFrame_2(org_x,org_y,size_w,size_h);
    }
}
