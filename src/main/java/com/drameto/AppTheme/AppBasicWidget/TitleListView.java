/*
 * Builds a list panel from a full-size background image, a title strip with centred text, and a
 * KSListView filling the space below. setDelegate installs an adapter on the inner list. Each
 * data-source or tap call from the list is forwarded to a TitleListView_Listener, with this view
 * passed in place of the inner list. Until setDelegate is called, the inner list has no data
 * source. reloadData simply asks the inner list to rebuild.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

public class TitleListView extends Basic_View{
    /**
     * A listener supplies the row count, a cell for each index, one height shared by every cell,
     * and tap handling.
     */
    public interface TitleListView_Listener{
        int listSubCount(TitleListView aTitleListView);
        KSListCell cusListCell(TitleListView aTitleListView, int index);
        int listCellH(TitleListView aTitleListView);
        void cellTouch(KSListCell cell, int index);
    }

    private TitleListView_Listener delegate;

    private Basic_ImageView bgImageV;
    private Basic_ImageView title_bgImgV;
    private Basic_Label titleTV;
    private KSListView listView;

    public void setDelegate(TitleListView_Listener aDelegate) {
        delegate = aDelegate;
        // Inside the anonymous adapter, this refers to the adapter, so the outer view is captured
        // here to pass to the listener.
        final TitleListView self = this;
        listView.setDelegate(new KSListView.KSListView_Listener() {
            @Override
            public int listSubCount(KSListView aKsListView) {
                // The adapter reads the delegate field on every call, so it sees any later
                // replacement. A null delegate means zero rows, null cells and height 0.
                if (delegate != null){
                    return delegate.listSubCount(self);
                }
                return 0;
            }

            @Override
            public KSListCell cusListCell(KSListView aKsListView, int index) {
                if (delegate != null){
                    return delegate.cusListCell(self,index);
                }
                return null;
            }

            @Override
            public int listCellH(KSListView aKsListView) {
                if (delegate != null){
                    return delegate.listCellH(self);
                }
                return 0;
            }

            @Override
            public void cellTouch(KSListCell cell, int index) {
                if (delegate != null){
                    delegate.cellTouch(cell,index);
                }
            }
        });
    }

    public void reloadData(){
        listView.reloadData();
    }

    public void setTitle(String title){
        titleTV.setText(title);
    }

    public void setTitle(int resId) {
        String title = ProHandle.gc_string(resId);
        titleTV.setText(title);
    }

    public TitleListView(Context context) {
        super(context);

        bgImageV = new Basic_ImageView(context);
        addView(bgImageV);
        bgImageV.setImage(R.mipmap.bg_listview);
        bgImageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        title_bgImgV = new Basic_ImageView(context);
        addView(title_bgImgV);
        title_bgImgV.setImage(R.mipmap.bg_listview_title);
        title_bgImgV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        titleTV = new Basic_Label(context);
        addView(titleTV);
        titleTV.setText("TitleListView");
        titleTV.setFontSize(30);
        titleTV.setTextColor(R.color.white);
        titleTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        listView = new KSListView(context);
        listView.setVerticalScrollBarEnabled(false);
        addView(listView);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0; org_y = 0;
        size_w = width; size_h = height;
        bgImageV.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = 0; org_y = 0;
        // The title strip keeps a 414:60 width-to-height ratio. For example, width 414 gives 60
        // and width 828 gives 120.
        size_w = width; size_h = width*60/414;
        title_bgImgV.setFrame_2(org_x,org_y,size_w,size_h);

        // The title text is inset by a twentieth of the width on each side and keeps the strip's
        // height, since size_h is unchanged.
        org_x = width/20;
        org_y = 0;
        size_w = width - org_x*2;
        titleTV.setFrame_2(org_x,org_y,size_w,size_h);

        // The list starts at the title label's bottom, which equals the strip height, and fills
        // the rest of the view.
        org_x = 0; org_y = titleTV.max_y;
        size_w = width;
        size_h = height - org_y;
        listView.setFrame_2(org_x,org_y,size_w,size_h);
    }
}
