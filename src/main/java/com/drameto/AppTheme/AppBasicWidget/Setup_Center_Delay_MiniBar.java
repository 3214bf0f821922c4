/*
 * Draws one row of the delay panel: a right-aligned white title on the left and a rounded button
 * on the right that displays a value string. setTitle and setChangeInfo push text into the two
 * subviews. layoutSubviews pins the button to the right edge, centres it vertically, and gives the
 * title whatever width is left. setForPreview switches to preview fonts, and the preview button
 * size takes effect on the next layout pass.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Setup_Center_Delay_MiniBar extends Basic_View{
    public Basic_Label title_TV;
    public Basic_Button info_Btn;

    public String title;
    public String changeInfo;

    public void setTitle(String aTitle) {
        title = aTitle;
        title_TV.setText(title);
    }

    /**
     * Looks up the string resource through ProHandle.gc_string, then stores and shows it through
     * setTitle(String).
     */
    public void setTitle(int stringId){
        setTitle(ProHandle.gc_string(stringId));
    }

    public void setChangeInfo(String aChangeInfo) {
        changeInfo = aChangeInfo;
        info_Btn.setTitle(changeInfo, Basic_Button.ButtonState.ButtonState_Normal);
    }

    public Boolean forPreview = false;

    public Setup_Center_Delay_MiniBar(Context context){
        super(context);
        addView(title_TV = new Basic_Label(context));
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);

        addView(info_Btn = new Basic_Button(context));

        title_TV.setTextColor(R.color.white);

        info_Btn.setBackground(getResources().getDrawable(R.mipmap.btn_all_round_off));
        info_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        size_h = UILogic.longBarH;
        if (forPreview){
            size_h = UILogic.previewH;
        }
        // The button keeps a 215:98 aspect ratio. For example, a height of 98 gives a width of
        // 215, and that width is taken from the right edge of the row.
        size_w = size_h*215/98;
        org_x = width - size_w;
        org_y = (height - size_h)/2;
        info_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        // The gap between title and button is a fifth of the same base height chosen above. For
        // example, a base height of 50 leaves a 10 px gap before the button's left edge.
        spaceX = UILogic.longBarH/5;
        if (forPreview){
            spaceX = UILogic.previewH/5;
        }
        size_h = height;
        // The title spans the full row height and ends spaceX before the button, so the button
        // must be framed first to give a valid min_x.
        size_w = info_Btn.min_x - spaceX;
        org_x = 0; org_y = 0;
        title_TV.setFrame_2(org_x,org_y,size_w,size_h);
    }

    /**
     * Fonts change only when the flag is true. The smaller button and gap are applied by the next
     * layoutSubviews.
     */
    public void setForPreview(Boolean aForPreview) {
        forPreview = aForPreview;
        if (forPreview){
            title_TV.setFontSize(UILogic.preFont);
            info_Btn.setFontSize(UILogic.preFont);
        }
    }
}
