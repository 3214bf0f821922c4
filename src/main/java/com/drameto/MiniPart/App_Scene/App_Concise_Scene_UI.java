/*
 * Builds the scene panel's widgets and handles their layout and touch routing. Six selectable
 * scene buttons sit in two rows of three, and six operation buttons sit in a bottom row, over a
 * background image and a load board. Positions are fractions of a 1024×704 design canvas, scaled
 * to the view's current size. Touches on scene buttons move the single selection and call
 * scene_Tap. Every other touch goes to menu_Tap. Both are empty here, for a subclass to override.
 */
package com.drameto.MiniPart.App_Scene;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Auto_Load_Board;
import com.drameto.mu_22_mid.R;

public class App_Concise_Scene_UI extends Basic_View implements Basic_Button.ButtonTap_Listener {

    Basic_ImageView bgImageV;
    /**
     * Always points at exactly one scene button, the only one in the selected state. Operations
     * act on the slot it marks.
     */
    protected Basic_Button selete_btn;
    protected Basic_Button scene_01_btn, scene_02_btn, scene_03_btn,
            scene_04_btn, scene_05_btn, scene_06_btn;

    protected Basic_Button recall_it_btn, save_it_btn, rename_it_btn,
            import_it_btn, export_it_btn, delete_it_btn;

    /**
     * Placed in the top row in layoutSubviews. Whether it is shown depends on the subclass.
     */
    protected Auto_Load_Board load_board;


    public App_Concise_Scene_UI(Context context) {
        super(context);
        bgImageV = new Basic_ImageView(context);
        addView(bgImageV);
        bgImageV.setImage(R.mipmap.concise_scene_bg);
        bgImageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);


        load_board = new Auto_Load_Board(context);
        addView(load_board);

        // The tag ids 0 to 5 double as slot indexes into the scene name list.
        scene_01_btn = make_scene_btn("scene01", 0);
        scene_02_btn = make_scene_btn("scene02", 1);
        scene_03_btn = make_scene_btn("scene03", 2);

        scene_04_btn = make_scene_btn("scene04", 3);
        scene_05_btn = make_scene_btn("scene05", 4);
        scene_06_btn = make_scene_btn("scene06", 5);

        /*只能选中一个*/
        selete_btn = scene_01_btn;
        // Starts with slot 0 selected, so an operation always has a target.
        selete_btn.setSelecteMe(true);

        recall_it_btn = make_menu_btn(R.string.home_041);
        save_it_btn = make_menu_btn(R.string.home_035);
        rename_it_btn = make_menu_btn(R.string.home_083);

        import_it_btn = make_menu_btn(R.string.home_314);
        export_it_btn = make_menu_btn(R.string.home_315);
        delete_it_btn = make_menu_btn(R.string.home_390);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        bgImageV.setFrame_2(0, 0, width, height);


        // Each coordinate is scaled as design value × size / design size. Multiplying before
        // dividing keeps integer precision: at width 2048, the first column is 91*2048/1024 = 182.
        org_x = 91 * width / 1024;
        org_y = 164 * height / 704;
        size_w = 214 * width / 1024;
        size_h = 98 * height / 704;

        scene_01_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 402 * width / 1024;
        scene_02_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 712 * width / 1024;
        scene_03_btn.setFrame_2(org_x, org_y, size_w, size_h);


        org_x = 91 * width / 1024;
        org_y = 345 * height / 704;
        scene_04_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 402 * width / 1024;
        scene_05_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 712 * width / 1024;
        scene_06_btn.setFrame_2(org_x, org_y, size_w, size_h);


        /*底部 按钮*/

        org_x = 59 * width / 1024;
        org_y = 550 * height / 704;
        size_w = 161 * width / 1024;
        size_h = 67 * height / 704;
        recall_it_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 245 * width / 1024;
        save_it_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 431 * width / 1024;
        rename_it_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 618 * width / 1024;
        import_it_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 804 * width / 1024;
        export_it_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // Centres the delete button in the space above the bottom row, at the export column. At
        // height 704, size_h is 67 and org_y is 550, so spaceY is 87 and the button's top is 43.
        spaceY = height - size_h - org_y;
        org_y = spaceY / 2;
        delete_it_btn.setFrame_2(org_x, org_y, size_w, size_h);


        org_x = recall_it_btn.min_x;
        // The load board starts at recall's left edge and shares delete's row and height. Its
        // width is 7.5 times its height, which gives 502 for a height of 67.
        size_w = 750 * size_h / 100;

        load_board.setFrame_2(org_x, org_y, size_w, size_h);


    }

    @Override
    public void btn_Touch(Basic_Button sender) {
        // Scene buttons are the only ones marked KS_CustomType_Red, so this type splits selection
        // taps from operation taps.
        switch (sender.customType) {
            case KS_CustomType_Red:
                // Tapping the slot that is already selected does nothing and does not call
                // scene_Tap again.
                if (sender == selete_btn) {
                    return;
                }
                selete_btn.setSelecteMe(false);
                selete_btn = sender;
                selete_btn.setSelecteMe(true);
                scene_Tap(selete_btn);
                break;
            default:
                menu_Tap(sender);
                break;
        }

    }

    /**
     * Scene buttons draw black text on the off image when normal, and white text on the on image
     * when selected. The custom type set here is what btn_Touch uses to route them.
     */
    Basic_Button make_scene_btn(String scene_itle, int tag_id) {
        Basic_Button but = new Basic_Button(context);
        addView(but);
        but.setId(tag_id);
        but.setTitle(scene_itle, Basic_Button.ButtonState.ButtonState_Normal);
        but.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);
        but.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Selected);
        but.setBgImage(R.mipmap.concise_scene_mod_off, Basic_Button.ButtonState.ButtonState_Normal);
        but.setBgImage(R.mipmap.concise_scene_mod_on, Basic_Button.ButtonState.ButtonState_Selected);
        but.setDelegate(this);
        but.customType = Basic_Button.KS_CustomType.KS_CustomType_Red;
        return but;
    }

    /**
     * Operation buttons have no selected state, only a highlighted image while touched.
     */
    Basic_Button make_menu_btn(String title) {
        Basic_Button button = new Basic_Button(context);
        addView(button);
        button.setTitle(title, Basic_Button.ButtonState.ButtonState_Normal);
        button.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        button.setBgImage(R.mipmap.concise_scene_operate_off, Basic_Button.ButtonState.ButtonState_Normal);
        button.setBgImage(R.mipmap.concise_scene_operate_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        button.setDelegate(this);
        return button;
    }

    /**
     * These overloads take a string resource id and turn it into text through ProHandle.gc_string.
     */
    Basic_Button make_scene_btn(int id, int ind) {
        return make_scene_btn(ProHandle.gc_string(id), ind);
    }

    Basic_Button make_menu_btn(int id) {
        return make_menu_btn(ProHandle.gc_string(id));
    }

    /**
     * Hooks for subclasses. App_Concise_Scene overrides menu_Tap.
     */
    public void menu_Tap(Basic_Button sender) {
    }

    public void scene_Tap(Basic_Button sender) {
    }

}
