/*
 * Drives a MenuSortActivity subclass over the main menu. A drag on the TouchListView moves an item
 * and the row checkbox toggles whether it is removable. Pausing the screen keeps both, so a
 * MenuHandler and a newly built screen read them back.
 */
package com.bridatro.components.menu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bridatro.components.menu.MenuHandler;
import com.bridatro.components.menu.MenuHandler.RemovableMenuItem;
import com.bridatro.data.LayoutResources;
import com.bridatro.data.ViewIdResources;
import com.bridatro.data.typecast.DottedDateTypecaster;
import com.bridatro.data.typecast.Typecaster;
import com.commonsware.cwac.tlv.TouchListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuSortActivityTest {

	/** A caller's sort screen: its own list as content, the main menu, the framework's item layout. */
	public static class SortActivity extends MenuSortActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			// The list gets android.R.id.list and is set as content before super.onCreate, so it
			// exists when the base class sets up.
			TouchListView list = new TouchListView(this, null);
			list.setId(android.R.id.list);
			setContentView(list);
			super.onCreate(savedInstanceState);
		}

		protected String getMenuName() { return "main"; }

		/**
		 * "sort" is the source passed to MenuHandler, so this screen's order is kept apart from
		 * the "home" source used in MenuTest.
		 */
		protected String getMenuSource() { return "sort"; }

		protected int getItemLayoutResId() { return LayoutResources.menu_sort_item; }
	}

	/**
	 * Sends one touch at x 10, one pixel below the given row's top, so the event lands inside that
	 * row. A DOWN on one row followed by an UP on another makes a drag.
	 */
	private static void touch(View view, int action, View row) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, row.getTop() + 1, 0));
	}

	@Test
	public void draggingReordersTheItemsTheCheckboxTogglesRemovableAndLeavingKeepsBoth() {
		Typecaster.setGlobal(new DottedDateTypecaster());
		ActivityController<SortActivity> screen = Robolectric.buildActivity(SortActivity.class).setup();
		SortActivity activity = screen.get();
		TouchListView list = (TouchListView) activity.findViewById(android.R.id.list);
		// Idling the main looper lets pending work run before rows are read with getChildAt.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("menu_home", ((TextView) list.getChildAt(0).findViewById(ViewIdResources.text2)).getText().toString());

		touch(list, MotionEvent.ACTION_DOWN, list.getChildAt(0));
		touch(list, MotionEvent.ACTION_UP, list.getChildAt(2));
		// Dropping row 0 onto row 2 moves menu_home to third place, and the two rows below it
		// shift up, giving book, journeys, home.
		assertEquals("menu_book menu_journeys menu_home", name(activity, 0) + " " + name(activity, 1) + " " + name(activity, 2));

		RemovableMenuItem book = (RemovableMenuItem) activity.adapter.getItem(0);
		// The moved-up item starts removable, and after the looper is idled, a click on its row
		// checkbox flips it to false.
		assertTrue(book.isRemovable());
		shadowOf(Looper.getMainLooper()).idle();
		list.getChildAt(0).findViewById(ViewIdResources.enabledCheckbox).performClick();
		assertFalse(book.isRemovable());

		// After pause(), both a new MenuHandler for source "sort" and a second SortActivity see
		// menu_book first, with its removable flag still false.
		screen.pause();
		RemovableMenuItem kept = (RemovableMenuItem) new MenuHandler(activity, "main", "sort").getItems().get(0);
		assertEquals("menu_book", kept.getName());
		assertFalse(kept.isRemovable());
		SortActivity reopened = Robolectric.buildActivity(SortActivity.class).setup().get();
		assertEquals("menu_book menu_journeys menu_home", name(reopened, 0) + " " + name(reopened, 1) + " " + name(reopened, 2));
	}

	private static String name(SortActivity activity, int position) {
		return ((RemovableMenuItem) activity.adapter.getItem(position)).getName();
	}
}
