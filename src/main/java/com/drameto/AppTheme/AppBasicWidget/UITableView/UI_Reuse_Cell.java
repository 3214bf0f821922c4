/*
 * Builds a list cell from a background image and a text label that both fill the cell, shows a
 * checked or unchecked background through setCheck, and tells an optional listener when a touch
 * gesture ends, passing the cell and its view id as the index.
 */
package com.drameto.AppTheme.AppBasicWidget.UITableView;

import android.content.Context;
import android.view.MotionEvent;

import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.mu_22_mid.R;

public class UI_Reuse_Cell extends Basic_View {

    protected Basic_ImageView bgImageV;

    /**
     * Last state passed to setCheck; it stays null until setCheck runs.
     */
    Boolean check;

    public Basic_Label label;

    /**
     * The index the listener receives is whatever id was set on the view, or View.NO_ID (-1) if
     * none was.
     */
    public interface UI_Reuse_Cell_Listener{
        public void cellTouch(UI_Reuse_Cell cell, int index);
    }

    public UI_Reuse_Cell_Listener delegate;

    public UI_Reuse_Cell(Context context) {
        super(context);
        bgImageV = new Basic_ImageView(context);
        addView(bgImageV);
        bgImageV.setImage(R.mipmap.bg_cell_off);
        bgImageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        label = new Basic_Label(context);
        addView(label);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Both children take the full cell frame; the label sits above the image because it was
        // added second.
        bgImageV.setFrame_2(0, 0, width, height);
        label.setFrame_2(0, 0, width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // ACTION_DOWN must return true, or no later events of the gesture reach this view. Every
        // action is ignored except up, which reports a touch.
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // Only a release of the gesture counts as a tap
                if (delegate != null){
                    delegate.cellTouch(this,this.getId());
                }
                break;
            default:
                break;
        }
        return false;
    }

    public void setDelegate(UI_Reuse_Cell_Listener delegate){
        this.delegate = delegate;
    }

    public void setBgImage(int img){
        bgImageV.setImage(img);
    }

    /**
     * The if unboxes the Boolean, so passing null throws a NullPointerException after the field
     * has already been stored.
     */
    public void setCheck(Boolean check) {
        this.check = check;
        if(check){
            bgImageV.setImage(R.mipmap.bg_cell_on);
        }else{
            bgImageV.setImage(R.mipmap.bg_cell_off);
        }
    }
}
