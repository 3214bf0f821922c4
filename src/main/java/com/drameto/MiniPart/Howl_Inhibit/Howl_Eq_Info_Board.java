/*
 * Shows one PEQ band as a rounded card: a band-name label and three labels for frequency, gain and
 * Q. update_Handle sets the band name from the handle type, then passes the item's freq, gain and
 * currentQ to updateEqCurveInfo, which formats them into the labels. layoutSubviews stacks the
 * three value labels from the top and puts the title label last at the bottom. dispatchDraw paints
 * the card, a header band and a bottom strip in bottom_color, and gives the title label that same
 * color before the labels are drawn on top.
 */
package com.drameto.MiniPart.Howl_Inhibit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PeqHandleItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Howl_Eq_Info_Board extends Basic_View {
    /************************     变量      *****************************/
    public KSEnum.PeqHandleType handleType;
    /*************************UI****************************/
    Basic_Label f_tv,g_tv, q_tv, title_tv;
    /**
     * Order matters: layoutSubviews places the labels by index, so the value labels fill rows 0 to
     * 2 and title_tv, added last, sits at the bottom.
     */
    ArrayList<Basic_Label> sub_array = new ArrayList<>();
    /**
     * margin_y is both the vertical inset of the stacked labels and the corner radius and strip
     * height used in dispatchDraw.
     */
    int title_h = 0,margin_y =10;
    /**
     * Applied to the bottom strip and to the title label's background on every draw, so a new
     * value shows at the next redraw.
     */
    public int bottom_color = R.color.red;
    /*********************** 设置UI初始 *****************************/
    public Howl_Eq_Info_Board(Context context_) {
        super(context_);
        /*************************** 初始化*****************************/
        g_tv = new Basic_Label(context_);
        f_tv = new Basic_Label(context_);
        q_tv = new Basic_Label(context_);
        title_tv = new Basic_Label(context_);
        /*************************** 添加*****************************/
        sub_array.add(g_tv);
        sub_array.add(f_tv);
        sub_array.add(q_tv);
        sub_array.add(title_tv);
        g_tv.setText("G:88dB");
        f_tv.setText("G:88dB");
        q_tv.setText("G:88dB");
        title_tv.setText("LF");
        // Every label gets the same bold, centered, white-on-gc_color_02 style; only their font
        // sizes differ, set later in layoutSubviews.
        for (int i = 0; i < sub_array.size(); i++) {
            Basic_Label tempView = sub_array.get(i);
            addView(tempView);
            tempView.setFontBold(true);
            tempView.setTextColor(R.color.white);
            tempView.setBgColor(R.color.gc_color_02);
            tempView.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        }
    }

    public PeqHandleItem update_Handle(KSEnum.PeqHandleType handleType_, PeqHandleItem handleItem_) {//更新所选的Peq
        handleType = handleType_;
        // Any handle type without a case here keeps the previous title text.
        switch (handleType) {
            case PeqHandleType_HPF:
                title_tv.setText("HPF");
                break;
            case PeqHandleType_LF:
                title_tv.setText("LF");
                break;
            case PeqHandleType_LMF:
                title_tv.setText("LMF");
                break;
            case PeqHandleType_HMF:
                title_tv.setText("HMF");
                break;
            case PeqHandleType_HF:
                title_tv.setText("HF");
                break;
            case PeqHandleType_LPF:
                title_tv.setText("LPF");
                break;
        }
        // With a null item only the title changes and the value labels keep their old text; the
        // item is returned unchanged either way.
        if (handleItem_ != null) {
            updateEqCurveInfo(handleItem_.freq, handleItem_.gain,handleItem_.currentQ);
        }
        return handleItem_;
    }

    public void updateEqCurveInfo(float currentFreq,float currentGain,float currentQ){
        String curF = "";
        // Values of 1000 or more are shown in kHz with one decimal, for example 2500 gives
        // "Freq:2.5kHz" and 850 gives "Freq:850.0Hz".
        if (currentFreq >= 1000) {
            currentFreq /= 1000;
            curF = String.format("Freq:%.1fkHz", currentFreq);
        } else {
            curF = String.format("Freq:%.1fHz", currentFreq);
        }
        f_tv.setText(curF);
        String curG = "";
        // Only positive gains get an explicit plus sign: 3 gives "Gain:+3.0dB", 0 gives
        // "Gain:0.0dB", -2 gives "Gain:-2.0dB".
        if (currentGain > 0) {
            curG = String.format("Gain:+%.1fdB", currentGain);
        } else {
            curG = String.format("Gain:%.1fdB", currentGain);
        }
        g_tv.setText(curG);

        String curQ = String.format("Q:%.1fdB", currentQ);
        q_tv.setText(curQ);

    }
    /******************** 强制约定大小，用于规定自定义View的大小 **************************/
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
//UI布局
        size_w = width;
        // With height 700: title_h is 100 and each value row is (700-20-100)/3 = 193, so rows
        // start at y 10, 205 and 400.
        title_h = height/7;
        spaceY=2;
        size_h = (height-margin_y*2-title_h )/3;
        org_x = 0;
        for (int i = 0; i < sub_array.size(); i++) {
            Basic_Label tempView = sub_array.get(i);
            // For the title, at index 3, this gives 10+(193+2)*3 = 595. With size_h switched to
            // 100 it ends at 695, inside the 700 height.
            org_y=margin_y+(size_h+spaceY)*i;
            if(tempView==title_tv){
                size_h=title_h;
            }
            if(tempView==title_tv){
                // The title font is 80% of its row height and the value fonts are 60%, for example
                // 80 and 115 for the sizes above.
                tempView.setFontSize((int)(size_h*0.8));
            }else{
                tempView.setFontSize((int)(size_h*0.6));
            }
            tempView.setFrame_2(org_x,org_y,size_w,size_h);
        }
    }
    /*********************** View画图 *****************************/
    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.reset();
        start_X= 0;start_Y= 0;end_X= width;end_Y= height;
        //1
        paint.setStyle(Paint.Style.FILL); paint.setColor(ProHandle.gc_color(R.color.gc_color_03));
        // The full-size rounded fill forms the card body; its corner radius equals margin_y.
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,margin_y,margin_y,paint);//内圆
        //2
        end_Y = height/5;
        paint.setStyle(Paint.Style.FILL); paint.setColor(ProHandle.gc_color(R.color.gc_color_02));
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,margin_y,margin_y,paint);//内圆
        //3
        end_Y = height;
        // The bottom strip is only margin_y tall and is anchored to the card's bottom edge.
        start_Y = end_Y-margin_y;
        paint.setStyle(Paint.Style.FILL); paint.setColor(ProHandle.gc_color(bottom_color));
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,margin_y,margin_y,paint);//内圆
        title_tv.setBgColor(bottom_color);
        // Called last so the child labels paint over the three shapes.
        super.dispatchDraw(canvas);
    }
}
