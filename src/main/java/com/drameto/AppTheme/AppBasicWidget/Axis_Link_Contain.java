/*
 * A title label above two toggle buttons whose selection mirrors one Axis_Link_At value: none,
 * left (link_x_btn) or right (link_y_btn). A tap toggles the tapped button, and setLink_at turns
 * that into a single value so that at most one button stays selected. The result is then reported
 * to link_delegate. Callers can also call setLink_at directly to sync the buttons without
 * notifying the delegate, and setLeft_str/setRight_str set the two button titles.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Axis_Link_Contain extends Basic_View
        implements Basic_Button.ButtonTap_Listener{
    public interface Axis_Link_Contain_Delegate {
        void axis_Link(KSEnum.Axis_Link_At link_at);
    }
    protected Axis_Link_Contain_Delegate link_delegate;
    Basic_Label title_tv;
    protected Basic_Button link_x_btn,link_y_btn;

    public void setLink_delegate(Axis_Link_Contain_Delegate link_delegate) {
        this.link_delegate = link_delegate;
    }

    /**
     * This is null until the first tap or setLink_at call. Passing null to setLink_at throws
     * NullPointerException from the switch.
     */
    KSEnum.Axis_Link_At link_at;

    String left_str="",right_str="";

    public Axis_Link_Contain(Context context) {
        super(context);
        title_tv=new Basic_Label(context);
        title_tv.setTextColor(R.color.white);
        title_tv.setFontBold(true);
        title_tv.setFontSize(25);
        link_x_btn=new Basic_Button(context);
        link_y_btn=new Basic_Button(context);
        addView(title_tv);
        addView(link_x_btn);
        addView(link_y_btn);

        link_x_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        link_x_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        link_x_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        link_x_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        link_x_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        link_x_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);

        link_y_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        link_y_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        link_y_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        link_y_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        link_y_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        link_y_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);

        link_x_btn.setDelegate(this);
        link_y_btn.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x=0;org_y=0;
        size_w=width;
        size_h= UILogic.longBarH;
        title_tv.setFrame_2(org_x,org_y,size_w,size_h);
        org_x=0;
        // The buttons sit 10 px below the title row and use the same bar height.
        org_y = title_tv.max_y + 10;
        size_h= UILogic.longBarH;
        // The button keeps a 655:72 aspect ratio, so a bar height of 72 gives a 655 px wide
        // button. The right button is placed flush with the right edge.
        size_w = 655 * size_h / 72;
        link_x_btn.setFrame_2(org_x,org_y,size_w,size_h);
        org_x=width-size_w;
        link_y_btn.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public void setLeft_str(String left_str) {
        this.left_str = left_str;
        link_x_btn.setTitle(left_str, Basic_Button.ButtonState.ButtonState_Normal);
    }
    public void setRight_str(String right_str) {
        this.right_str = right_str;
        link_y_btn.setTitle(right_str, Basic_Button.ButtonState.ButtonState_Normal);
    }
    @Override
    public void btn_Touch(Basic_Button btn) {
        // The tapped button's selection is flipped first, then used to choose the value. Example:
        // with left selected, a tap on right selects right, and setLink_at(Right) deselects left.
        // A second tap on right deselects it, which gives None.
        btn.setSelecteMe(!btn.selecteMe);
        if (btn.selecteMe) {
            if (btn == link_x_btn) {
                setLink_at(KSEnum.Axis_Link_At.Axis_Link_Left);
            }else if (btn == link_y_btn) {
                setLink_at(KSEnum.Axis_Link_At.Axis_Link_Right);
            }
        }else{
            setLink_at(KSEnum.Axis_Link_At.Axis_Link_None);
        }
        // The delegate is notified on every tap, after link_at and both buttons are updated.
        if (link_delegate != null) {
            link_delegate.axis_Link(link_at);
        }
    }

    /**
     * This only stores the value and updates the buttons. It never calls link_delegate.
     */
    public void setLink_at(KSEnum.Axis_Link_At link_at) {
        this.link_at = link_at;
        switch (link_at) {
            case Axis_Link_None: {
                link_x_btn.setSelecteMe(false);
                link_y_btn.setSelecteMe(false); }
            break;
            case Axis_Link_Left: {
                link_x_btn.setSelecteMe(true);
                link_y_btn.setSelecteMe(false); }
            break;
            case Axis_Link_Right: {
                link_x_btn.setSelecteMe(false);
                link_y_btn.setSelecteMe(true); }
            break;
            // Any other constant is stored in link_at but leaves both buttons unchanged.
            default:
                break;
        }
    }
}
