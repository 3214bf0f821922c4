/*
 * Lays out a title, a changed-value text and a caller-supplied key view. When the bar is taller
 * than wide they are stacked; when it is wider, the key view becomes a strip along the bottom. The
 * two-argument constructor builds the labels and adopts eqView as keyView. setTitle and
 * setChangeInfo keep the strings and push them to the labels. at_pop and forPreview change fonts
 * when set and are read again by layoutSubviews to size and place the key view.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Full_Info_Bar extends Basic_View {

    public Full_Info_Bar (Context context) {
        super(context);
    }
    public Full_Info_Bar(Context context,Basic_View eqView) {
        super(context);
    
        addView(title_TV = new Basic_Label(context));
        title_TV.setTextColor(R.color.white);
        title_TV.setFontBold(true);
        title_TV.setFontSize(25f);
        
        addView(changeInfo_TV = new Basic_Label(context));
        changeInfo_TV.setTextColor(R.color.white);
    
        keyView = eqView;
        addView(keyView);
    }
    
    Basic_Label title_TV,changeInfo_TV;
    public String title,changeInfo;
    public Basic_View keyView;
    Boolean at_pop = false;
    public void setAt_pop(Boolean at_pop) {
        this.at_pop = at_pop;
        
        // Only a true value changes the fonts; setting false later leaves the 18f size in place.
        if (at_pop) {
            title_TV.setFontSize(18f);
            changeInfo_TV.setFontSize(18f);
        }
    }
    /** title */
    public void setTitle(String str) {
        title = str;
        title_TV.setText(title);
    }
    public void setTitle(int resID) {
        // Resolves the resource id to text through ProHandle, then follows the string path so the
        // title field stays in step.
        String infoStr = ProHandle.gc_string(resID);
        setTitle(infoStr);
    }
    /** 更改后的信息 */
    public void setChangeInfo(String str) {
        changeInfo = str;
        changeInfo_TV.setText(changeInfo);
    }
  
    @Override
    public void hidden(Boolean isH) {
        // Hides or shows both labels and the key view together with the bar itself.
        super.hidden(isH);
    
        title_TV.hidden(isH);
        changeInfo_TV.hidden(isH);
        keyView.hidden(isH);
    }
    
    /** 设置标题和信息的字体颜色 */
    public void setTextColor(int color) {
        
        title_TV.setTextColor(color);
        changeInfo_TV.setTextColor(color);
    }
    
    /**
     * Share of the width given to the title in the wide layout; the change text takes the rest of
     * the row.
     */
    public float occupy = 0.5f;
    public Boolean forPreview = false;
    
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        
        if (height > width) {
            org_x = 0;
            size_w = width;
            org_y = 0;
            // The title gets a twelfth of the height and the change text a fifteenth; e.g. height
            // 600 gives 50 and 40, so the key view starts at y 90.
            size_h = height / 12;
            title_TV.setFrame_2(org_x,org_y,size_w,size_h);
            title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
            
            org_y = title_TV.max_y;
            size_h = height / 15;
            changeInfo_TV.setFrame_2(org_x,org_y,size_w,size_h);
            changeInfo_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
            
            if (at_pop) { //at_pop 的时候
                // Key view width: seven tenths of the bar inside a pop-up, otherwise the shared
                // fullSubBarSize, cut to a third in preview.
                size_w = width * 7 / 10;
            } else {
                if (forPreview) {
                    size_w = UILogic.fullSubBarSize / 3;
                } else {
                    size_w = UILogic.fullSubBarSize;
                }
            }
            org_x = (width-size_w)/2;
            if (at_pop) {
                // Inside a pop-up the key view sits right of centre, with three fifths of the free
                // width on its left.
                org_x = (width-size_w)*3/5;
            }
            org_y = changeInfo_TV.max_y;
            if (at_pop) {
                // Adding and later subtracting height/30 keeps the key view's top right under the
                // change text but makes it height/30 shorter; with height 600 it spans 90 to 580
                // instead of 90 to 600.
                org_y = org_y + height/30;
            }
            size_h = height - org_y;
            if (at_pop) {
                org_y = org_y - height/30;
            }
            keyView.setFrame_2(org_x,org_y,size_w,size_h);
        } else {
            // Wide layout: the key view fills a strip along the bottom and the two labels share
            // the row above it.
            org_x = 0;
            if (forPreview) {
                size_h = UILogic.fullSubBarSize / 3;
            } else {
                size_h = UILogic.fullSubBarSize;
            }
            size_w = width;
            org_y = height - size_h;
            keyView.setFrame_2(org_x,org_y,size_w,size_h);
            
            // The title is indented by half the key view's height.
            org_x = keyView.height / 2;
            
            size_w = (int) (width * occupy);
            org_y = 0;
            // size_h still holds the strip height here, so the labels fill exactly the area above
            // the strip.
            size_h = height - size_h;
            title_TV.setFrame_2(org_x,org_y,size_w,size_h);
            title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Left);
            
            org_x = title_TV.max_x;
            size_w = width - org_x;
            changeInfo_TV.setFrame_2(org_x,org_y,size_w,size_h);
            changeInfo_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
            
        }
        
    }
    
    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;
        if (forPreview) {
            title_TV.setFontSize(UILogic.preFont);
            changeInfo_TV.setFontSize(UILogic.preFont);
        }
    }
}
