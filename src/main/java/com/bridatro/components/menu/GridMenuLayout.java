/*
 * Splits a store of MenuItems into pages of rowCount times columnCount cells, builds a
 * GridMenuContent for each page inside a SwipeView, and adds a PageControl below it only when
 * there is more than one page. setMenu feeds it the first section of a Menu, setting both counts
 * before setElements so pages are cut to the menu's grid size. The page count is cached in a field
 * and recomputed lazily whenever it is still zero.
 */
package com.bridatro.components.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.bridatro.data.core.Store;
import com.bridatro.swipeview.PageControl;
import com.bridatro.swipeview.SwipeView;

import java.util.Iterator;

public class GridMenuLayout extends MenuLayout {
    private SwipeView swipeView;
    private PageControl pageControl;
    protected Store elements;

    /**
     * With the 3 by 3 defaults a page holds 9 items.
     */
    protected int columnCount = 3;
    protected int rowCount = 3;
    /**
     * Zero means not yet computed; getPageCount recomputes it on demand.
     */
    private int pageCount;
    public GridMenuLayout(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        // Stacks the swipe view above the page control.
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, 0, 0, 0);
        swipeView = new SwipeView(getContext());
        pageControl = new PageControl(getContext());
    }

    /**
     * Ceiling division, e.g. 10 items on a 3 by 3 grid: 10 / 9 = 1, remainder 1, so 2 pages. The
     * product must be non-zero because it is the divisor; with no elements set the count is left
     * unchanged.
     */
    private void updatePageCount() {
        int i = rowCount * columnCount;
        if(elements != null) {
            pageCount = elements.size() / i;
            if(elements.size() % i > 0)
                pageCount++;
        }
    }

    public int getColumnCount() {
        return columnCount;
    }

    public Store getElements() {
        return elements;
    }

    protected int getMaxPageElements() {
        return columnCount * rowCount;
    }

    /**
     * An empty store yields 0 pages, so the count is recomputed on every call and setElements
     * builds no pages.
     */
    protected int getPageCount() {
        if(pageCount == 0)
            updatePageCount();
        return pageCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        // Before any elements are set this recalculation leaves pageCount untouched.
        updatePageCount();
    }

    public void setElements(Store elements) {
        this.elements = elements;
        for(int i = 0; i < getPageCount(); i++) {
            GridMenuContent gridMenuContent = new GridMenuContent(this, getContext());
            // Page i covers indices from max*i up to but excluding max*(i+1), clipped to the store
            // size; for 10 items at 9 per page, page 0 takes 0 to 8 and page 1 takes only 9.
            for(int index = getMaxPageElements() * i; index < getMaxPageElements() *  (i + 1) && index < elements.size(); index++) {
                MenuItem menuRenderData = (MenuItem)(elements.get(index));
                gridMenuContent.addItem(menuRenderData);
            }
            gridMenuContent.fillRows();
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            swipeView.addView(gridMenuContent, layoutParams);
        }

        // Zero height with weight 1 gives the swipe view all vertical space left after the page
        // control's wrapped height.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        addView(swipeView, layoutParams);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Reads the field directly; the loop above has already computed it through getPageCount.
        if(pageCount > 1) {
            addView(pageControl, layoutParams1);
            swipeView.setPageControl(pageControl);
            pageControl.setGravity(Gravity.CENTER_HORIZONTAL);
            pageControl.setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    public void setMenu(Menu menu) {
        // Only the menu's first section is used; any later sections are ignored.
        Store menuSectionStore = ((MenuSection)menu.getStore().getFirst()).getStore();
        Iterator iterator = menuSectionStore.getItems().iterator();
        while(iterator.hasNext()) {
            MenuItem menuItem = (MenuItem)iterator.next();
            menuItem.setImageName(menuItem.getImageName());
        }
        setRowCount(menu.getRowCount());
        setColumnCount(menu.getColumnCount());
        setElements(menuSectionStore);
    }

    public void setOnClickListener(android.view.View.OnClickListener onClickListener) {
        // The swipe view's first child holds every page, so the items of all pages receive the listener
        LinearLayout page = (LinearLayout)swipeView.getChildAt(0);
        // Must run after setElements has added pages, otherwise there is no first child. Walks
        // rows, then cells, then the GridMenuItem views inside each cell.
        for(int i1 = 0; i1 < page.getChildCount(); i1++) {
            LinearLayout row = (LinearLayout)page.getChildAt(i1);
            for(int i = 0; i < row.getChildCount(); i++) {
                LinearLayout cell = (LinearLayout)row.getChildAt(i);
                for(int k = 0; k < cell.getChildCount(); k++)
                    ((GridMenuItem)cell.getChildAt(k)).setOnClickListener(onClickListener);

            }

        }

    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
        updatePageCount();
    }
}
