/*
 * Builds a scrolling list of KSListCell rows from a listener that supplies the row count, the row
 * height and each cell. setDelegate creates every row at once, gives it its index as its view id
 * and forwards its taps to the listener. Layout then finds rows by id and stacks them. reloadData
 * throws the rows away and rebuilds them later from the same listener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

public class KSListView extends Basic_Scrollview{

    private KSListView_Listener delegate;
    int subCount = 0 ;
    int sub_h ;
    /**
     * Used until a delegate supplies the real row height.
     */
    int cellH = 40 ;

    public interface KSListView_Listener{
        int listSubCount(KSListView view);
        KSListCell cusListCell(KSListView view,int index);
        int listCellH(KSListView view);
        void cellTouch(KSListCell view,int index);
    }

    /**
     * The delegate must not be null, because it is queried immediately. Each call adds one cell
     * per row, so it relies on earlier rows having been removed, as reloadData does.
     */
    public void setDelegate(final KSListView_Listener delegate) {

        this.delegate = delegate;
        subCount = delegate.listSubCount(this);
        cellH = delegate.listCellH(this);

        for (int i = 0; i < subCount; i++) {
            KSListCell cell = delegate.cusListCell(this,i);
            final KSListView self = this ;
            cell.setDelegate(new KSListCell.KSListCell_Listener() {
                @Override
                public void cellTouch(KSListCell view, int index) {
                    self.delegate.cellTouch(view,index);
                }
            });
            cell.setId(i);
            addSubView(cell);
        }

        // The content height is the row height times the count; for example, 5 rows of 40 give
        // 200.
        setContentSize(width,cellH*subCount);

    }

    public KSListView(Context context) {
        super(context);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        for (int i = 0; i < subCount; i++) {
            // Rows are found by the ids given in setDelegate; an id that is not found is skipped.
            KSListCell cell = (KSListCell) findViewById(i);
            if(cell != null){
                // Rows use size_w, the inherited width field, rather than the frame's width.
                cell.setFrame_2(0,cellH*i,size_w,cellH);
            }
        }
    }

    @Override
    public void setFrame_2(int min_x, int min_y,int width, int height) {
        // The content size is refreshed on every frame change, so it follows the latest width.
        setContentSize(width,cellH*subCount);
        this.min_x = min_x ;
        this.min_y = min_y ;
        this.max_x = min_x + width ;
        this.max_y = min_y + height ;
        layout(min_x,min_y,max_x,max_y);
    }

    Boolean subToHidden(Basic_View view,int op_y){
        Boolean end = true ;
        if(op_y>=view.max_y&&op_y>=view.min_y){

        }else if (op_y+sub_h<=view.max_y&&op_y+sub_h<=view.min_y) {

        } else {
            end = false ;
        }
        return end ;
    }

    public void reloadData(){
        removeSubViews();
        // The rebuild is posted to the view's message queue, so it runs after the current call
        // returns rather than inside it.
        post(new Runnable() {
            @Override
            public void run() {
                setDelegate(delegate);
                layoutSubviews();
            }
        });
    }

}
