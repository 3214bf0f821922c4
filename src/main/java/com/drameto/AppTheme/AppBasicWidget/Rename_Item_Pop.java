/*
 * Rounded popup panel for renaming an item: a title, a caption with the current name, a caption
 * for the new name, an edit field, and confirm and cancel buttons, stacked top to bottom. Each
 * text setter has an int overload that stores a resource id, resolves it with ProHandle.gc_string
 * and forwards the result to the String version. Each edit to the field and each confirm tap
 * passes the field text through ProHandle.stringFilter and reports it to the registered
 * Rename_Item_Pop_Listener. Cancel sends only a bare notification, and no event goes out while the
 * listener is null.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

public class Rename_Item_Pop extends Basic_View {


    Basic_Label titleTV;
    Basic_Label preNameTip;
    Basic_Label preName,newName;
    Basic_EditText inputTF;
    Basic_Button confirm,cancel;
    /**
     * Receives rename, typing and cancel events; it may be null, and each callback checks it
     * before use.
     */
    private Rename_Item_Pop_Listener delegate;
    String title;
    String pre_name;
    String name_new;

    /**
     * Resource ids last passed to the int setters; the labels show the resolved strings, not these
     * ids.
     */
    int titleInt;
    int pre_nameInt;
    int name_newInt;

    public void setDelegate(Rename_Item_Pop_Listener delegate) {
        this.delegate = delegate;
    }
    /**
     * Stores the string and shows it in preName; the label is created in the constructor, so this
     * works on any built instance.
     */
    public void setPre_name(String pre_name) {
        this.pre_name = pre_name;
        preName.setText(pre_name);
    }

    /**
     * Records the id, then resolves it through ProHandle.gc_string and hands the text to the
     * String overload, so both fields stay in step.
     */
    public void setPre_name(int preNameInt) {
        this.pre_nameInt = preNameInt;
        setPre_name(ProHandle.gc_string(preNameInt));
    }


    public void setTitle(String title) {
        this.title = title;
        titleTV.setText(title);

    }

    public void setTitle(int titleInt) {
        this.titleInt = titleInt;
        setTitle(ProHandle.gc_string(titleInt));
    }

    public void setName_new(String name_new) {
        this.name_new = name_new;
        inputTF.setText(name_new);
    }

    public void setName_newInt(int name_newInt) {
        this.name_newInt = name_newInt;
        setName_new(ProHandle.gc_string(name_newInt));
    }

    /**
     * Creates the children in stacking order and wires both buttons and the text watcher; preName
     * starts empty until setPre_name is called.
     */
    public Rename_Item_Pop(Context context) {
        super(context);

        addView(titleTV = new Basic_Label(context));
        titleTV.setFontBold(true);
        titleTV.setFontSize(35);
        titleTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        // Uses the int overload so titleInt records the id as well as the label showing its text.
        this.setTitle(R.string.home_316);

        addView(preNameTip = new Basic_Label(context));
        preNameTip.setText(R.string.home_087);
        preNameTip.setFontSize(30);
        preNameTip.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        addView(preName = new Basic_Label(context));
        preName.setText("");
        preName.setFontSize(30);
        preName.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        addView(newName = new Basic_Label(context));
        newName.setText(R.string.home_047);
        newName.setFontSize(30);
        newName.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        addView(inputTF = new Basic_EditText(context));
        inputTF.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        addView(confirm = new Basic_Button(context));
        confirm.setTitle(R.string.home_053,Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Hilighted);
        confirm.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.ButtonState_Hilighted);
        // Confirm sends the filtered text currently in the field, not the name_new field, so
        // typing after setName_new is what the listener receives.
        confirm.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if (delegate!=null)
                {
                    String tmpName=ProHandle.stringFilter(inputTF.getText().toString());
                    delegate.rename_Channel(tmpName);
                }
            }
        });

        addView(cancel = new Basic_Button(context));
        cancel.setTitle(R.string.home_091,Basic_Button.ButtonState.ButtonState_Normal);
        cancel.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
        cancel.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Hilighted);
        cancel.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.ButtonState_Normal);
        cancel.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.ButtonState_Hilighted);
        cancel.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if (delegate!=null)
                {
                   delegate.cancel();
                }
            }
        });



        // Reports each change after it has been applied to the field, filtered the same way as on
        // confirm, so the host can react while the user types.
        inputTF.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int start;
            private int end;

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                temp=s;
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                start = inputTF.getSelectionStart();
                end = inputTF.getSelectionEnd();


            if (delegate!=null)
            {
                String tmpName=ProHandle.stringFilter(inputTF.getText().toString());

                delegate.input_Change(tmpName);
            }
            }
        });
    }


    /**
     * Lays out top-down, with the buttons placed before the input field because the field's height
     * is measured up to confirm.min_y.
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        //title
        org_x=0;
        org_y=0;
        size_w=width;
        // The title takes one sixth of the height and each caption one eighth; with height 480 the
        // title is 80 and the captions 60 each, so newName ends at y 260.
        size_h=height/6;
        titleTV.setFrame_2(org_x,org_y,size_w,size_h);


        //pre name tip
        org_x=0;
        org_y=titleTV.max_y;
        size_w=width;
        size_h=height/8;
        preNameTip.setFrame_2(org_x,org_y,size_w,size_h);

        //pre name
        org_x=0;
        org_y=preNameTip.max_y;
        size_w=width;
        size_h=height/8;
        preName.setFrame_2(org_x,org_y,size_w,size_h);

        //new name
        org_x=0;
        org_y=preName.max_y;
        size_w=width;
        size_h=height/8;
        newName.setFrame_2(org_x,org_y,size_w,size_h);

        //confirm cancel
        size_h=UILogic.longBarH;
        // Button width keeps a 215:98 ratio to the bar height; a height of 49 gives 215*49/98 =
        // 107 with integer division.
        size_w=215*size_h/98;

        spaceY=height/10;
        // Three equal gaps, left, middle and right, around two buttons; width 600 with 107-wide
        // buttons gives gaps of about (600-214)/3 = 128.
        spaceX=(width-2*size_w)/3;

        org_x=spaceX;
        // The buttons sit one tenth of the height above the bottom edge.
        org_y=height-spaceY-size_h;
        confirm.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=confirm.max_x+spaceX;
        cancel.setFrame_2(org_x,org_y,size_w,size_h);

        //input name
        org_x=0;
        org_y=newName.max_y;
        size_w=width;
        // The input field fills the space between the last caption and the buttons, minus a
        // 10-unit gap above the buttons.
        size_h=confirm.min_y-10-org_y;
        inputTF.setFrame0(org_x,org_y,size_w,size_h);


    }
    /**
     * Paints the rounded popup background first, so the children drawn by super appear on top of
     * it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        start_X=0;
        start_Y=0;
        end_X=width;
        end_Y=height;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));

        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,15,15, paint);

        super.dispatchDraw(canvas);
    }

    /**
     * rename_Channel gets the filtered text on confirm, input_Change gets the filtered text after
     * each edit, and cancel carries no data.
     */
    public interface Rename_Item_Pop_Listener {

        public  void rename_Channel(String str);
        public void input_Change(String str);
        public void cancel();
    }
}
