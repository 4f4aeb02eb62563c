/*
 * Checks the menu component against the "main" menu asset. MenuLoader reads its sections and
 * items, then the grid, list and tab layouts render it and route taps to an ActionHandler.
 * MenuHandler restores a saved item order from shared preferences, falling back to the first
 * section. Each test starts from a menu and an activity built fresh in load(), after the
 * dotted-date typecaster has been set globally.
 */
package com.bridatro.components.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.bridatro.data.ViewIdResources;
import com.bridatro.data.core.ActionHandler;
import com.bridatro.data.core.Store;
import com.bridatro.data.typecast.DottedDateTypecaster;
import com.bridatro.data.typecast.Typecaster;
import com.bridatro.swipeview.PageControl;
import com.bridatro.swipeview.SwipeView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuTest {
	private Activity activity;
	private Menu menu;
	/**
	 * Records every action string the handler receives, in order, so that a test can compare its
	 * toString with an expected list such as "[open_book]".
	 */
	private final ArrayList<String> actions = new ArrayList<>();
	/** A caller's handler: it makes the tab content and keeps the actions it is handed. */
	private final ActionHandler handler = new ActionHandler() {
		// Each tab gets a new TextView reading "tab content", which the tab test reads back
		// through the shadow tab spec.
		public View createContentView() {
			TextView content = new TextView(activity);
			content.setText("tab content");
			return content;
		}

		public void handleAction(String action) {
			actions.add(action);
		}
	};

	@Before
	public void load() {
		// Set before anything is loaded, so that every test reads the asset with the same global
		// typecaster.
		Typecaster.setGlobal(new DottedDateTypecaster());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		menu = MenuLoader.load("main", activity).getMenu();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void loadReadsTheMenuItsSectionsAndItemsFromTheAsset() {
		// The asset's main menu has two rows and two sections, and the first section holds five
		// items. The first item's name, caption, action and deletable flag are joined into one
		// string and compared in a single assert.
		assertEquals(2, menu.getRowCount());
		assertTrue(menu.isResortable());
		assertEquals("grid", menu.getRenderType());
		assertEquals(2, menu.getStore().size());
		MenuSection first = (MenuSection) menu.getStore().getFirst();
		assertEquals("app_name", first.getName());
		assertEquals(5, first.getStore().size());
		MenuItem home = (MenuItem) first.getStore().get(0);
		assertEquals("menu_home Start here open_home false", home.getName() + " " + home.getCaption() + " "
				+ home.getAction() + " " + home.isDeletable());
	}

	@Test
	public void gridPagesTheFirstSectionHandsTapsToTheHandlerAndShowsAPageControlOnlyForMoreThanOnePage() {
		GridMenuLayout grid = new GridMenuLayout(activity, null);
		grid.setMenu(menu);
		grid.setActionHandler(handler);
		// The grid's first child is a SwipeView of pages and its second is the PageControl. There
		// are two rows and five items needing two pages, and the first row has a second cell. That
		// means two columns, four cells per page.
		ViewGroup pages = (ViewGroup) ((SwipeView) grid.getChildAt(0)).getChildAt(0);
		assertEquals(2, pages.getChildCount());
		ViewGroup firstRow = (ViewGroup) ((ViewGroup) pages.getChildAt(0)).getChildAt(0);
		// Tapping the text view of the second cell in the first row hands "open_book" to the
		// handler.
		firstRow.getChildAt(1).findViewById(ViewIdResources.textView).performClick();
		assertEquals("[open_book]", actions.toString());
		ViewGroup secondPageFirstRow = (ViewGroup) ((ViewGroup) pages.getChildAt(1)).getChildAt(0);
		assertEquals("menu_help", text(secondPageFirstRow.getChildAt(0), ViewIdResources.textView));
		// On page two the cell's image button dispatches as well, so both views of a cell route
		// its action.
		secondPageFirstRow.getChildAt(0).findViewById(ViewIdResources.imageButton).performClick();
		assertEquals("[open_book, open_help]", actions.toString());
		// The fifth item, menu_help, fills cell 0 of page two. The cell after it is a filler
		// tagged "no_action".
		assertEquals("no_action", secondPageFirstRow.getChildAt(1).getTag());
		// The PageControl has one child per page, two here.
		assertEquals(2, ((PageControl) grid.getChildAt(1)).getChildCount());

		// With three columns, two rows hold six cells, so all five items fit on one page. The grid
		// then adds no PageControl and keeps a single child.
		menu.setColumnCount(3);
		grid = new GridMenuLayout(activity, null);
		grid.setMenu(menu);
		assertEquals(1, grid.getChildCount());
	}

	@Test
	public void listShowsEverySectionAndTabsTakeTheHandlersContent() {
		ListMenuLayout list = new ListMenuLayout(activity, null);
		list.setMenu(menu);
		// The list layout puts one view per section under its content view. The second section's
		// title view is GONE.
		ViewGroup sections = (ViewGroup) list.findViewById(ViewIdResources.content);
		assertEquals(2, sections.getChildCount());
		View first = sections.getChildAt(0);
		assertEquals("Bririlia", text(first, ViewIdResources.title));
		assertEquals(View.GONE, sections.getChildAt(1).findViewById(ViewIdResources.title).getVisibility());
		ViewGroup rows = (ViewGroup) ((ViewGroup) first).getChildAt(0).findViewById(ViewIdResources.content);
		assertEquals(5, rows.getChildCount());
		assertEquals("Start here", text(rows.getChildAt(0), ViewIdResources.caption));
		// The first item's caption "Start here" is shown, while the second item's caption view is
		// GONE.
		assertEquals(View.GONE, rows.getChildAt(1).findViewById(ViewIdResources.caption).getVisibility());

		TabMenuLayout tabs = new TabMenuLayout(activity, null);
		// The handler is set before setMenu here, the reverse of the grid test, so it is already
		// in place while the tabs are built.
		tabs.setActionHandler(handler);
		tabs.setMenu(menu);
		ShadowTabHost host = shadowOf((TabHost) tabs.findViewById(android.R.id.tabhost));
		// No tab exists for menu_logout. menu_help gets a tab whose indicator shows its name and
		// whose content is the handler's view.
		assertNull(host.getSpecByTag("menu_logout"));
		ShadowTabHost.ShadowTabSpec help = shadowOf(host.getSpecByTag("menu_help"));
		assertEquals("menu_help", text(help.getIndicatorAsView(), ViewIdResources.tabsText));
		assertEquals("tab content", ((TextView) help.getContentView()).getText().toString());
	}

	@Test
	public void handlerRestoresTheSavedItemsOrTakesTheFirstSection() {
		// With nothing saved under the key "home_main", the handler takes the first section's five
		// items, and the last of them reports removable.
		Store items = new MenuHandler(activity, "main", "home").getItems();
		assertEquals(5, items.size());
		assertTrue(((MenuHandler.RemovableMenuItem) items.get(4)).isRemovable());

		// The saved list reverses the order to menu_help then menu_home. It is stored
		// Base64-encoded under "home_main", the source "home", an underscore and the menu name
		// "main".
		Store saved = new Store();
		saved.add(items.get(4));
		saved.add(items.get(0));
		((MenuHandler.RemovableMenuItem) items.get(0)).toggleRemovable();
		// toggleRemovable ran on the same object already put into saved, so the parcel carries
		// home's flipped flag, which the restored list shows as false.
		Parcel parcel = Parcel.obtain();
		parcel.writeValue(saved);
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putString("home_main", Base64.encodeToString(parcel.marshall(), Base64.DEFAULT)).commit();
		items = new MenuHandler(activity, "main", "home").getItems();
		assertEquals(2, items.size());
		assertEquals("menu_help", ((MenuItem) items.get(0)).getName());
		assertFalse(((MenuHandler.RemovableMenuItem) items.get(1)).isRemovable());

		// For the menu name "list" the handler returns no items.
		assertEquals(0, new MenuHandler(activity, "list", "home").getItems().size());
	}
}
