/*
 * Draws one list row as a background image with an inset white title and an optional faint
 * separator along its bottom edge. The cell reports a finished tap to its listener using its own
 * view id as the index; KSListView sets that id to the row number. Checking the cell swaps the
 * background between the on and off images.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.drameto.mu_22_mid.R;

public class KSListCell extends Basic_View {
    private Basic_Label titleTV ;
    String title = "";
    private Basic_ImageView bgImageV;
    /**
     * Null until setCheck is called.
     */
    Boolean check ;

    public void setBg(int color){
        setBgColor(color);
    }

    public KSListCell(Context context) {
        super(context);

        bgImageV = new Basic_ImageView(context);
        addView(bgImageV);
        bgImageV.setImage(R.mipmap.bg_cell_off);
        bgImageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        titleTV = new Basic_Label(context);
        addView(titleTV);
        titleTV.setTextColor(R.color.white);
        titleTV.setFontSize(20);

        linePath = new Path();
    }

    public void setTitle(String title) {
        this.title = title;
        titleTV.setText(title);
    }

    /**
     * check must be non-null, because the if unboxes it.
     */
    public void setCheck(Boolean check) {
        this.check = check;
        if(check){
            bgImageV.setImage(R.mipmap.bg_cell_on);
        }else{
            bgImageV.setImage(R.mipmap.bg_cell_off);
        }
    }

    public void setBgImage(int imageId){
        bgImageV.setImage(imageId);
    }

    public Boolean hiddenLine = false ;
    private Path linePath ;

    public void setHiddenLine(Boolean hiddenLine) {
        this.hiddenLine = hiddenLine;
        canInvalidate();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        bgImageV.setFrame_2(0,0,width,height);
        // The title is inset by a twentieth of the width on both sides, for example 20 pixels each
        // side at width 400.
        start_X = width/20;
        titleTV.setFrame_2(start_X,0,width - start_X*2,height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The separator is drawn after the children, so it lies over the background image.
        super.dispatchDraw(canvas);
        // The path is reset on every draw so that segments from earlier frames do not build up.
        linePath.reset();

        // separator line along the bottom edge
        if(!hiddenLine){
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#10ffffff"));
            paint.setStrokeWidth(1);
            // The line runs at y = height, the bottom edge of the cell.
            linePath.moveTo(0,height);
            linePath.lineTo(width,height);
            canvas.drawPath(linePath,paint);
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN :
                // Claiming ACTION_DOWN is what makes this view receive the matching ACTION_UP.
                return true ;
            case MotionEvent.ACTION_UP :
                if(delegate != null){
                    // Any release inside the gesture counts as a tap, even after movement, because
                    // ACTION_MOVE does nothing.
                    delegate.cellTouch(this,getId());
                }
                break ;
            case MotionEvent.ACTION_MOVE :

                break;
        }
        return false ;
    }

    public interface KSListCell_Listener{
        void cellTouch(KSListCell view,int index);
    }

    private KSListCell_Listener delegate;

    public void setDelegate(KSListCell_Listener delegate) {
        this.delegate = delegate;
    }
}
