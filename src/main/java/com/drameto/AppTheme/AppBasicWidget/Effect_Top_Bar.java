/*
 * Shows a bar with a fixed caption on the left and an arrow button on the right that opens a
 * drop-down list of effects. Tapping the arrow toggles its selected state and shows the
 * PopupWindow under it, and the popup's dismiss listener clears that state again. Choosing an item
 * closes the list, writes the effect's name onto the arrow button and passes the effect type to
 * the registered Effect_Top_Bar_Listener. The popup gets its width and height only in
 * layoutSubviews.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.widget.PopupWindow;

import com.drameto.AppPro.EffectItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Effect_Top_Bar extends Basic_View {

    public Effect_Top_Bar (Context context) {
        super(context);
        
        setBackgroundResource(R.mipmap.renamebar_bg);
        
        addView(title_TV = new Basic_Label(context));
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        title_TV.setTextColor(R.color.black);
        title_TV.setText(R.string.home_136);
        
        addView(arrow_Btn = new MoreInfo_Arrow_Button(context));
        arrow_Btn.setTitleInfo(R.string.home_031);
        
        // effectArray is already filled here because field initializers run after super(context)
        // and before the rest of the constructor body.
        effect_List = new Effect_Selecte_List(context,effectArray);
        effect_List.setEffect_List_Listener(new Effect_Selecte_List.Effect_Selecte_List_Listener() {
            @Override
            public void effect_Selecte(EffectItem effectItem) {
                // Closes the list first; the dismiss listener set below then unselects the arrow
                // button.
                popupWindow.dismiss();
                arrow_Btn.setTitleInfo(effectItem.effectName());
                if (effect_Top_Bar_Listener != null) {
                    effect_Top_Bar_Listener.effect_Selecte(effectItem.effectType);
                }
            }
        });
        popupWindow = new PopupWindow();
        popupWindow.setContentView(effect_List);
        popupWindow.setOutsideTouchable(true);
        arrow_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // In preview mode a tap on the arrow never opens the list.
                if (forPreview) {
                    return;
                }
                // Toggles the selection, and only the tap that selects shows the list, anchored
                // below the button.
                btn.setSelecteMe(!btn.selecteMe);
                if (btn.selecteMe) {
                    popupWindow.showAsDropDown(btn);
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow_Btn.setSelecteMe(false);
            }
        });
    }
    
    /**
     * The effects offered in the drop-down, read once when the bar is created and shared with the
     * list.
     */
    ArrayList<EffectItem> effectArray = ProParm.getEffectArray();
    Effect_Selecte_List effect_List;
    PopupWindow popupWindow;
    
    Basic_Label title_TV;
    MoreInfo_Arrow_Button arrow_Btn;
    
    /** 选中效果 */
    public interface Effect_Top_Bar_Listener {
        void effect_Selecte(KSEnum.Effect_Type effect_Type);
    }
    private Effect_Top_Bar_Listener effect_Top_Bar_Listener;
    public void setEffect_Top_Bar_Listener(Effect_Top_Bar_Listener effect_Top_Bar_Listener) {
        this.effect_Top_Bar_Listener = effect_Top_Bar_Listener;
    }
    
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        
        org_x = 0;
        org_y = 0;
        // The caption takes three tenths of the width, e.g. width 500 gives 500/5=100, ×3=300,
        // /2=150.
        size_w = width / 5 * 3 / 2;
        size_h = height;
        title_TV.setFrame_2(org_x,org_y,size_w,size_h);
        
        org_x = title_TV.max_x;
        size_w = width - org_x;
        arrow_Btn.setFrame_2(org_x,org_y,size_w,size_h);
    
        // One bar height per effect, plus half a bar, plus one pixel for each gap between items;
        // e.g. 4 effects at height 60 gives 3+240+30=273. The width reuses size_w, so the popup is
        // as wide as the arrow button.
        popupWindow.setHeight(effectArray.size() - 1 + effectArray.size()*height + height/2);
        popupWindow.setWidth(size_w);
    }
    
    /**
     * Updates only the shown effect name; the listener is not called from here.
     */
    public void effect_Selecte(String effectInfo) {
        arrow_Btn.setTitleInfo(effectInfo);
    }
    
    public Boolean forPreview = false;
    /**
     * Also applies the preview font to the caption and passes the flag to the arrow button; the
     * stored flag is what stops the list from opening.
     */
    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;
        
        title_TV.setFontSize(UILogic.preFont);
        arrow_Btn.setForPreview(forPreview);
    }
}
