/*
 * Shows a rounded popup with a title, a scrollable list of names and confirm/cancel buttons, and
 * reports which name was picked. The list is fed by setShow_data and drawn through the UITableView
 * callbacks in this class. A row tap records both the highlighted cell and check_index, and
 * confirm later reads show_data at check_index. Cancel closes the dialog itself, but confirm
 * leaves closing to the delegate.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UITableView;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

public class Import_Scene_Board extends Basic_View implements UITableView.UITableView_Listener {
    public UI_Reuse_Cell last_cell;
    Basic_Label titleTV;
    UITableView tableView;
    private Import_Scene_Board_Delegate delegate;
    ArrayList<String> show_data = new ArrayList<>();
    /**
     * Starts at 0, so confirming without tapping a row reports the first name. It is not reset
     * when setShow_data replaces the list.
     */
    int check_index = 0;

    Basic_Button confirm ;
    Basic_Button cancel ;
    /**
     * Replaces the list and reloads the table, which then asks listSubCount and cusListCell for
     * the new rows.
     */
    public void setShow_data(ArrayList<String> show_data){
        this.show_data = show_data;
        tableView.reloadData();
    }

    public Import_Scene_Board(Context context) {
        super(context);

        addView(titleTV = new Basic_Label(context));
        titleTV.setFontBold(true);
        titleTV.setFontSize(35);
        titleTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        // The title label must exist before this call, because setTitle writes straight into
        // titleTV.
        setTitle("导入场景");

        addView(tableView = new UITableView(context));
        tableView.setV_delegate(this);

        addView(confirm = new Basic_Button(context));
        confirm.setTitle(R.string.home_053, Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        confirm.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        confirm.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button view) {
                if(delegate != null){
                    // An empty show_data reports an empty name, which the caller takes as no choice.
                    String data = check_index < show_data.size() ? show_data.get(check_index) : "";
                    // Confirm does not dismiss the dialog; the delegate decides whether to close
                    // it.
                    delegate.confirm(data,check_index);
                }
            }
        });

        addView(cancel = new Basic_Button(context));
        cancel.setTitle(R.string.home_091, Basic_Button.ButtonState.ButtonState_Normal);
        cancel.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        cancel.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        cancel.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        cancel.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        cancel.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button view) {
                // The dialog is dismissed before the delegate hears of the cancel.
                dismiss_Dialog();
                if(delegate != null){
                    delegate.cancel();
                }
            }
        });
    }

    public void setDelegate(Import_Scene_Board_Delegate delegate) {
        this.delegate = delegate;
    }

    String title;
    public void setTitle(String title){
        this.title = title;
        titleTV.setText(title);
    }

    int titleInt;
    /**
     * Looks up the string resource through ProHandle and stores the id alongside the text set by
     * the String overload.
     */
    public void setTitle(int titleInt){
        this.titleInt = titleInt;
        String str = ProHandle.gc_string(titleInt);
        setTitle(str);
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        org_x = 0;
        org_y = 0;
        size_w = width;
        // The title takes the full width and the top sixth of the height.
        size_h = height/6;
        titleTV.setFrame_2(org_x,org_y,size_w,size_h);

        spaceY = height/10;
        size_h = UILogic.longBarH;
        size_w = size_h*215/98;
        // Both buttons share a width taken from longBarH at a 215:98 ratio, and the leftover width
        // is split into three equal gaps. For example, width 600 and longBarH 98 give buttons 215
        // wide and gaps of (600-430)/3 = 56.
        spaceX = (width - size_w*2)/3;

        org_x = spaceX;
        // The button row sits a tenth of the height above the bottom edge.
        org_y = height - spaceY - size_h;
        confirm.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = confirm.max_x + spaceX;
        cancel.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = space;
        org_y = titleTV.max_y+15;
        size_w = width - org_x*2;
        // The table fills the space between the title and the buttons, with 15 pixels clear on
        // each side. This is why the buttons must be placed before it.
        size_h = confirm.min_y-org_y-15;
        tableView.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.reset();
        start_X = 0 ;
        start_Y = 0 ;
        end_X = width;
        end_Y = height ;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));
        // The rounded background is painted before super.dispatchDraw so that the child views draw
        // on top of it.
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);
        super.dispatchDraw(canvas);
    }

    @Override
    public int listSubCount(UITableView view) {
        return show_data.size();
    }

    @Override
    public UI_Reuse_Cell cusListCell(UITableView view, int position) {
        // Cells are recycled from the table when one is free; a new cell is added only when
        // find_Reuse_Cell returns null.
        UI_Reuse_Cell cus_cell = view.find_Reuse_Cell();
        if (cus_cell == null) {
            cus_cell = new UI_Reuse_Cell(context);
            view.addSubView(cus_cell);
        }
        String str = show_data.get(position);
        cus_cell.label.setTextColor(R.color.white);
        cus_cell.label.setFontBold(true);
        cus_cell.label.setText("   "+str);

        return cus_cell;
    }

    @Override
    public int listCellH(UITableView view, int position) {
        return UILogic.longBarH;
    }

    @Override
    public void cellTouch(UITableView touch_view, UI_Reuse_Cell last_cell, int check_index) {
        // Unchecks the previously tapped cell so only one row shows as checked.
        if (this.last_cell != null)  this.last_cell.setCheck(false);
        last_cell.setCheck(true);
        this.last_cell = last_cell;

        this.check_index = check_index;
    }

    public interface Import_Scene_Board_Delegate{
        /**
         * Receives the selected string and its index. It gets an empty string when the list is
         * empty or the index is past its end.
         */
        public void confirm(String mac_addr, int check_index);
        public void cancel();
    }
}
