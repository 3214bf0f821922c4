/*
 * Lays out two Mini_Show_State indicators in the top corners with a centred status label below
 * them. Only the Bluetooth indicator is wired to this view, so tapping it asks the listener to
 * open the communication screen.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.mu_22_mid.R;

public class LJYZY_Connect extends Basic_View implements Basic_Button.ButtonTap_Listener {

    protected LJYZY_Connect_Listener delegate;
    public Mini_Show_State mini_ble ;
    Mini_Show_State mini_power ;
    Basic_Label state_tip ;

    public void setDelegate(LJYZY_Connect_Listener delegate) {
        this.delegate = delegate;
    }

    public LJYZY_Connect(Context context) {
        super(context);
        addView(mini_ble = new Mini_Show_State(context));
        mini_ble.img_top.setImage(R.mipmap.mini_blutooth);
        // The power indicator gets no delegate, so only the Bluetooth indicator reaches btn_Touch.
        mini_ble.setDelegate(this);
        addView(mini_power = new Mini_Show_State(context));
        mini_power.img_top.setImage(R.mipmap.mini_power);
        addView(state_tip = new Basic_Label(context));
        state_tip.setText(R.string.home_229);
        state_tip.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        state_tip.setTextColor(R.color.white);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_y = 0 ;
        org_x = 0 ;
        size_w = width/4;
        // Each indicator is a quarter of the width and 2.5 times as tall; width 200 gives 50×125
        // at the left and right edges.
        size_h = size_w*5/2 ;
        mini_ble.setFrame_2(org_x,org_y,size_w,size_h);
        org_x = width - size_w ;
        mini_power.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = mini_ble.max_y ;
        // The label takes the full width and the height left below the indicators.
        size_h = height - org_y ;
        size_w = width ;
        org_x = 0 ;
        state_tip.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    public void btn_Touch(Basic_Button view) {
        // A delegate must be set before the indicator is tapped, since it is called directly.
        delegate.jumpTo_Comm();
    }

    public interface LJYZY_Connect_Listener{
        void jumpTo_Comm() ;
    }
}
