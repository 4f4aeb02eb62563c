/*
 * Builds a three-page `SwipeView` with a `PageControl` underneath and drives both with synthesised
 * touch events. A drag or a tap moves by at most one page and never goes past the first or last
 * page. The swipe view and the page control keep matching `currentPage` values once
 * `setPageControl` links them.
 */
package com.bridatro.swipeview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwipeViewTest {

	/**
	 * Each event has matching down and event times, y fixed at 50 and meta state 0; only x and the
	 * action vary.
	 */
	private static void touch(View view, int action, int x) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 50, 0));
	}

	/**
	 * One midpoint move before the final move, so a drag from 200 to 100 passes through x = 150.
	 */
	private static void drag(View view, int from, int to) {
		touch(view, MotionEvent.ACTION_DOWN, from);
		touch(view, MotionEvent.ACTION_MOVE, (from + to) / 2);
		touch(view, MotionEvent.ACTION_MOVE, to);
		touch(view, MotionEvent.ACTION_UP, to);
	}

	@Test
	public void aLongDragOrATapOnThePageControlTurnsOnePageWithinTheBounds() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SwipeView swipeView = new SwipeView(activity);
		for (int i = 0; i < 3; i++)
			swipeView.addView(new View(activity), new LinearLayout.LayoutParams(-1, -1));
		PageControl pageControl = new PageControl(activity);
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(swipeView, new LinearLayout.LayoutParams(-1, 0, 1));
		root.addView(pageControl, new LinearLayout.LayoutParams(-1, -2));
		activity.setContentView(root);
		swipeView.setPageControl(pageControl);
		// Running the main looper lets layout and `setPageControl` finish, after which the control
		// holds one child per page.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, pageControl.getChildCount());

		// A 10-pixel drag leaves page 0, while a 100-pixel leftward drag turns to page 1 and
		// updates the control too.
		drag(swipeView, 200, 190);
		assertEquals(0, swipeView.currentPage);
		drag(swipeView, 200, 100);
		assertEquals(1, swipeView.currentPage);
		assertEquals(1, pageControl.currentPage);

		// A tap near the right edge goes forward, from 1 to 2. A second one stays at 2, the last
		// page. A tap near the left edge goes back to 1.
		int right = pageControl.getWidth() - 10;
		touch(pageControl, MotionEvent.ACTION_DOWN, right);
		touch(pageControl, MotionEvent.ACTION_UP, right);
		assertEquals(2, swipeView.currentPage);
		touch(pageControl, MotionEvent.ACTION_DOWN, right);
		touch(pageControl, MotionEvent.ACTION_UP, right);
		assertEquals(2, swipeView.currentPage);
		touch(pageControl, MotionEvent.ACTION_DOWN, 10);
		touch(pageControl, MotionEvent.ACTION_UP, 10);
		assertEquals(1, pageControl.currentPage);
	}
}
