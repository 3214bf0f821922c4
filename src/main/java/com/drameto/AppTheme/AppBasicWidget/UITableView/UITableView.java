package com.drameto.AppTheme.AppBasicWidget.UITableView;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Scrollview;

import java.util.ArrayList;

/**
 * Vertical list whose rows come from its delegate, one UI_Reuse_Cell per row, stacked at the
 * heights the delegate gives. Cells are reused: on reload every cell the table owns becomes free,
 * the delegate takes a free one through find_Reuse_Cell (or adds a new one with addSubView), and
 * cells left over are hidden until a later reload needs them. Each cell's id is its row.
 */
public class UITableView extends Basic_Scrollview {

    public interface UITableView_Listener {
        int listSubCount(UITableView tableView);
        UI_Reuse_Cell cusListCell(UITableView tableView, int row);
        int listCellH(UITableView tableView, int row);
        void cellTouch(UITableView tableView, UI_Reuse_Cell cell, int row);
    }

    private UITableView_Listener v_delegate;
    // 表格拥有的全部cell / every cell added to the table
    private ArrayList<UI_Reuse_Cell> cellArray = new ArrayList<>();
    // 可重用的cell / cells free for reuse during a reload
    private ArrayList<UI_Reuse_Cell> reuseArray = new ArrayList<>();
    // 正在显示的cell, 按行排列 / the cell of each row
    private ArrayList<UI_Reuse_Cell> showArray = new ArrayList<>();
    private ArrayList<Integer> rowYArray = new ArrayList<>();
    private ArrayList<Integer> rowHArray = new ArrayList<>();
    private int contentH = 0;
    private UI_Reuse_Cell.UI_Reuse_Cell_Listener cell_listener;

    public UITableView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        // A tapped cell reports its id, which is its row.
        cell_listener = new UI_Reuse_Cell.UI_Reuse_Cell_Listener() {
            @Override
            public void cellTouch(UI_Reuse_Cell cell, int index) {
                if (v_delegate != null && index >= 0 && index < showArray.size()) {
                    v_delegate.cellTouch(UITableView.this, cell, index);
                }
            }
        };
    }

    /**
     * Setting the delegate loads the rows it has now.
     */
    public void setV_delegate(UITableView_Listener v_delegate) {
        this.v_delegate = v_delegate;
        reloadData();
    }

    /**
     * Returns a free cell, or null when none is left; the caller then makes one and adds it with
     * addSubView.
     */
    public UI_Reuse_Cell find_Reuse_Cell() {
        if (reuseArray.size() > 0) {
            // This takes from the front, so the row cell that reloadData_to_cell puts at index 0
            // comes out first.
            return reuseArray.remove(0);
        }
        return null;
    }

    public void addSubView(UI_Reuse_Cell cell) {
        super.addSubView(cell);
        // Each cell is recorded once, even if it is added again.
        if (!cellArray.contains(cell)) {
            cellArray.add(cell);
        }
    }

    /**
     * Asks the delegate again for the row count, every cell and every row height.
     */
    public void reloadData() {
        if (v_delegate == null) {
            return;
        }
        showArray.clear();
        rowYArray.clear();
        rowHArray.clear();
        reuseArray.clear();
        // Every owned cell starts free. takeCell removes each one a row uses, so whatever is left
        // after the loop is unused.
        reuseArray.addAll(cellArray);

        int count = v_delegate.listSubCount(this);
        int y = 0;
        for (int row = 0; row < count; row++) {
            UI_Reuse_Cell cell = takeCell(row);
            showArray.add(cell);
            int h = v_delegate.listCellH(this, row);
            rowYArray.add(y);
            rowHArray.add(h);
            y += h;
        }
        // 多余的cell隐藏 / cells no row needs stay in the table, hidden
        for (UI_Reuse_Cell cell : reuseArray) {
            cell.setVisibility(GONE);
        }
        contentH = y;
        // The height is the sum of the rows: heights 80, 80 and 120 give 280, with rows at y 0, 80
        // and 160.
        setContentSize(width, contentH);
        layoutCells();
    }

    /**
     * Rebuilds one row: its own cell is offered first through find_Reuse_Cell, so the delegate
     * refills it in place.
     */
    public void reloadData_to_cell(int row) {
        if (v_delegate == null || row < 0 || row >= showArray.size()) {
            return;
        }
        UI_Reuse_Cell old = showArray.get(row);
        reuseArray.add(0, old);
        UI_Reuse_Cell cell = takeCell(row);
        // If the delegate returned a different cell, the old one is hidden but stays free for the
        // next find_Reuse_Cell.
        if (cell != old) {
            old.setVisibility(GONE);
        } else {
            reuseArray.remove(old);
        }
        showArray.set(row, cell);
        // The row keeps its earlier y and height. listCellH is not asked again, so a height change
        // needs reloadData.
        cell.setFrame_2(0, rowYArray.get(row), width, rowHArray.get(row));
    }

    // 向代理要一行的cell, 并设置行号和点击回调
    private UI_Reuse_Cell takeCell(int row) {
        // The delegate must not return null, because the getParent call below would throw.
        UI_Reuse_Cell cell = v_delegate.cusListCell(this, row);
        reuseArray.remove(cell);
        // A new cell from the delegate is adopted here, so the delegate need not call addSubView
        // itself.
        if (cell.getParent() == null) {
            addSubView(cell);
        }
        // The id is the row number that cell_listener receives on a tap.
        cell.setId(row);
        cell.setDelegate(cell_listener);
        cell.setVisibility(VISIBLE);
        return cell;
    }

    private void layoutCells() {
        for (int row = 0; row < showArray.size(); row++) {
            showArray.get(row).setFrame_2(0, rowYArray.get(row), width, rowHArray.get(row));
        }
    }

    /**
     * Places the table without touching its content size, which follows the rows.
     */
    @Override
    public void setFrame_2(int x, int y, int w, int h) {
        min_x = x;
        min_y = y;
        max_x = x + w;
        max_y = y + h;
        layout(min_x, min_y, max_x, max_y);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        size_w = width;
        size_h = contentH;
        layoutCells();
    }
}
