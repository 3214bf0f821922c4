package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.EffectType_Bg_Contain;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UITableView;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

/**
 * Effect-type page: a refresh button on top and the list of effect types the device reports, in
 * a table on a translucent panel. The subclass is the table's delegate and fills the rows.
 */
public class Center_Sub_Basic_EffectType extends Center_Sub_Basic_View {

    protected Basic_Button reload_btn;
    protected EffectType_Bg_Contain bg_contain;
    protected UITableView tableView;

    public Center_Sub_Basic_EffectType(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        /* 刷新 */
        addView(reload_btn = new Basic_Button(context));
        reload_btn.setTitle(R.string.sub_refresh, Basic_Button.ButtonState.ButtonState_Normal);
        reload_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        reload_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        reload_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        reload_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        reload_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                reload_Tap();
            }
        });

        /* 列表 on its panel */
        addView(bg_contain = new EffectType_Bg_Contain(context));
        // The table sits inside bg_contain, so its frame below is in the panel's coordinates and
        // starts at the inset, not at org_x.
        bg_contain.addView(tableView = new UITableView(context));

        if (forPreview) {
            reload_btn.setFontSize(UILogic.preFont);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if (!load_ok)
            return;

        org_x = spaceX / 2;
        org_y = spaceY / 2;
        size_h = UILogic.longBarH;
        if (forPreview) {
            size_h = UILogic.previewH;
        }
        // The multiply comes before the divide so the int ratio is not cut to 2.
        size_w = size_h * 215 / 98;
        reload_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = reload_btn.max_y + spaceY / 2;
        size_w = width - org_x * 2;
        size_h = height - org_y - spaceY / 2;
        bg_contain.setFrame_2(org_x, org_y, size_w, size_h);

        // The table is inset by a tenth of a bar height inside the panel's rounded corners.
        int inset = UILogic.longBarH / 10;
        // Example: a longBarH of 50 gives a 5 px inset on every side. The table is then 10 px
        // narrower and lower than the panel.
        tableView.setFrame_2(inset, inset, size_w - inset * 2, size_h - inset * 2);
    }

    /**
     * 刷新按钮: the subclass redraws the list and asks the device for a fresh one. Here only the
     * scroll position goes back to the first row.
     */
    protected void reload_Tap() {
        // Only the scroll resets here. Rows stay as they are until the subclass reloads them.
        tableView.scrollTo(0, 0);
    }
}
