/*
 * Lays out menu items as a vertical stack of horizontal rows sized by a GridMenuLayout. The
 * constructor creates one empty row per row count, addItem fills the rows in order, and fillRows
 * pads every row with blank items and then attaches the rows. Items must be added before fillRows
 * for the padding to fit.
 */
package com.bridatro.components.menu;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

/*
 * Grid List Menu Content.
 */ 
public final class GridMenuContent extends LinearLayout {
	/**
	 * Rows are held here before they are attached, so addItem can fill them first.
	 */
	protected ArrayList rows = new ArrayList();

	final GridMenuLayout gridLayout;

	public GridMenuContent(GridMenuLayout gridLayout, Context context) {
		super(context);
		this.gridLayout = gridLayout;

		setOrientation(LinearLayout.VERTICAL);

		for(int i = 0; i < gridLayout.getRowCount(); i++) {
			LinearLayout row = new LinearLayout(getContext());
			this.rows.add(row);
		}
	}

	public final void fillRows() {
		for(int i = 0; i < gridLayout.rowCount; i++) {
			LinearLayout row = (LinearLayout) this.rows.get(i);
			int emptySlots = gridLayout.getColumnCount() - row.getChildCount();

			for(int j = 0; j < emptySlots; j++) {
				row.addView(new GridMenuItem(getContext()), getButtonParams());
			}

			addView(row, getRowParams());
		}
	}

	public final void addItem(MenuItem menuItem) {
		for(int i = 0; i < gridLayout.rowCount; i++) {
			LinearLayout row = (LinearLayout) this.rows.get(i);
			if(row.getChildCount() < gridLayout.columnCount) {
				GridMenuItem gridItem = new GridMenuItem(getContext(), menuItem);
				row.addView(gridItem, getButtonParams());
				// Stops at the first row with room, so a row fills up before the next one starts.
				// If every row is full, the item is not added.
				break;
			}
		}
	}

	/**
	 * A width of 0 with weight 1 splits the row's width equally among its cells.
	 */
	public final LinearLayout.LayoutParams getButtonParams() {
		return new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1.0f);
	}

	public final LinearLayout.LayoutParams getRowParams() {
		return new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 1.0f);
	}
}
