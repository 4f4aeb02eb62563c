// Stand-in for the drag-and-drop list: a ListView whose drag of a row from one position to another calls the
// drop listener's drop(from, to).
package com.commonsware.cwac.tlv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class TouchListView extends ListView {
	private DropListener dropListener;
	private int from = INVALID_POSITION;

	public TouchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDropListener(DropListener listener) {
		dropListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int position = pointToPosition((int) ev.getX(), (int) ev.getY());
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			from = position;
		} else if (ev.getAction() == MotionEvent.ACTION_UP && dropListener != null && from != INVALID_POSITION
				&& position != INVALID_POSITION && position != from) {
			dropListener.drop(from, position);
			from = INVALID_POSITION;
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/** TouchListView's drop listener: told the positions an item was dragged from and dropped at. */
	public interface DropListener {
		void drop(int from, int to);
	}
}
