/*
 * A panel that assigns preset names to quick-scene slots in the global preset. It builds one
 * QuickSceneBtn for each entry of the preset's en_scene_Setup_DataArray and lets at most one of
 * them be selected. Setup writes the name of the child item passed to setPresetChildItemTo into
 * the selected slot, clear empties that slot, and both edit the shared list in place and post the
 * whole list through KSSendData. update_QuickScene_Setup copies the list back into the button
 * labels.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonTap_Listener;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Scene_Setup_Bar extends Basic_View {
    PresetItem presetItem;
    PresetChildItem childItem;
    /**
     * Holds the same list object as presetItem, so every edit made here also changes presetItem's
     * data.
     */
    ArrayList<String> dataArray;
    /**
     * The selected slot; it stays null until the first tap, and both doSetup and doClear do
     * nothing while it is null.
     */
    QuickSceneBtn lastTempBtn;
    Basic_Label titleTV;
    Basic_Button setup;
    Basic_Button clear;

    public Scene_Setup_Bar(Context context) {
        super(context);

        presetItem = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
        dataArray = presetItem.en_scene_Setup_DataArray;

        addView(titleTV = new Basic_Label(context));
        titleTV.setText(R.string.home_038);
        titleTV.setTextColor(R.color.white);
        titleTV.setFontSize(30);
        titleTV.setFontBold(true);

        // each quick scene button uses its index as view id
        for(int i=0;i<dataArray.size();i++){
            QuickSceneBtn quickSceneBtn = new QuickSceneBtn(context);
            addView(quickSceneBtn);
            // The list index doubles as the view id, which layoutSubviews and
            // update_QuickScene_Setup use to find the button again; the number shown on the button
            // is one-based.
            quickSceneBtn.setId(i);
            quickSceneBtn.setNumTo(i+1);
            quickSceneBtn.setInfoToLine(dataArray.get(i));
            quickSceneBtn.setDelegate(new ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    // Tapping the selected button again does nothing. Any other tap deselects the
                    // previous button and selects the new one, so there is never more than one
                    // selection and no tap clears it.
                    if (lastTempBtn != null) {
                        if (lastTempBtn == button) {
                            return;
                        }
                        lastTempBtn.setSelecteMe(false);
                    }
                    lastTempBtn = (QuickSceneBtn) button;
                    button.setSelecteMe(true);
                }
            });
        }


        addView(setup = new Basic_Button(context));
        addView(clear = new Basic_Button(context));

        setup.setBgImage(R.mipmap.btn_all_round_off, ButtonState.ButtonState_Normal);
        setup.setBgImage(R.mipmap.btn_all_round_on, ButtonState.ButtonState_Hilighted);
        clear.setBgImage(R.mipmap.btn_all_round_off, ButtonState.ButtonState_Normal);
        clear.setBgImage(R.mipmap.btn_all_round_on, ButtonState.ButtonState_Hilighted);

        setup.setTitle(R.string.home_017, ButtonState.ButtonState_Normal);
        clear.setTitle(R.string.home_098, ButtonState.ButtonState_Normal);

        setup.setTitleColor(R.color.white, ButtonState.ButtonState_Normal);
        setup.setTitleColor(R.color.black, ButtonState.ButtonState_Hilighted);
        clear.setTitleColor(R.color.white, ButtonState.ButtonState_Normal);
        clear.setTitleColor(R.color.black, ButtonState.ButtonState_Hilighted);

        setup.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                doSetup();
            }
        });

        clear.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                doClear();
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        spaceX = width/20;
        spaceY = height/20;

        org_x=spaceX ;
        org_y=spaceY ;
        size_w=width-spaceX*2 ;
        size_h=height/8 ;
        titleTV.setFrame_2(org_x, org_y,size_w ,size_h );

        int barMax_y = titleTV.max_y;

        // The buttons are a fixed 50 by 100 with three equal horizontal gaps; on width 400 the gap
        // is (400-200)/3 = 66.
        size_h=50 ;
        size_w=size_h*2 ;

        spaceX=(width-size_w*2)/3 ;
        spaceY=height/20 ;
        org_x=spaceX ;
        org_y=height-size_h-spaceY ;
        setup.setFrame_2(org_x, org_y,size_w ,size_h );

        org_x = setup.max_x+spaceX;
        clear.setFrame_2(org_x, org_y,size_w ,size_h );

        // The slot grid fills the space between the title and the buttons, with a tenth of that
        // space used as the margin.
        int quickSceneBtnAreaH = clear.min_y - titleTV.max_y;

        spaceY = quickSceneBtnAreaH/10;

        // two columns, three rows
        int item_w = width/2;
        // Each row is a third of the area left after two margins. Slot i goes in column i%2 and
        // row i/2, so slot 3 lands in the right column of the second row.
        int item_H = (quickSceneBtnAreaH-spaceY*2)/3;

        int startY =barMax_y+spaceY;

        for(int i=0;i<dataArray.size();i++){
            // The cast and lookup rely on the ids 0 to size-1 that the constructor assigned.
            QuickSceneBtn quickSceneBtn = (QuickSceneBtn) findViewById(i);
            org_x=i%2*item_w ;
            org_y=i/2*item_H+startY ;
            size_w=item_w ;
            size_h=item_H ;
            quickSceneBtn.setFrame_2(org_x, org_y,size_w ,size_h );
        }
    }

    public void setPresetChildItemTo (PresetChildItem item) {
        // The source of the name used by doSetup; while it is null, setup does nothing.
        childItem =  item;
    }

    void doSetup () {
        if (lastTempBtn == null) {
            return;
        }
        if(childItem==null){
            return;
        }

        // Updates the button label and the list slot at the button's id, so the screen and the
        // data stay in step.
        lastTempBtn.setInfoToLine(childItem.name);

        int id = lastTempBtn.getId();

        dataArray.set(id, childItem.name);
        // Sends the whole list, not only the changed slot.
        KSSendData.postCom(null, KSEnum.PacketType.Packet_Btn_QuickScene,
                    KSEnum.SignalType.Signal_Main,
                    0,
                    0,
                    KSEnum.DataType.DataType_Int,dataArray);
    }

    void doClear () {
        if (lastTempBtn == null) {
            return;
        }

        // Clearing needs only a selection; the slot becomes an empty string, both on the button
        // and in the list, and the full list is posted just as in doSetup.
        lastTempBtn.setInfoToLine("");

        int id = lastTempBtn.getId();
        dataArray.set(id ,"");
        KSSendData.postCom(null, KSEnum.PacketType.Packet_Btn_QuickScene,
                     KSEnum.SignalType.Signal_Main,
                    0,
                    0,
                    KSEnum.DataType.DataType_Int,dataArray);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.reset();
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.sceneSetup));
        // Same rounded background as the other panels, with a radius of 15, drawn before the
        // children.
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);
        super.dispatchDraw(canvas);
    }

    public void update_QuickScene_Setup () {
        // Copies each list entry into the button with the matching id, so labels catch up when the
        // shared list has changed without going through doSetup or doClear.
        for(int i=0;i<dataArray.size();i++){
            String s = dataArray.get(i);
            QuickSceneBtn quickSceneBtn = (QuickSceneBtn) findViewById(i);
            quickSceneBtn.setInfoToLine(s);
        }
    }
}
