/*
 * A popup that asks the user to choose between two modes. Title, detail and tip labels are stacked
 * above two side-by-side buttons at the bottom. A tap on either button reports its Ble_ST_Type to
 * the delegate, and the view keeps no selection of its own. layoutSubviews places the buttons
 * first and then splits the height left between the title and the buttons into detail and tip
 * rows.
 */
package com.drameto.AppTheme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

public class BLE_ST_Mode_Choose extends Basic_View
    implements Basic_Button.ButtonTap_Listener{
    Basic_Label title_tv,detail_tv,tip_tv;
    Basic_Button ble_mode,st_mode;
    /**
     * The delegate must be set before any button is tapped, because btn_Touch calls it without a
     * null check.
     */
    private BLE_ST_Mode_Choose_Listener delegate;

    public void setDelegate(BLE_ST_Mode_Choose_Listener delegate) {
        this.delegate = delegate;
    }
    public BLE_ST_Mode_Choose(Context context) {
        super(context);
        addView(title_tv=new Basic_Label(context));
        addView(detail_tv=new Basic_Label(context));
        addView(tip_tv=new Basic_Label(context));

        addView(ble_mode=new Basic_Button(context));
        addView(st_mode=new Basic_Button(context));

        title_tv.setFontSize(30);detail_tv.setFontSize(25);tip_tv.setFontSize(20);
        title_tv.setFontBold(true);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        detail_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        tip_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        title_tv.setText(R.string.home_240);
        detail_tv.setText(R.string.home_241);
        tip_tv.setText(R.string.home_242);
        ble_mode.setTitle(R.string.home_243, Basic_Button.ButtonState.ButtonState_Normal);
        st_mode.setTitle(R.string.home_244, Basic_Button.ButtonState.ButtonState_Normal);

        ble_mode.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        ble_mode.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        ble_mode.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        ble_mode.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);

        st_mode.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        st_mode.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        st_mode.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        st_mode.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);

        ble_mode.setDelegate(this);
        st_mode.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The border is reapplied on each layout pass.
        setBorder(true,true,true,true,15);
        org_x=0;org_y=0;
        size_w=width;
        // The title takes the top quarter of the popup.
        size_h=height/4;
        title_tv.setFrame_2(org_x,org_y,size_w,size_h);

        // The buttons keep a 215:98 aspect ratio, with three equal gaps across the width and one
        // spaceY gap below them. For 800x600 with a bar height of 98: w=215, spaceX=123, y=462,
        // ble at x 123 and st at x 461.
        spaceY = height/15;
        size_h = UILogic.longBarH;
        size_w = 215 * size_h/98;
        spaceX = (width - 2 * size_w) / 3;
        org_x = spaceX;
        org_y = height - spaceY -size_h;
        ble_mode.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = ble_mode.max_x+spaceX;
        st_mode.setFrame_2(org_x,org_y,size_w,size_h);

        // This is the free height between the title and the buttons, minus one spaceY gap. In the
        // example above, 462-150-40 = 272.
        size_h=st_mode.min_y - title_tv.max_y - spaceY;
        org_x=0;
        org_y=title_tv.max_y;
        size_w=width;
        // The detail row gets three fifths of the free height: 272*3/5 = 163.
        size_h=size_h*3/5;
        detail_tv.setFrame_2(org_x,org_y,size_w,size_h);

        org_y=detail_tv.max_y;
        // size_h still holds the detail height here, so the tip gets the remainder (272-163 =
        // 109). That keeps the spaceY gap above the buttons exactly.
        size_h=st_mode.min_y - title_tv.max_y - spaceY-size_h;
        tip_tv.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The rounded popup background is filled before the children are drawn, so the labels and
        // buttons sit on top of it.
        paint.reset();
        start_X=0;start_Y=0;end_X=width;end_Y=height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);
        super.dispatchDraw(canvas);
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        if (btn==ble_mode) {
            // Each button maps to exactly one mode. A tap whose button matches neither field sends
            // nothing.
            delegate.mode_Choose(KSEnum.Ble_ST_Type.Ble_ST_BlueTooth);
        }else if (btn==st_mode) {
            delegate.mode_Choose(KSEnum.Ble_ST_Type.Ble_ST_Aes);}
    }

    public interface BLE_ST_Mode_Choose_Listener {
        void mode_Choose(KSEnum.Ble_ST_Type at);
    }
}
