/*
 * A rounded panel for the scene auto-load setting. It holds a toggle button that enables
 * auto-load, and a label plus dropdown button that choose which scene is loaded. Each edit writes
 * a static SetupItem field and then posts a Packet_Preset_More_Other command through KSSendData,
 * with channelType selecting both the signal type and the preset list. reload_Data copies the
 * stored SetupItem values back into the widgets. dispatchDraw paints the background and an outline
 * around the label and dropdown before the children are drawn.
 */
package com.drameto.AppTheme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Import_Scene_Board;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Auto_Load_Board extends Basic_View{
    Basic_Label selete_tv;
    Basic_Button auto_btn,selete_btn;

    /**
     * Set this before any tap or reload_Data call. It selects the PresetItem whose scene names are
     * listed and the signal type used in every post.
     */
    public KSEnum.ChannelType channelType=KSEnum.ChannelType.ChannelType_GlobalPreset;

    public Auto_Load_Board(final Context context) {
        super(context);
        addView(auto_btn=new Basic_Button(context));
        auto_btn.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
        auto_btn.setBgImage(R.mipmap.concise_scene_operate_off, Basic_Button.ButtonState.ButtonState_Normal);
        auto_btn.setBgImage(R.mipmap.concise_scene_mod_on, Basic_Button.ButtonState.ButtonState_Selected);
        auto_btn.setTitle("自动加载",Basic_Button.ButtonState.ButtonState_Normal);
        auto_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // The button is toggled first, and its new state becomes the stored flag and the
                // posted int: 1 when enabled, 0 otherwise.
                btn.setSelecteMe(!btn.selecteMe);
                SetupItem.auto_load_scene=btn.selecteMe;
                KSSendData.postCom(null, KSEnum.PacketType.Packet_Preset_More_Other,
                        App_Comm_Preset.getFitSignalType(channelType), 0,6,
                        KSEnum.DataType.DataType_Int,(SetupItem.auto_load_scene?1:0));
            }
        });
        addView(selete_tv=new Basic_Label(context));
        selete_tv.setTextColor(R.color.white);
        selete_tv.setFontBold(true);
        selete_tv.setFontSize(25);
        selete_tv.setText("场景——0");
        addView(selete_btn=new Basic_Button(context));
        selete_btn.setCenterImage(R.mipmap.down_pull,Basic_Button.ButtonState.ButtonState_Normal);

        selete_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // A new chooser is built on each tap. Its list is the Chinese or English scene
                // names, depending on ProHandle.inChinese at the moment of the tap.
                Import_Scene_Board scene_board=new Import_Scene_Board(context);
                scene_board.setTitle("自动加载");
                PresetItem presetItem= ProHandle.getPresetItem(channelType);
                scene_board.setShow_data(ProHandle.inChinese?presetItem.cn_scene_Setup_DataArray:
                        presetItem.en_scene_Setup_DataArray);
                scene_board.setDelegate(new Import_Scene_Board.Import_Scene_Board_Delegate() {
                    @Override
                    public void confirm(String scene_String, int sceneIndex) {
                        // The dialog is closed first. Then the label shows the chosen name, the
                        // index is stored, and the name and index are posted together as a
                        // two-element list.
                        dismiss_Dialog();
                        selete_tv.setText(scene_String);
                        SetupItem.auto_load_scene_name=sceneIndex;
                        KSSendData.postCom(null,
                                KSEnum.PacketType.Packet_Preset_More_Other,
                                App_Comm_Preset.getFitSignalType(channelType),
                                1, 6,
                                KSEnum.DataType.DataType_Int, new ArrayList<Object>(){{
                                    add(scene_String);
                                    add(sceneIndex);
                                }}
                        );
                    }
                    // Cancel leaves the label and the stored index unchanged.
                    @Override
                    public void cancel() { }
                });
                // The dialog size comes from the main view's height using integer steps. For a
                // height of 1040 it is 1040/2*3/2 = 780 wide and 1040*7/13 = 560 tall.
                show_Dialog(scene_board,(ProHandle.main_view.height / 2 * 3 / 2), (ProHandle.main_view.height * 7 / 13));
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The controls are 70% of the panel height and vertically centered, with the side margin
        // equal to the top margin. For 1000x100: h=70, y=15, and auto_btn spans x 15..225.
        size_h=7*height/10;
        org_y=(height-size_h)/2;
        org_x=org_y;
        size_w=3*size_h;
        auto_btn.setFrame_2(org_x,org_y,size_w,size_h);

        size_w=size_h;
        // The dropdown is a square at the right margin, so for width 1000 it spans x 915..985.
        org_x=width-size_w-org_x;
        selete_btn.setFrame_2(org_x,org_y,size_w,size_h);

        size_w=4*size_h;
        // The label is four heights wide and ends one margin left of the dropdown: x 620..900 in
        // the 1000x100 example.
        org_x=selete_btn.min_x-size_w-org_y;
        selete_tv.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.reset();
        start_X=0;start_Y=0;end_X=width;end_Y=height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.gc_color_01));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);

        // These sums repeat layoutSubviews so that the outline ends at the dropdown's right edge
        // and extends six heights left. For 1000x100 it spans 565..985 and encloses the label and
        // dropdown, so a change to either layout must be mirrored here.
        size_h=7*height/10;
        start_Y=(height-size_h)/2;
        end_X=width-start_Y;
        start_X=end_X-6*size_h;
        end_Y=start_Y+size_h;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ProHandle.gc_color(R.color.whitesmoke));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);

        // The children are drawn last so they appear on top of the fill and the outline.
        super.dispatchDraw(canvas);
    }

    public void reload_Data(){
        auto_btn.setSelecteMe(SetupItem.auto_load_scene);
        PresetItem presetItem= ProHandle.getPresetItem(channelType);
        ArrayList<String> dataArray=ProHandle.inChinese?presetItem.cn_scene_Setup_DataArray:
                presetItem.en_scene_Setup_DataArray;
        // An index at or beyond the end of the chosen list leaves the label showing its previous
        // text.
        if(SetupItem.auto_load_scene_name<dataArray.size()){
            String str=dataArray.get(SetupItem.auto_load_scene_name);
            selete_tv.setText(str);
        }
    }
}
