/*
 * Builds a test screen with three stacked, identically styled labels and a bottom button whose tap
 * sends a timestamped text through Tcp_Service. viewDidLoad creates and styles the views.
 * layoutSubviews places the button first, because the label heights are computed from its
 * position. The class also answers UICollectionView listener callbacks, serving reusable cells
 * coloured by index.
 */
package com.drameto.Drameto_Demo.Demo;

import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.Tcp_Service.Tcp_Service;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Controller;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.mu_22_mid.R;

import java.sql.Timestamp;

public class Demo_Home_Controller extends Basic_Controller  implements Basic_Button.ButtonTap_Listener , UICollectionView.UICollectionView_Listener{
    String Demo_HomeTag = "Demo_Home";
    UICollectionView collectionView;
    public Basic_Label label_a;
    public Basic_Label label_b;
    public Basic_Label label_c;
    public Basic_Button tap_Btn;
    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        hiddenNavBar(false);
        setHiddenBack(true);
        setTitle("测试");
        KSSendData.Init_SendRelate(this);

        addView( label_a = new Basic_Label(context));
        label_a.setBgColor(R.color.darkslateblue);
        label_a.setTextColor(R.color.white);
        label_a.setFontSize(30);
        label_a.setFontBold(true);
        addView( label_b = new Basic_Label(context));
        label_b.setBgColor(R.color.darkslateblue);
        label_b.setTextColor(R.color.white);
        label_b.setFontSize(30);
        label_b.setFontBold(true);
        addView( label_c = new Basic_Label(context));
        label_c.setBgColor(R.color.darkslateblue);
        label_c.setTextColor(R.color.white);
        label_c.setFontSize(30);
        label_c.setFontBold(true);

        addView( tap_Btn = new Basic_Button(context));
        // Normal and Selected states each get their own background image, title colour and title,
        // so the button's whole look follows its selected state.
        tap_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        tap_Btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        tap_Btn.setDelegate(this);
        tap_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        tap_Btn.setTitleColor(R.color.green, Basic_Button.ButtonState.ButtonState_Selected);

        tap_Btn.setTitle("未连接", Basic_Button.ButtonState.ButtonState_Normal);
        tap_Btn.setTitle("已连接", Basic_Button.ButtonState.ButtonState_Selected);
    }
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The button is 215 by 98, centred horizontally, with half its height left as margin below
        // it: for height 1920, org_y = 1920 - 98*3/2 = 1920 - 147 = 1773.
        size_w = 215;
        size_h = 98;
        org_x = (width - size_w) / 2;
        org_y = height - size_h * 3 / 2;
        tap_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = nav_bar.max_y + 20;
        int border_top = 20;
        spaceY = 20;
        // The three labels and two 20-unit gaps share the height between the nav bar offset and
        // the button, less border_top. With org_y 120 and a button top of 1773, each label is
        // (1773 - 120 - 20 - 40) / 3 = 531, and integer division drops any remainder.
        size_h = (tap_Btn.min_y - org_y - border_top - spaceY * 2) / 3;
        org_x = 30;
        size_w = width - org_x * 2;
        label_a.setFrame_2(org_x , org_y , size_w , size_h);
        org_y += spaceY + size_h;
        label_b.setFrame_2(org_x , org_y , size_w , size_h);
        org_y += spaceY + size_h;
        label_c.setFrame_2(org_x , org_y , size_w , size_h);
    }
    @Override
    public void btn_Touch(Basic_Button button) {
        // Tapping only sends. The current epoch milliseconds are cast to float before
        // concatenation, so the number is printed in float notation rather than as a plain long.
        Tcp_Service.send_Message("发送消息通过TCP " + (float)(new Timestamp(System.currentTimeMillis()).getTime()));
    }

    @Override
    public UI_Reuse_Cell cusListCell(UICollectionView listView, int IndexPath) {
        // A pooled cell is reused when the list has one free. Only a newly built cell is added as
        // a subview, so each cell is attached once.
        UI_Reuse_Cell cell = listView.find_Reuse_Cell();
        if (cell == null){
            cell = new UI_Reuse_Cell(context);
            listView.addSubView(cell);
        }

        cell.label.setText(" === " + IndexPath);
        // Even indexes are red and odd ones gray, so index 4 is red and index 7 is gray.
        if (IndexPath % 2 == 0) {
            cell.setBgColor(R.color.red);
        }else {
            cell.setBgColor(R.color.gray);
        }

        return cell;
    }
    /**
     * One shared CGSize instance is returned for every cell, so changing its fields affects all
     * cells at once.
     */
    CGSize size = new CGSize();
    @Override
    public CGSize listCellSize(UICollectionView listView) {
        return size;
    }


    @Override
    public void cellTouch(UICollectionView listView, UI_Reuse_Cell cell, int IndexPath) {

    }

    @Override
    public int lineMaxCount(UICollectionView listView) {
        // These are fixed counts: at most 15 cells per line and 500 items in total.
        return 15;
    }

    @Override
    public int listSubCount(UICollectionView listView) {
        return 500;
    }
}
