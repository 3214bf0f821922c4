package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.DocItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.mu_22_mid.R;

import java.util.ArrayList;

/**
 * USB 文档列表: a modal board showing the USB documents as DocItem_Btn tiles in a scrolling grid.
 * Tapping a tile checks it (only one at a time); confirm reports the checked document, cancel
 * reports nothing chosen. Closing the board is left to the delegate.
 */
public class Play_Doc_List extends Basic_View {

    public interface Doc_List_Delegate {
        void cancelBlock();
        void confirmBlock(DocItem doc);
    }

    private Doc_List_Delegate delegate;

    public void setDelegate(Doc_List_Delegate delegate) {
        this.delegate = delegate;
    }

    // 每行的文档数 / tiles per line
    private static final int lineCount = 5;

    private ArrayList<DocItem> docListArray = new ArrayList<>();
    private ArrayList<DocItem_Btn> docBtnArray = new ArrayList<>();
    private Basic_Scrollview scrollView;
    private Basic_Button confirm;
    private Basic_Button cancel;
    private DocItem checkDoc;

    public Play_Doc_List(Context context) {
        super(context);

        addView(scrollView = new Basic_Scrollview(context));
        scrollView.setVerticalScrollBarEnabled(false);

        addView(confirm = new Basic_Button(context));
        confirm.setTitle(R.string.home_053, Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        confirm.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        confirm.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        confirm.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button view) {
                // Nothing is reported until a document is checked.
                if (delegate != null && checkDoc != null) {
                    delegate.confirmBlock(checkDoc);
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
                if (delegate != null) {
                    delegate.cancelBlock();
                }
            }
        });
    }

    /**
     * Builds one tile per document. A document already checked stays checked; a null list shows
     * no tiles.
     */
    public void setDocListArray(ArrayList<DocItem> docListArray) {
        // The list is kept, not copied. The docCheck writes here and in checkDocAt change the
        // caller's items.
        this.docListArray = (docListArray != null) ? docListArray : new ArrayList<DocItem>();
        scrollView.removeSubViews();
        docBtnArray.clear();
        // This is reset before the loop so the first checked item of the new list wins.
        checkDoc = null;

        for (int i = 0; i < this.docListArray.size(); i++) {
            DocItem item = this.docListArray.get(i);
            if (item.docCheck) {
                if (checkDoc == null) {
                    checkDoc = item;
                } else {
                    // Any later checked item is unchecked, so at most one is checked from the
                    // start.
                    item.docCheck = false;
                }
            }
            DocItem_Btn btn = new DocItem_Btn(context);
            scrollView.addSubView(btn);
            btn.setDocItem(item);
            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button view) {
                    // This uses the tile's own docItem, so the tap follows the document the tile
                    // shows.
                    checkDocAt(((DocItem_Btn) view).docItem);
                }
            });
            docBtnArray.add(btn);
        }
        layoutDocs();
    }

    // 单选: the tapped document is checked and every other one unchecked
    private void checkDocAt(DocItem doc) {
        // Matching is by identity. Tapping the checked tile again keeps it checked, so a choice
        // can be moved but not cleared.
        checkDoc = doc;
        for (DocItem_Btn btn : docBtnArray) {
            btn.docItem.docCheck = (btn.docItem == doc);
            // The item is set again so the tile picks up its changed docCheck.
            btn.setDocItem(btn.docItem);
        }
    }

    private void layoutDocs() {
        int list_w = scrollView.width;
        // Before the first layout the scroll view has no width. layoutSubviews calls this again
        // once it does.
        if (list_w == 0) {
            return;
        }
        // Tiles are square: a 1000 px wide list gives 200 px tiles, five per line.
        int item_w = list_w / lineCount;
        int item_h = item_w;
        for (int i = 0; i < docBtnArray.size(); i++) {
            docBtnArray.get(i).setFrame_2((i % lineCount) * item_w, (i / lineCount) * item_h, item_w, item_h);
        }
        // Lines are rounded up: 11 documents take 3 lines, so the content height is 600 with 200
        // px tiles.
        int lines = (docBtnArray.size() + lineCount - 1) / lineCount;
        scrollView.setContentSize(list_w, lines * item_h);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        spaceY = height / 15;
        size_h = UILogic.longBarH;
        // Buttons keep the 215:98 art ratio; the leftover width is split into three equal gaps.
        size_w = size_h * 215 / 98;
        // E.g. 98 px high buttons are 215 wide. On an 800 px board the gaps are (800 - 430) / 3 =
        // 123.
        spaceX = (width - size_w * 2) / 3;

        org_x = spaceX;
        org_y = height - spaceY - size_h;
        confirm.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = confirm.max_x + spaceX;
        cancel.setFrame_2(org_x, org_y, size_w, size_h);

        // The grid fills the space above the buttons.
        org_x = width / 30;
        org_y = spaceY;
        size_w = width - org_x * 2;
        // The grid ends spaceY above the buttons, leaving the same gap as at the top.
        size_h = confirm.min_y - spaceY - org_y;
        scrollView.setFrame_2(org_x, org_y, size_w, size_h);
        layoutDocs();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));
        // Background first, so the tiles and buttons draw on top of it.
        canvas.drawRoundRect(0, 0, width, height, 15, 15, paint);
        super.dispatchDraw(canvas);
    }
}
