/*
 * Builds a vertical side bar of sub-navigation buttons, one per entry in the list given to the
 * constructor, and tracks which one is selected. The buttons are created on the UI thread from
 * runnables that a background thread posts, and each creation is followed by a relayout. A final
 * posted runnable then applies the stored sub_nav_type through tap_to_Nav. layoutSubviews stacks
 * the existing buttons from the top in a fixed order, each one eighth of the bar's height. A tap
 * arrives through btn_Touch, which moves the selection held in last_btn and reports the button's
 * tag to the registered listener, while tap_to_Nav selects by type without reporting.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Sub_Nav_Button;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

/**
 * Acts as the delegate of every button it creates, so taps on any of them arrive in btn_Touch.
 */
public class Center_Sub_Nav_Bar extends Basic_View implements Basic_Button.ButtonTap_Listener {

    /**
     * Receives navChangeAt from btn_Touch; it may stay null, and then taps only change the
     * selection.
     */
    private Center_Sub_Nav_BarListener nav_BarListener;
    public void setNav_BarListener(Center_Sub_Nav_BarListener nav_BarListener) {
        this.nav_BarListener = nav_BarListener;
    }

    /**
     * One field per button type; a field stays null when its type is not in sub_nav_types, and
     * layoutSubviews skips null fields.
     */
    Sub_Nav_Button nav_peq ;
    Sub_Nav_Button nav_gate ;
    Sub_Nav_Button nav_comp ;
    Sub_Nav_Button nav_copy ;
    Sub_Nav_Button nav_preset ;
    Sub_Nav_Button nav_config ;
    Sub_Nav_Button nav_effect ;
    Sub_Nav_Button nav_effect_type ;
    Sub_Nav_Button nav_player ;
    Sub_Nav_Button nav_record ;
    Sub_Nav_Button nav_geq ;
    Sub_Nav_Button nav_dca ;
    Sub_Nav_Button nav_assign ;
    Sub_Nav_Button nav_preview ;
    /**
     * Type to select once all buttons exist; it stays None unless tap_to_Nav is called, and the
     * last runnable posted by load_Subs passes it back into tap_to_Nav.
     */
    Sub_Nav_Type sub_nav_type = Sub_Nav_Type.Sub_Nav_Type_None;

    /**
     * Currently selected button, or null when none is; btn_Touch compares a tapped button against
     * it to ignore a repeat tap.
     */
    Basic_Button last_btn ;

    /**
     * Row height, recomputed by every layoutSubviews call.
     */
    private int nav_h ;

    /**
     * Which buttons to create. It is read on the background thread in load_Subs and later in
     * btn_Touch for its size check, and the reference is kept as given.
     */
    ArrayList<Sub_Nav_Type> sub_nav_types;
    /**
     * Read only by btn_Touch, and only on the device type with ordinal 4, where a DCA value leaves
     * the selection unchanged.
     */
    public KSEnum.ChannelType channelType ;

    /**
     * Button creation runs asynchronously, so the bar is still empty when the constructor returns;
     * buttons appear as the posted UI runnables run.
     */
    public Center_Sub_Nav_Bar(Context context, ArrayList<Sub_Nav_Type> sub_nav_types) {
        super(context);
        this.sub_nav_types = sub_nav_types;
        load_Subs();
        setBorder(false,true,false,true,10);
    }

    /**
     * The view's context must be an Activity: the cast throws ClassCastException otherwise, and
     * runOnUiThread is needed to touch views. The background thread does no view work itself; it
     * only posts one runnable per list index. Runnables posted this way from a non-UI thread run
     * in posting order, so buttons are added in list order and the closing tap_to_Nav runs after
     * all of them.
     */
    void load_Subs(){
        Activity activity = (Activity)getContext();
        Center_Sub_Nav_Bar self = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < sub_nav_types.size(); i++) {

                    // Copied into an effectively final local so the inner runnable captures the
                    // index of this iteration rather than the loop variable.
                    int gc_index = i ;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A type with no case below, such as None, adds nothing but still
                            // triggers the relayout after the switch.
                            Sub_Nav_Type type = sub_nav_types.get(gc_index);
                            switch (type){
                                // Each case builds one button the same way: create it, add it as a
                                // child, set off and on backgrounds, set the enum value as its
                                // tag, set its title and make this bar its delegate.
                                case Sub_Nav_Type_Peq:{
                                    nav_peq = new Sub_Nav_Button(context);
                                    addView(nav_peq);
                                    nav_peq.setBgImage(R.mipmap.center_sub_nav_peq_off, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_peq.setBgImage(R.mipmap.center_sub_nav_peq_on, Basic_Button.ButtonState.ButtonState_Selected);
                                    // The enum tag is what tap_to_Nav looks up with
                                    // findViewWithTag and what btn_Touch hands to the listener.
                                    nav_peq.setTag(Sub_Nav_Type.Sub_Nav_Type_Peq);
                                    nav_peq.setTitle(R.string.home_139, Basic_Button.ButtonState.ButtonState_Normal);
                                    // Peq is marked selected as soon as it is created, but the
                                    // closing tap_to_Nav clears last_btn first, so this selection
                                    // lasts only if the stored sub_nav_type is Peq.
                                    last_btn = nav_peq ;
                                    nav_peq.setSelecteMe(true);
                                    nav_peq.setDelegate(self);
                                }
                                break;
                                case Sub_Nav_Type_Gate:{
                                    nav_gate = new Sub_Nav_Button(context);
                                    addView(nav_gate);
                                    nav_gate.setBgImage(R.mipmap.center_sub_nav_gate_off, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_gate.setBgImage(R.mipmap.center_sub_nav_gate_on, Basic_Button.ButtonState.ButtonState_Selected);
                                    nav_gate.setTag(Sub_Nav_Type.Sub_Nav_Type_Gate);
                                    nav_gate.setTitle(R.string.home_141, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_gate.setDelegate(self);
                                }
                                break;
                                case Sub_Nav_Type_Comp:{
                                    nav_comp = new Sub_Nav_Button(context);
                                    addView(nav_comp);
                                    nav_comp.setBgImage(R.mipmap.center_sub_nav_comp_off, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_comp.setBgImage(R.mipmap.center_sub_nav_comp_on, Basic_Button.ButtonState.ButtonState_Selected);
                                    nav_comp.setTag(Sub_Nav_Type.Sub_Nav_Type_Comp);
                                    nav_comp.setTitle(R.string.home_142, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_comp.setDelegate(self);
                                }
                                break;
                                case Sub_Nav_Type_Copy:{
                                    nav_copy = new Sub_Nav_Button(context);
                                    addView(nav_copy);
                                    nav_copy.setBgImage(R.mipmap.center_sub_nav_copy_off, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_copy.setBgImage(R.mipmap.center_sub_nav_copy_on, Basic_Button.ButtonState.ButtonState_Selected);
                                    nav_copy.setTag(Sub_Nav_Type.Sub_Nav_Type_Copy);
                                    nav_copy.setTitle(R.string.home_143, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_copy.setDelegate(self);
                                }
                                break;
                                case Sub_Nav_Type_Preset:{
                                    nav_preset = new Sub_Nav_Button(context);
                                    addView(nav_preset);
                                    nav_preset.setBgImage(R.mipmap.center_sub_nav_preset_off, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_preset.setBgImage(R.mipmap.center_sub_nav_preset_on, Basic_Button.ButtonState.ButtonState_Selected);
                                    nav_preset.setTag(Sub_Nav_Type.Sub_Nav_Type_Preset);
                                    nav_preset.setTitle(R.string.home_144, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_preset.setDelegate(self);
                                }
                                break;
                                case Sub_Nav_Type_Config:{
                                    nav_config = new Sub_Nav_Button(context);
                                    addView(nav_config);
                                    nav_config.setBgImage(R.mipmap.center_sub_nav_setup_off, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_config.setBgImage(R.mipmap.center_sub_nav_setup_on, Basic_Button.ButtonState.ButtonState_Selected);
                                    nav_config.setTag(Sub_Nav_Type.Sub_Nav_Type_Config);
                                    nav_config.setTitle(R.string.home_150, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_config.setDelegate(self);
                                }
                                break;
                                case Sub_Nav_Type_Effect:{
                                    nav_effect = new Sub_Nav_Button(context);
                                    addView(nav_effect);
                                    nav_effect.setBgImage(R.mipmap.center_sub_nav_effect_off, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_effect.setBgImage(R.mipmap.center_sub_nav_effect_on, Basic_Button.ButtonState.ButtonState_Selected);
                                    nav_effect.setTag(Sub_Nav_Type.Sub_Nav_Type_Effect);
                                    nav_effect.setTitle(R.string.home_146, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_effect.setDelegate(self);
                                }
                                break;
                                case Sub_Nav_Type_EffectType:{
                                    nav_effect_type = new Sub_Nav_Button(context);
                                    addView(nav_effect_type);
                                    nav_effect_type.setBgImage(R.mipmap.center_sub_nav_effect_off, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_effect_type.setBgImage(R.mipmap.center_sub_nav_effect_on, Basic_Button.ButtonState.ButtonState_Selected);
                                    nav_effect_type.setTag(Sub_Nav_Type.Sub_Nav_Type_EffectType);
                                    nav_effect_type.setTitle(R.string.home_317, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_effect_type.setDelegate(self);
                                }
                                break;
                                case Sub_Nav_Type_Player:{
                                    nav_player = new Sub_Nav_Button(context);
                                    addView(nav_player);
                                    nav_player.setBgImage(R.mipmap.center_sub_nav_play_off, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_player.setBgImage(R.mipmap.center_sub_nav_play_on, Basic_Button.ButtonState.ButtonState_Selected);
                                    nav_player.setTag(Sub_Nav_Type.Sub_Nav_Type_Player);
                                    nav_player.setTitle(R.string.home_147, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_player.setDelegate(self);
                                }
                                break;
                                case Sub_Nav_Type_Record:{
                                    nav_record = new Sub_Nav_Button(context);
                                    addView(nav_record);
                                    nav_record.setBgImage(R.mipmap.center_sub_nav_rec_off, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_record.setBgImage(R.mipmap.center_sub_nav_rec_on, Basic_Button.ButtonState.ButtonState_Selected);
                                    nav_record.setTag(Sub_Nav_Type.Sub_Nav_Type_Record);
                                    nav_record.setTitle(R.string.home_148, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_record.setDelegate(self);
                                }
                                break;
                                case Sub_Nav_Type_Geq:{
                                    nav_geq = new Sub_Nav_Button(context);
                                    addView(nav_geq);
                                    nav_geq.setBgImage(R.mipmap.center_sub_nav_geq_off, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_geq.setBgImage(R.mipmap.center_sub_nav_geq_on, Basic_Button.ButtonState.ButtonState_Selected);
                                    nav_geq.setTag(Sub_Nav_Type.Sub_Nav_Type_Geq);
                                    nav_geq.setTitle(R.string.home_140, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_geq.setDelegate(self);
                                }
                                break;
                                case Sub_Nav_Type_Dca:{
                                    nav_dca = new Sub_Nav_Button(context);
                                    addView(nav_dca);
                                    // DCA uses the same on image for both states, so its
                                    // background does not change with selection.
                                    nav_dca.setBgImage(R.mipmap.center_sub_nav_dca_on, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_dca.setBgImage(R.mipmap.center_sub_nav_dca_on, Basic_Button.ButtonState.ButtonState_Selected);
                                    nav_dca.setTag(Sub_Nav_Type.Sub_Nav_Type_Dca);
                                    nav_dca.setTitle(R.string.home_149, Basic_Button.ButtonState.ButtonState_Normal);

                                    // Two device types replace the default title just set; every
                                    // other device type keeps it.
                                    switch(DeviceItem.deviceType){
                                        case DeviceType_LJYZY_20:{
                                            nav_dca.setTitle(R.string.home_274, Basic_Button.ButtonState.ButtonState_Normal);
                                        }
                                        break;
                                        case DeviceType_S1_1216:{
                                            nav_dca.setTitle(R.string.home_385, Basic_Button.ButtonState.ButtonState_Normal);
                                        }
                                        break;
                                        default: break;
                                    }

                                    nav_dca.setDelegate(self);
                                }
                                break;
                                case Sub_Nav_Type_Assign:{
                                    nav_assign = new Sub_Nav_Button(context);
                                    addView(nav_assign);
                                    nav_assign.setBgImage(R.mipmap.center_sub_nav_assign_off, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_assign.setBgImage(R.mipmap.center_sub_nav_assign_on, Basic_Button.ButtonState.ButtonState_Selected);
                                    nav_assign.setTitle(R.string.home_077, Basic_Button.ButtonState.ButtonState_Normal);
                                    // Assign alone sets a white normal title color; the other
                                    // buttons keep the button's default color.
                                    nav_assign.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_assign.setTag(Sub_Nav_Type.Sub_Nav_Type_Assign);
                                    nav_assign.setTitle(R.string.home_145, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_assign.setDelegate(self);
                                }
                                break;
                                case Sub_Nav_Type_Preview:{
                                    nav_preview = new Sub_Nav_Button(context);
                                    addView(nav_preview);
                                    nav_preview.setBgImage(R.mipmap.center_sub_nav_preview_off, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_preview.setBgImage(R.mipmap.center_sub_nav_preview_on, Basic_Button.ButtonState.ButtonState_Selected);
                                    nav_preview.setTag(Sub_Nav_Type.Sub_Nav_Type_Preview);
                                    nav_preview.setTitle(R.string.home_193, Basic_Button.ButtonState.ButtonState_Normal);
                                    nav_preview.setDelegate(self);
                                }
                                break;

                                default:
                                break;
                            }
                            // Relayout after each button so the bar is laid out correctly even
                            // while later creation runnables are still queued.
                            layoutSubviews();
                        }
                    });
                }
                // Posted after the loop, so it runs after every creation runnable and can find
                // every button by tag. sub_nav_type is read when it runs, so a value stored by an
                // earlier tap_to_Nav call is the one applied.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tap_to_Nav(sub_nav_type);
                    }
                });
            }
        }).start();
    }

    /**
     * Stacks the non-null buttons from the top in a fixed order that does not follow the list
     * order: peq, gate, geq, comp, effect type, effect, copy, player, record, dca, preset, assign,
     * config, preview. Each row spans the full width and is height/8 tall with integer division.
     * For example, a height of 805 gives rows of 100, and with three buttons bounse becomes (0, 0,
     * width, 300).
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Eight rows fill the height; with more than eight buttons the later rows extend past it,
        // while bounse still covers them all.
        nav_h = height/8 ;
        // org_y is the running top of the next row and ends as the total height of all rows.
        org_y = 0 ;
        size_h = nav_h ;
        size_w = width ;
        if (nav_peq != null){
            nav_peq.setFrame_2(0,org_y, size_w, size_h);
            org_y += size_h ;
        }
        if (nav_gate != null){
            nav_gate.setFrame_2(0,org_y, size_w, size_h);
            org_y += size_h ;
        }
        if (nav_geq != null){
            nav_geq.setFrame_2(0,org_y, size_w, size_h);
            org_y += size_h ;
        }
        if (nav_comp != null){
            nav_comp.setFrame_2(0,org_y, size_w, size_h);
            org_y += size_h ;
        }
        if (nav_effect_type != null){
            nav_effect_type.setFrame_2(0,org_y, size_w, size_h);
            org_y += size_h ;
        }
        if (nav_effect != null){
            nav_effect.setFrame_2(0,org_y, size_w, size_h);
            org_y += size_h ;
        }
        if (nav_copy != null){
            nav_copy.setFrame_2(0,org_y, size_w, size_h);
            org_y += size_h ;
        }
        if (nav_player != null){
            nav_player.setFrame_2(0,org_y, size_w, size_h);
            org_y += size_h ;
        }

        if (nav_record != null){
            nav_record.setFrame_2(0,org_y, size_w, size_h);
            org_y += size_h ;
        }
        if (nav_dca != null){
            nav_dca.setFrame_2(0,org_y, size_w, size_h);
            org_y += size_h ;
        }
        if (nav_preset != null){
            nav_preset.setFrame_2(0,org_y, size_w, size_h);
            org_y += size_h ;
        }
        if (nav_assign != null){
            nav_assign.setFrame_2(0,org_y, size_w, size_h);
            org_y += size_h ;
        }
        if (nav_config != null){
            nav_config.setFrame_2(0,org_y, size_w, size_h);
            org_y += size_h ;
        }
        if (nav_preview != null){
            nav_preview.setFrame_2(0,org_y, size_w, size_h);
            org_y += size_h ;
        }

        // bounse ends at the bottom of the last row rather than at the view's height; with no
        // buttons it is zero high.
        this.bounse = new RectF(0,0,size_w,org_y);
    }

    /**
     * Called by a button when it is tapped, with that button as argument. The parameter shadows
     * the field of the same name, so this.last_btn is the previous selection and last_btn is the
     * new one. On most paths the selection moves before the listener is told, and the early
     * returns skip the listener entirely.
     */
    @Override
    public void btn_Touch(Basic_Button last_btn) {
        // Switching on the ordinal picks out the device type at position 4 of its enum; the label
        // lets the inner switch leave both switches at once.
        device_switch:
        switch(DeviceItem.deviceType.ordinal()){
            // On this device channelType must be non-null before any tap, since switching on a
            // null enum throws NullPointerException.
            case 4:{
                // On this device a DCA channel keeps its selection and only notifies the listener
                switch(channelType){
                    // Leaving device_switch skips the selection block below and goes straight to
                    // the listener, so even a repeat tap or a bar with a single button notifies.
                    case ChannelType_DCA:
                        break device_switch;
                    default:
                        break;
                }
            }


            // Case 4 has no break after its inner switch, so a non-DCA channel on that device
            // falls through into this default and is handled like every other device.
            default:{
                // With fewer than two buttons there is nothing to switch between, so the tap
                // neither changes the selection nor reaches the listener.
                if(sub_nav_types.size() < 2 ){
                    return;
                }
                // A tap on the button that is already selected returns without notifying, so on
                // this path the listener hears only real changes.
                if (this.last_btn == last_btn){
                    return ;
                }
                // The previous selection can be null after tap_to_Nav with None or with a type
                // that has no button.
                if (this.last_btn != null){
                    this.last_btn.setSelecteMe(false);
                }
                this.last_btn = last_btn ;
                last_btn.setSelecteMe(true);
            }
        }


        if (nav_BarListener != null){
            // The cast holds for every button this bar created, since each one's tag was set to
            // its enum value.
            Sub_Nav_Type tag = (Sub_Nav_Type) last_btn.getTag();
            nav_BarListener.navChangeAt(tag);
        }
    }

    /**
     * Selects a button by type without calling the listener, so callers that need navChangeAt must
     * act on the change themselves. The type is stored first, so a call made before the buttons
     * exist is applied again by the last runnable of load_Subs.
     */
    public void tap_to_Nav(Sub_Nav_Type sub_nav_type){
        this.sub_nav_type = sub_nav_type;
        // The previous button is cleared first, even when the new type is None, so None leaves
        // nothing selected. last_btn is reset so that the cleared button can be tapped again.
        if (this.last_btn != null){
            this.last_btn.setSelecteMe(false);
            this.last_btn = null ;
        }
        // No button is ever tagged None, so returning here skips a search that could not match.
        if (sub_nav_type == Sub_Nav_Type.Sub_Nav_Type_None){
            return ;
        }
        // findViewWithTag compares tags with equals, which for an enum is identity. It returns
        // null when the type was not in sub_nav_types or its button has not been created yet, and
        // then nothing stays selected.
        Sub_Nav_Button btn = (Sub_Nav_Button) findViewWithTag(sub_nav_type);
        if (btn != null){
            btn.setSelecteMe(true);
            this.last_btn = btn ;
        }
    }


    /**
     * Implemented by the owner of the bar to learn which sub-page a tap selected; btn_Touch is its
     * only caller here.
     */
    public interface Center_Sub_Nav_BarListener{
        void navChangeAt(Sub_Nav_Type nav_type);
    }

    /**
     * Identifies each button and serves as its view tag; None means no selection and has no button
     * of its own.
     */
    public enum Sub_Nav_Type{
        Sub_Nav_Type_Peq,
        Sub_Nav_Type_Gate,
        Sub_Nav_Type_Comp,
        Sub_Nav_Type_Copy,
        Sub_Nav_Type_Preset,

        Sub_Nav_Type_Config,
        Sub_Nav_Type_Effect,
        Sub_Nav_Type_EffectType,
        Sub_Nav_Type_Player,
        Sub_Nav_Type_Record,

        Sub_Nav_Type_Geq,
        Sub_Nav_Type_Dca,
        Sub_Nav_Type_Assign,
        Sub_Nav_Type_Preview,
        Sub_Nav_Type_None
    }

}
