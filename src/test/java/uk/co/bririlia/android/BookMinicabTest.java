package uk.co.bririlia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.bririlia.android.TestServer.waitUntil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bridatro.bririlia.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.models.BookingRequest;

@RunWith(RobolectricTestRunner.class)
public class BookMinicabTest {
	static int users;
	UserPreferences prefs;
	BookingDao dao;
	BookMinicabActivity form;

	/** A new user signed up and verified on the stand-in server, kept as sign-in keeps one. */
	@Before
	public void signIn() throws Exception {
		String mobile = "0770090" + (4000 + users++) + System.nanoTime() % 1000;
		String id = post("user/register", "name=Ann&email=ann%40mail.example&password=pw&mobile=" + mobile).getString("userId");
		JSONObject session = post("user/verify", "userId=" + id + "&pin=" + TestServer.server().verificationCode(mobile));
		prefs = new UserPreferences(RuntimeEnvironment.getApplication());
		prefs.setSessionId(session.getString("sessionId"));
		prefs.setAuthToken(session.getString("authToken"));
		prefs.setMaxVia(session.getInt("maxViaAddresses"));
		prefs.setMobileNumber(mobile);
		dao = new BookingDao(BririliaApplication.getApi());
		prefs.setUserId(dao.saveUser("Ann", "ann@mail.example", mobile, session.getString("authToken"), id));
	}

	static JSONObject post(String path, String form) throws Exception {
		TestServer.server();
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.demo.taxi-booking.example/" + path).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes("UTF-8"));
		}
		return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
	}

	/** Home's Book minicab button opens the form. */
	void openForm() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		home.findViewById(R.id.btn_book_minicab).performClick();
		form = Robolectric.buildActivity(BookMinicabActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** Taps a form row, then one of the location options; returns the screen started for the result. */
	<T extends Activity> T option(int row, int button, Class<T> screen) {
		form.findViewById(row).performClick();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Hands a finished screen's result back to the form. */
	void back(Activity screen) {
		assertTrue(screen.isFinishing());
		shadowOf(form).receiveResult(shadowOf(screen).getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	/** As if an address screen returned this text for the field. */
	void address(int field, String text) {
		Intent data = new Intent().putExtra("EXTRAS_STRING_VALUE", text).putExtra("EXTRAS_INDEX", field);
		shadowOf(form).receiveResult(new Intent(form, SearchAddressActivity.class), Activity.RESULT_OK, data);
	}

	String text(int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	boolean shown(int id) {
		return form.findViewById(id).getVisibility() == View.VISIBLE;
	}

	void pickTime(int row, Calendar at) {
		form.findViewById(row).performClick();
		AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) ((android.view.ViewGroup) picker.findViewById(android.R.id.custom).getRootView()).findViewWithTag(null)).getClass();
	}

	@Test
	public void pickupAndDestinationComeFromTheAddressScreens() {
		dao.saveLocation(new Address("10 Abbey Road\nLondon\nNW8 9AY"), prefs.getUserId());
		dao.saveLocation(new Address("Flat 2\n2 Kew Road\nRichmond\nTW9 2NA"), prefs.getUserId());
		openForm();
		SearchAddressActivity search = option(R.id.from_layout, R.id.btn_enter, SearchAddressActivity.class);
		ListView list = search.findViewById(R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		search.addressInput.setText("kew");
		assertEquals(1, list.getAdapter().getCount());
		search.addressInput.setText("baker");
		search.findViewById(R.id.btn_search).performClick();
		waitUntil(() -> !search.searching);
		assertEquals("221 Baker Street\nLondon\nNW1 6XE", list.getAdapter().getItem(0).toString());
		shadowOf(list).performItemClick(0);
		back(search);
		assertEquals("221 baker street\nlondon,nw1 6xe", text(R.id.et_from));

		MyLocationsActivity saved = option(R.id.to_layout, R.id.btn_locations, MyLocationsActivity.class);
		shadowOf((ListView) saved.findViewById(R.id.listView)).performItemClick(1);
		back(saved);
		assertEquals("flat 2, 2 kew road\nrichmond,tw9 2na", text(R.id.et_to));
		assertEquals(8, shadowOf(saved).getResultIntent().getIntExtra("EXTRAS_INDEX", -1));
	}
}
