/*
 * Exercises the shared UI base classes: three action-bar activity variants filled with the same
 * content and menu, the web page activity's back handling, empty and loading layouts, URL stream
 * opening and a date-time picker demo. `fill` records each menu action in the static `ran` list,
 * so a check can compare the actions run with the menu items clicked. `content` always holds the
 * view from the latest `fill`.
 */
package com.bridatro.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.android.internal.view.menu.MenuBuilder;
import com.bridatro.components.webview.PageActivity;
import com.bridatro.data.ViewIdResources;
import com.bridatro.net.UrlInputStreamOpener;
import com.dorlaren.wordpress.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrameworkScreensTest {
	/**
	 * Static, so it is shared by every activity in the class; it is cleared before each run of
	 * clicks.
	 */
	static final List<String> ran = new ArrayList<String>();
	static TextView content;

	/**
	 * Adds an icon entry, a text entry and a submenu holding one text entry, giving menu positions
	 * 0, 1 and 2.
	 */
	static void fill(Activity activity, ActionBarHelper helper) {
		activity.setContentView(content = new TextView(activity));
		helper.menuItems.add(new IconEntry("Find", android.R.drawable.ic_menu_search, () -> ran.add("Find")));
		helper.menuItems.add(new TextEntry("Save", () -> ran.add("Save")));
		helper.menuItems.add(new SubMenuEntry("More", android.R.drawable.ic_menu_more,
				Arrays.asList(new TextEntry("Share", () -> ran.add("Share")))));
	}

	public static class Plain extends ActionBarActivity {
		@Override protected void onCreate(Bundle b) { super.onCreate(b); fill(this, delegate); }
	}

	public static class Fragments extends ActionBarFragmentActivity {
		@Override protected void onCreate(Bundle b) { super.onCreate(b); fill(this, delegate); }
	}

	public static class Map extends ActionBarMapActivity {
		@Override protected void onCreate(Bundle b) { super.onCreate(b); fill(this, delegate); }
	}

	public static class Page extends PageActivity {
	}

	@Test
	public void actionBarActivitiesPlaceContentAndRunMenuEntries() {
		for (Class<? extends Activity> type : Arrays.asList(Plain.class, Fragments.class, Map.class)) {
			Activity activity = Robolectric.buildActivity(type).setup().get();
			// `setContentView` wraps the content in a parent with the `content_placeholder` id
			// rather than making it the root.
			assertEquals(ViewIdResources.content_placeholder, ((View) content.getParent()).getId());
			Menu menu = new MenuBuilder(activity);
			activity.onCreateOptionsMenu(menu);
			assertEquals("Find", menu.getItem(0).getTitle());
			ran.clear();
			activity.onOptionsItemSelected(menu.getItem(0));
			activity.onOptionsItemSelected(menu.getItem(1));
			// The third entry is a submenu, so its single item is reached through `getSubMenu`.
			activity.onOptionsItemSelected(menu.getItem(2).getSubMenu().getItem(0));
			assertEquals(Arrays.asList("Find", "Save", "Share"), ran);
			// Home with no `upAction` finishes the activity; setting `upAction` runs that instead
			// and keeps the activity open.
			activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
			assertTrue(activity.isFinishing());
		}
		Plain plain = Robolectric.buildActivity(Plain.class).setup().get();
		plain.delegate.upAction = () -> ran.add("Up");
		plain.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertEquals("Up", ran.get(ran.size() - 1));
		assertFalse(plain.isFinishing());
	}

	@Test
	public void pageActivityShowsUrlAndGoesBackThroughHistory() {
		Intent intent = new Intent().putExtra("extras_url", "http://example.test/a");
		Page page = Robolectric.buildActivity(Page.class, intent).setup().get();
		WebView webView = (WebView) page.findViewById(ViewIdResources.webview);
		assertEquals("http://example.test/a", shadowOf(webView).getLastLoadedUrl());
		// With two history entries, the first back press calls `goBack` once and the page stays
		// open. The next back press finishes the activity.
		shadowOf(webView).pushEntryToHistory("http://example.test/a");
		shadowOf(webView).pushEntryToHistory("http://example.test/b");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(page.isFinishing());
		page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(page.isFinishing());
	}

	@Test
	public void emptyAndLoadingLayoutsShowImageAndText() {
		// Null attributes, so the layouts are built from code alone.
		EmptyLayout empty = new EmptyLayout(RuntimeEnvironment.getApplication(), null);
		empty.setImageResource(android.R.drawable.ic_menu_search);
		empty.setText("Nothing here");
		assertNotNull(((ImageView) empty.findViewById(ViewIdResources.image)).getDrawable());
		assertEquals("Nothing here", ((TextView) empty.findViewById(ViewIdResources.text)).getText().toString());
		LoadingLayout loading = new LoadingLayout(RuntimeEnvironment.getApplication(), null);
		loading.setText("Loading");
		assertEquals("Loading", ((TextView) loading.findViewById(android.R.id.text1)).getText().toString());
	}

	@Test
	public void urlInputStreamOpenerReadsTheUrl() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// The declared length of 5 matches the 5 bytes written, so the stream ends cleanly
			// after "hello".
			exchange.sendResponseHeaders(200, 5);
			exchange.getResponseBody().write("hello".getBytes());
			exchange.close();
		});
		server.start();
		try (InputStream in = new UrlInputStreamOpener().open(URI.create("http://localhost:" + server.getAddress().getPort() + "/x"))) {
			assertEquals("hello", new String(in.readAllBytes()));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void dateTimePickerDemoShowsTheChosenDate() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The demo shows its dialog on launch, with the date picker as child 0 and the time picker
		// as child 1. Month 0 is January.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup pickers = (ViewGroup) shadowOf(dialog).getView();
		((DatePicker) pickers.getChildAt(0)).updateDate(2030, 0, 2);
		((TimePicker) pickers.getChildAt(1)).setHour(13);
		((TimePicker) pickers.getChildAt(1)).setMinute(45);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work posted by the button, after which the text view holds the chosen
		// date in `toLocaleString` form.
		ShadowLooper.idleMainLooper();
		assertEquals(new GregorianCalendar(2030, 0, 2, 13, 45).getTime().toLocaleString(),
				((TextView) activity.findViewById(com.dorlaren.wordpress.R.id.textview)).getText().toString());
	}
}
