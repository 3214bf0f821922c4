/*
 * A confirm box drawn as a filled rounded panel holding a title, a detail text, an optional red
 * line and confirm and cancel buttons. Either button first closes the shown dialog through
 * dismiss_Dialog and then calls the matching delegate method. setNoCancel hides cancel, and
 * setMore shows the extra line. layoutSubviews reads those hidden flags to choose between a
 * one-button and a two-button row and to split the text area. Basic_View's take_Off_Board undoes
 * both changes when the box is taken down.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Confirm_Operation extends  Basic_View {

    public interface Confirm_Operation_Listener {
        void confirm();
        void cancel();
    }
    Basic_Label  title_TV;
    Basic_Label  detail_TV;
    Basic_Label  more_detail_TV;
    public Basic_Button  cancelBtn;
    public Basic_Button confirmBtn;
    private Confirm_Operation_Listener delegate;

    public void setDelegate(Confirm_Operation_Listener delegate) {
        this.delegate = delegate;
    }

    public void setTitle(String text) {
        title_TV.setText(text);
    }

    public void setDetail(String text) {
        detail_TV.setText(text);
    }

    public void setDetail(int text) {
        String str = ProHandle.gc_string(text);
        detail_TV.setText(str);
    }

    /**
     * The hidden flag drops at once, so the next layoutSubviews splits the text area between
     * detail_TV and this line.
     */
    public void setMore(String text) {
        more_detail_TV.hidden(false);
        more_detail_TV.setText(text);
    }

    /**
     * text is a string resource id; with cancel hidden, layoutSubviews centers the confirm button
     * alone.
     */
    public void setNoCancel(int text) {
        cancelBtn.hidden(true);
        confirmBtn.setTitle(text,Basic_Button.ButtonState.ButtonState_Normal);
    }

    public Confirm_Operation(Context context) {
        super(context);
        title_TV = new Basic_Label(context);
        addView(title_TV);
        detail_TV = new Basic_Label(context);
        addView(detail_TV);
        cancelBtn = new Basic_Button(context);
        addView(cancelBtn);
        confirmBtn = new Basic_Button(context);
        addView(confirmBtn);

        title_TV.setTextColor(R.color.black);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        title_TV.setFontBold(true);
        title_TV.setFontSize(35);


        detail_TV.setTextColor(R.color.black);
        detail_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        detail_TV.setFontSize(35);

        more_detail_TV = new Basic_Label(context);
        addView(more_detail_TV);
        more_detail_TV.setTextColor(R.color.black);
        more_detail_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        more_detail_TV.setFontSize(35);
        more_detail_TV.setFontBold(true);
        more_detail_TV.setTextColor(R.color.red);
        more_detail_TV.hidden(true);

        cancelBtn.setTitle(R.string.home_091,Basic_Button.ButtonState.ButtonState_Normal);
        cancelBtn.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.ButtonState_Normal);
        cancelBtn.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.ButtonState_Hilighted);
        cancelBtn.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
        cancelBtn.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Hilighted);


        confirmBtn.setTitle(R.string.home_053,Basic_Button.ButtonState.ButtonState_Normal);
        confirmBtn.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.ButtonState_Normal);
        confirmBtn.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.ButtonState_Hilighted);
        confirmBtn.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
        confirmBtn.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Hilighted);

        // The dialog is closed before the delegate is told, so a delegate that shows another
        // dialog finds the board already cleared. The dismiss_Block callback goes to this box's
        // own tap delegate.
        cancelBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            public void  btn_Touch(Basic_Button this_tap){
                dismiss_Dialog();
                if (delegate != null) {
                    delegate.cancel();
                }
            }
        });
        confirmBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            public void  btn_Touch(Basic_Button this_tap){
                dismiss_Dialog();
                if (delegate != null) {
                    delegate.confirm();
                }
            }
        });

    }


    /**
     * The buttons are placed before the text labels because the text area ends at
     * confirmBtn.min_y. For example, width 900, height 600 and longBarH 98 give spaceY 40, a
     * 150-high title and 215 by 98 buttons at y 462.
     */
    public void layoutSubviews() {
        super.layoutSubviews();
        spaceY =  height/15;
        org_x = 0;
        org_y = 0;
        size_h = height/4;
        size_w = width;
        title_TV.setFrame_2(org_x,org_y,size_w,size_h);

        if (cancelBtn.hidden) {
            size_h = UILogic.longBarH;
            size_w = size_h * 215 / 98;
            spaceX =  (width -size_w)/2;
            org_x = spaceX;
            org_y = height -spaceY-size_h;
            confirmBtn.setFrame_2(org_x,org_y,size_w,size_h);
        }
        else {
            size_h = UILogic.longBarH;
            size_w = size_h * 215 / 98;
            // Three equal gaps around two buttons: with width 900, spaceX is 156, confirm sits at
            // x 156 and cancel at x 527; a single button gets spaceX 342.
            spaceX =  (width -size_w*2)/3;
            org_x = spaceX;
            org_y = height -spaceY-size_h;
            confirmBtn.setFrame_2(org_x,org_y,size_w,size_h);

            org_x = confirmBtn.max_x+spaceX;
            cancelBtn.setFrame_2(org_x,org_y,size_w,size_h);
        }

        org_y = title_TV.max_y;
        size_w = 95*width /100;
        org_x =  (width -size_w)/2;
        // With the numbers above, cSpace is 462 - 150 = 312, and the labels are 855 wide starting
        // at x 22.
        int cSpace =confirmBtn.min_y-org_y;
        if (more_detail_TV.hidden) {
            size_h = cSpace;
            detail_TV.setFrame_2(org_x,org_y,size_w,size_h);
        }
        else {
            size_h = cSpace/2;
            detail_TV.setFrame_2(org_x,org_y,size_w,size_h);

            // Taking the remainder keeps an odd height whole: cSpace 313 splits into 156 and 157.
            size_h = cSpace- size_h;
            org_y = detail_TV.max_y;

            more_detail_TV.setFrame_2(org_x,org_y,size_w,size_h);
        }

    }

    /**
     * The panel is painted with 15 px corners before super runs, so Basic_View's corner clip
     * applies only to the children drawn on top.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
            paint.reset();
            start_X = 0;
            start_Y = 0;
            end_X = width;
            end_Y = height;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));
            canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,15,15,paint);
        super.dispatchDraw(canvas);
    }
}
