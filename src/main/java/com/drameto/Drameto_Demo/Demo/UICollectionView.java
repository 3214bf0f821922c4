package com.drameto.Drameto_Demo.Demo;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Scrollview;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;

import java.util.ArrayList;

/**
 * Grid sibling of UITableView: cells from the delegate are placed lineMaxCount to a line, at the
 * size the delegate gives, and scroll vertically. Cells are reused the same way: on reload every
 * cell becomes free, the delegate takes one through find_Reuse_Cell or adds a new one with
 * addSubView, and the rest are hidden. Each cell's id is its index.
 */
public class UICollectionView extends Basic_Scrollview {

    public interface UICollectionView_Listener {
        UI_Reuse_Cell cusListCell(UICollectionView listView, int IndexPath);
        CGSize listCellSize(UICollectionView listView);
        void cellTouch(UICollectionView listView, UI_Reuse_Cell cell, int IndexPath);
        int lineMaxCount(UICollectionView listView);
        int listSubCount(UICollectionView listView);
    }

    private UICollectionView_Listener delegate;
    /**
     * cellArray holds every cell ever added. reuseArray holds the cells still free during a
     * reload. showArray holds the cells shown, in index order.
     */
    private ArrayList<UI_Reuse_Cell> cellArray = new ArrayList<>();
    private ArrayList<UI_Reuse_Cell> reuseArray = new ArrayList<>();
    private ArrayList<UI_Reuse_Cell> showArray = new ArrayList<>();
    private UI_Reuse_Cell.UI_Reuse_Cell_Listener cell_listener;

    public UICollectionView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        cell_listener = new UI_Reuse_Cell.UI_Reuse_Cell_Listener() {
            @Override
            public void cellTouch(UI_Reuse_Cell cell, int index) {
                // Ids come from reloadData, so an index outside showArray is ignored.
                if (delegate != null && index >= 0 && index < showArray.size()) {
                    delegate.cellTouch(UICollectionView.this, cell, index);
                }
            }
        };
    }

    public void setDelegate(UICollectionView_Listener delegate) {
        this.delegate = delegate;
        // Reloads at once, so the delegate must already answer listSubCount and cusListCell.
        reloadData();
    }

    /**
     * Returns a free cell, or null when none is left.
     */
    public UI_Reuse_Cell find_Reuse_Cell() {
        if (reuseArray.size() > 0) {
            // Taken out of the free list so one cell is never handed out twice in a reload.
            return reuseArray.remove(0);
        }
        return null;
    }

    public void addSubView(UI_Reuse_Cell cell) {
        super.addSubView(cell);
        // Keeps each cell listed once, whether it was added here or by reloadData.
        if (!cellArray.contains(cell)) {
            cellArray.add(cell);
        }
    }

    public void reloadData() {
        if (delegate == null) {
            return;
        }
        showArray.clear();
        reuseArray.clear();
        reuseArray.addAll(cellArray);

        int count = delegate.listSubCount(this);
        for (int i = 0; i < count; i++) {
            UI_Reuse_Cell cell = delegate.cusListCell(this, i);
            // Also covers cells the delegate created, so no shown cell is hidden below.
            reuseArray.remove(cell);
            // Cells already in a parent are not added again.
            if (cell.getParent() == null) {
                addSubView(cell);
            }
            cell.setId(i);
            cell.setDelegate(cell_listener);
            cell.setVisibility(VISIBLE);
            showArray.add(cell);
        }
        for (UI_Reuse_Cell cell : reuseArray) {
            cell.setVisibility(GONE);
        }
        layoutCells();
    }

    /**
     * Cells of a line share the width evenly: a cell of the given width is centred in its column,
     * a width of 0 fills the column, and a height of 0 makes the cell square.
     */
    private void layoutCells() {
        // Width is 0 before the first layout; layoutSubviews calls this again once sized.
        if (delegate == null || width == 0) {
            return;
        }
        int lineMax = delegate.lineMaxCount(this);
        if (lineMax < 1) {
            lineMax = 1;
        }
        CGSize size = delegate.listCellSize(this);
        int column_w = width / lineMax;
        int cell_w = (size != null && size.width > 0) ? size.width : column_w;
        int cell_h = (size != null && size.height > 0) ? size.height : cell_w;

        for (int i = 0; i < showArray.size(); i++) {
            // Width 900 with three per line gives 300-wide columns. Cells of 200 sit at x 50, 350
            // and 650.
            int x = (i % lineMax) * column_w + (column_w - cell_w) / 2;
            int y = (i / lineMax) * cell_h;
            showArray.get(i).setFrame_2(x, y, cell_w, cell_h);
        }
        // Rounds up: seven cells at three per line need three lines.
        int lines = (showArray.size() + lineMax - 1) / lineMax;
        setContentSize(width, lines * cell_h);
    }

    /**
     * Places the view without touching its content size, which follows the cells.
     */
    @Override
    public void setFrame_2(int x, int y, int w, int h) {
        // Sets the bounds directly, without the base class, so the content size from layoutCells
        // is kept.
        min_x = x;
        min_y = y;
        max_x = x + w;
        max_y = y + h;
        layout(min_x, min_y, max_x, max_y);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        layoutCells();
    }
}
