/*
 * Drives the minicab booking form under Robolectric against a test server. Each test starts by
 * registering and verifying a new user on the server, then stores the session and a local user row
 * in preferences, as sign-in does. Helpers open the form from Home, tap rows and options, start
 * the child screens, and hand their results back through the shadow activity. Several helpers read
 * and replace the shared `form`, so after `screen.recreate()` a test must fetch the new activity
 * before it touches views again.
 */
package uk.co.bririlia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.bririlia.android.TestServer.waitUntil;
import static uk.co.bririlia.android.TestServer.post;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bridatro.bririlia.R;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.models.BookingRequest;
import uk.co.bririlia.android.models.BookingResponse;

@RunWith(RobolectricTestRunner.class)
public class BookMinicabTest {
	/**
	 * Counts sign-ups across tests in this JVM so that every registration uses a new mobile
	 * number.
	 */
	static int users;
	UserPreferences prefs;
	BookingDao dao;
	ActivityController<BookMinicabActivity> screen;
	BookMinicabActivity form;

	/** A new user signed up and verified on the stand-in server, kept as sign-in keeps one. */
	@Before
	public void signIn() throws Exception {
		// The first run gives the suffix 1000, the next 1001, and so on, so the server never sees
		// the same number twice.
		String mobile = "0781600" + (1000 + users++);
		String id = post("user/register", "name=Ann&email=ann%40mail.example&password=pw&mobile=" + mobile).getString("userId");
		// The pin comes from the test server's record for this mobile. The reply carries the
		// session id, the auth token and the via limit, and all three are copied into preferences
		// below.
		JSONObject session = post("user/verify", "userId=" + id + "&pin=" + TestServer.server().verificationCode(mobile));
		prefs = new UserPreferences(RuntimeEnvironment.getApplication());
		prefs.setSessionId(session.getString("sessionId"));
		prefs.setAuthToken(session.getString("authToken"));
		prefs.setMaxVia(session.getInt("maxViaAddresses"));
		prefs.setMobileNumber(mobile);
		dao = new BookingDao(BririliaApplication.getDatabaseHelper());
		// The preference user id is the SQLite row id returned by `saveUser`, not the server's
		// userId. Tests use it to scope saved locations and journeys.
		prefs.setUserId(dao.saveUser("Ann", "ann@mail.example", mobile, session.getString("authToken"), id));
	}

	/** Home's Book minicab button opens the form. */
	void openForm() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		home.findViewById(R.id.btn_book_minicab).performClick();
		// The form is built from the exact intent Home started, so it sees the same extras as a
		// real launch.
		screen = Robolectric.buildActivity(BookMinicabActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		form = screen.get();
	}

	/** Taps a form row, then one of the location options; returns the screen started for the result. */
	<T extends Activity> T option(int row, int button, Class<T> screen) {
		form.findViewById(row).performClick();
		// The latest dialog is the location chooser that the row tap opened. Its button starts the
		// chosen screen for a result.
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		return started(screen);
	}

	<T extends Activity> T started(Class<T> screen) {
		// This pops the start from the for-result queue and checks which screen was launched. The
		// screen is then built from that same intent, which `back` later needs.
		Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Hands a finished screen's result back to the form. */
	void back(Activity screen) {
		assertTrue(screen.isFinishing());
		// Robolectric matches the result to the form's pending request by the intent, so this
		// works only for screens built by `started` or `option`.
		shadowOf(form).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	/** As if an address screen returned this text for the field. */
	void address(int field, String text) {
		Intent data = new Intent().putExtra("EXTRAS_STRING_VALUE", text).putExtra("EXTRAS_INDEX", field);
		// The form starts the address screen itself so that a real pending request exists for the
		// result to match. Field 0 fills the pickup, 8 the destination and 1 to 3 the vias.
		form.startActivityForResult(new Intent(form, SearchAddressActivity.class), 104);
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, data);
	}

	String text(int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	boolean shown(int id) {
		return form.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Depth-first search that returns the first view of the given type, the root included. It
	 * returns null when nothing matches. The loop test re-checks `instanceof`, so a plain view
	 * never enters the loop.
	 */
	static <V extends View> V find(View root, Class<V> type) {
		if (type.isInstance(root))
			return type.cast(root);
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			V found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Taps a time row and sets the picker to the given moment, then OK. */
	void pickTime(int row, Calendar at) {
		form.findViewById(row).performClick();
		AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// The date and time pickers sit somewhere inside the dialog's decor view, so they are
		// found by type rather than by id.
		View root = picker.getWindow().getDecorView();
		find(root, DatePicker.class).updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
		find(root, TimePicker.class).setCurrentHour(at.get(Calendar.HOUR_OF_DAY));
		find(root, TimePicker.class).setCurrentMinute(at.get(Calendar.MINUTE));
		ok(picker);
	}

	/** Taps a dialog's OK; the dialog hands the tap on through the main looper. */
	static void ok(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive-button listener runs only after the main looper is drained, so any dialog
		// or text change the form makes appears only after this call.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Only the day, hour and minute are moved. Seconds and milliseconds keep the current values,
	 * which is harmless because the form compares and shows times to the minute.
	 */
	static Calendar tomorrowAt(int hour, int minute) {
		Calendar at = Calendar.getInstance();
		at.add(Calendar.DAY_OF_MONTH, 1);
		at.set(Calendar.HOUR_OF_DAY, hour);
		at.set(Calendar.MINUTE, minute);
		return at;
	}

	@Test
	public void pickupAndDestinationComeFromTheAddressScreens() {
		dao.saveLocation(new Address("10 Abbey Road\nLondon\nNW8 9AY"), prefs.getUserId());
		dao.saveLocation(new Address("Flat 2\n2 Kew Road\nRichmond\nTW9 2NA"), prefs.getUserId());
		// This row belongs to another user id, so the address screen's list of two shows it is
		// filtered by user.
		dao.saveLocation(new Address("1 Station Approach\nRichmond\nTW9 1QA"), prefs.getUserId() + 1);
		openForm();
		SearchAddressActivity search = option(R.id.from_layout, R.id.btn_enter, SearchAddressActivity.class);
		ListView list = (ListView) search.findViewById(R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		// The typed text filters the saved rows without regard to case, leaving one of the two.
		search.addressInput.setText("KEW");
		assertEquals(1, list.getAdapter().getCount());
		search.addressInput.setText("baker");
		search.findViewById(R.id.btn_search).performClick();
		waitUntil(() -> !search.searching);
		assertEquals("221 Baker Street\nLondon\nNW1 6XE", list.getAdapter().getItem(0).toString());
		// An unreadable answer empties the list; the search is sent again.
		new AddressListCallback(new SearchAddressClickListener(search)).onError(null);
		assertEquals(0, list.getCount());
		search.findViewById(R.id.btn_search).performClick();
		waitUntil(() -> !search.searching);
		shadowOf(list).performItemClick(0);
		back(search);
		// The form shows the picked address in lower case, with the last line break before the
		// postcode turned into a comma.
		assertEquals("221 baker street\nlondon,nw1 6xe", text(R.id.et_from));

		MyLocationsActivity saved = option(R.id.to_layout, R.id.btn_locations, MyLocationsActivity.class);
		shadowOf((ListView) saved.findViewById(R.id.listView)).performItemClick(1);
		// Row 1 of the saved list is sent back with index 8, the destination field. The field
		// index travels with the result, not with the row.
		assertEquals(8, shadowOf(saved).getResultIntent().getIntExtra("EXTRAS_INDEX", -1));
		back(saved);
		// A multi-line address becomes comma-joined first lines, then one line break, then the
		// locality, a comma and the postcode.
		assertEquals("flat 2, 2 kew road\nrichmond,tw9 2na", text(R.id.et_to));
	}

	@Test
	public void viaRowsAreAddedUpToTheLimitAndRemoved() {
		openForm();
		View via = form.findViewById(R.id.btn_via);
		// The via button stays hidden until a pickup is set.
		assertFalse(shown(R.id.btn_via));
		address(0, "10 Abbey Road\nLondon\nNW8 9AY");
		// Recreating the activity checks that the pickup and the via button's visibility survive a
		// configuration change.
		screen.recreate();
		form = screen.get();
		assertTrue(shown(R.id.btn_via));
		via = form.findViewById(R.id.btn_via);
		via.performClick();
		// A second tap while the first via row is still empty adds no row, so only row 1 is shown.
		via.performClick();
		assertTrue(shown(R.id.via_parent_layout1));
		assertFalse(shown(R.id.via_parent_layout2));
		address(1, "221 Baker Street\nLondon\nNW1 6XE");
		via.performClick();
		address(2, "30 St Mary Axe\nLondon\nEC3A 8BF");
		via.performClick();
		address(3, "2 Kew Road\nRichmond\nTW9 2NA");
		via.performClick();
		assertTrue(shown(R.id.via_parent_layout3));
		// After three vias are filled, another tap shows no fourth row, so three rows is the most
		// this user can get.
		assertFalse(shown(R.id.via_parent_layout4));
		// Only the last via row has a remove button. Removing row 3 clears its text and its
		// address object and gives row 2 the button back.
		assertFalse(shown(R.id.btn_remove2));
		form.findViewById(R.id.btn_remove3).performClick();
		assertFalse(shown(R.id.via_parent_layout3));
		assertEquals("", text(R.id.et_via3));
		assertNull(form.viaAddress3);
		assertTrue(shown(R.id.btn_remove2));
	}

	@Test
	public void pickupAndReturnTimesComeFromTheDateTimePicker() {
		openForm();
		Calendar past = Calendar.getInstance();
		past.add(Calendar.MINUTE, -5);
		// A time five minutes in the past is turned down with a message naming the earliest time,
		// and after OK the picker is shown again.
		pickTime(R.id.time_layout, past);
		AlertDialog earliest = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(earliest).getMessage().toString().matches("the earliest pickup time is \\d\\d:\\d\\d today"));
		ok(earliest);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		pickTime(R.id.time_layout, tomorrowAt(10, 30));
		assertEquals("Tomorrow @ 10:30", text(R.id.tv_time));

		toggleReturn();
		assertTrue(shown(R.id.return_time_layout));
		// Turning on the return sets a default return time 20 minutes after the pickup: 10:30
		// becomes 10:50.
		assertEquals("Tomorrow @ 10:50", text(R.id.tv_return_time));
		pickTime(R.id.return_time_layout, tomorrowAt(9, 0));
		AlertDialog before = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("return time must be after pickup time", shadowOf(before).getMessage().toString());
		ok(before);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		pickTime(R.id.return_time_layout, tomorrowAt(18, 5));
		assertEquals("Tomorrow @ 18:05", text(R.id.tv_return_time));

		screen.recreate();
		form = screen.get();
		// Both chosen times survive a recreate, and the shown text is exactly `formatRelativeDate`
		// of the stored millisecond fields.
		assertEquals("Tomorrow @ 10:30 Tomorrow @ 18:05", text(R.id.tv_time) + " " + text(R.id.tv_return_time));
		assertEquals(text(R.id.tv_time) + " " + text(R.id.tv_return_time),
				BririliaActivity.formatRelativeDate(form.chosenPickupTime) + " " + BririliaActivity.formatRelativeDate(form.chosenReturnTime));
	}

	/** Ticks or unticks the return journey on the requests screen. */
	void toggleReturn() {
		form.findViewById(R.id.requests_comments_layout).performClick();
		AdditionalRequestsActivity requests = started(AdditionalRequestsActivity.class);
		// Starting for a result also puts the intent on the plain started queue. Popping it here
		// keeps later `getNextStartedActivity` reads, such as the one in the submit test, from
		// seeing this stale start.
		shadowOf(form).getNextStartedActivity();
		requests.findViewById(R.id.return_layout).performClick();
		requests.findViewById(R.id.btn_save).performClick();
		back(requests);
	}

	@Test
	public void passengersLuggageFlightAndRequestsFillTheForm() {
		openForm();
		form.findViewById(R.id.passangers_layout).performClick();
		ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
		// The passenger dialog offers 20 choices.
		assertEquals(20, items.getCount());
		shadowOf(items).performItemClick(2);
		form.findViewById(R.id.luggage_layout).performClick();
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(4);
		// Position 2 in the passenger list shows as 3, while position 4 in the luggage list shows
		// as 4. Passenger counts start at 1 and luggage at 0, each followed by a trailing space.
		assertEquals("3 ", text(R.id.tv_passangers));
		assertEquals("4 ", text(R.id.tv_luggage));

		address(8, "Terminal 5\nHeathrow Airport, Hounslow\nTW6 2GA");
		// Setting this destination makes the form open a flight-number dialog, which is the latest
		// dialog here.
		Dialog flight = ShadowDialog.getLatestDialog();
		((TextView) flight.findViewById(R.id.flight1)).setText("BA");
		((TextView) flight.findViewById(R.id.flight2)).setText("117");
		flight.findViewById(R.id.btn_set).performClick();
		assertTrue(shown(R.id.flightno_layout));
		assertEquals("BA 117", text(R.id.etInput1) + " " + text(R.id.etInput2));
		// The two flight parts are shown in separate fields but stored joined by a hyphen.
		assertEquals("BA-117", form.flightNo);

		form.findViewById(R.id.requests_comments_layout).performClick();
		AdditionalRequestsActivity requests = started(AdditionalRequestsActivity.class);
		requests.findViewById(R.id.pet_layout).performClick();
		requests.findViewById(R.id.child_layout).performClick();
		requests.commentsEdit.setText(" ring the bell ");
		requests.findViewById(R.id.btn_save).performClick();
		back(requests);
		// Each chosen request is stored with a trailing newline, and the comment is stored trimmed
		// and apart. The summary row shows the requests followed by the comment.
		assertEquals("Pet friendly car\nChild booster seat\nring the bell", text(R.id.tv_requests_comments));
		assertEquals("Pet friendly car\nChild booster seat\n", form.requests);
		assertEquals("ring the bell", form.comments);
	}

	@Test
	public void submitBooksOnTheServerSavesTheAddressesAndOpensLiveQuotes() throws Exception {
		openForm();
		address(0, "10 Abbey Road\nLondon\nNW8 9AY");
		form.findViewById(R.id.btn_via).performClick();
		address(1, "221 Baker Street\nLondon\nNW1 6XE");
		address(8, "Flat 2\n2 Kew Road\nRichmond\nTW9 2NA");
		pickTime(R.id.time_layout, tomorrowAt(10, 30));
		toggleReturn();
		// Toggling twice leaves the return off, so the booking below must carry no return time.
		toggleReturn();
		// The session has run out: the app signs in again with its token and sends the booking again.
		String expired = prefs.getSessionId();
		TestServer.server().endSession(expired);
		form.findViewById(R.id.btn_get_quotes).performClick();
		// The booking is sent on a background thread, so the test polls until the form starts the
		// next screen.
		waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
		Intent quotes = shadowOf(form).getNextStartedActivity();
		assertEquals(LiveQuotesActivity.class.getName(), quotes.getComponent().getClassName());
		BookingRequest booking = (BookingRequest) quotes.getSerializableExtra("EXTRAS_BOOKING");
		BookingResponse response = quotes.getParcelableExtra("EXTRAS_BOOKING_RESPONSE");
		// The response's string booking id must equal the request's numeric id, which shows the
		// request was updated from the server's reply.
		assertEquals(response.getBookingId(), String.valueOf(booking.getBookingId()));
		assertFalse(quotes.getBooleanExtra("EXTRAS_FLIGHT", true));
		// The pickup time is sent as a date, a space and a 24-hour time.
		assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(tomorrowAt(10, 30).getTime()) + " 10:30", booking.getPickUpAt());
		// The destination's first line goes to the additional-info field, and the street and
		// postcode are split out of the later lines.
		assertEquals("Flat 2 2 Kew Road TW9 2NA", booking.getDropOffAdditionalInfo() + " " + booking.getDropStreet() + " " + booking.getDropPostcode());
		assertNull(booking.getReturnAt());
		assertFalse(expired.equals(booking.getSessionId()));
		// The booking holds the new session id from the silent sign-in, and preferences were
		// updated to the same value.
		assertEquals(prefs.getSessionId(), booking.getSessionId());
		assertEquals("221 Baker Street\nLondon\nNW1 6XE", dao.getVias(booking.getBookingId()).get(0).toString());
		// Pickup, via and destination are each saved as locations for this user, giving three
		// saved addresses.
		assertEquals(3, dao.getSavedAddresses(prefs.getUserId()).size());
	}

	/** A journey booked again comes back with every via, and with a return row only when it had a return. */
	@Test
	public void aSavedJourneyReopensWithEveryViaAndItsReturn() {
		String at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(tomorrowAt(10, 30).getTime());
		// The loop runs twice, first with no return and then with a return at 18:00 on the same
		// day, so both states of the return row are checked.
		for (String returnAt : new String[] { null, at.replace("10:30", "18:00") }) {
			BookingRequest request = QuotesTest.request(at);
			request.setBookingId(QuotesTest.next++);
			request.setReturnAt(returnAt);
			request.setExtras("");
			dao.saveJourney(request, prefs.getUserId(), QuotesTest.quote(at, "", "0"), false);
			String[] vias = { "221 Baker Street\nLondon\nNW1 6XE", "30 St Mary Axe\nLondon\nEC3A 8BF" };
			for (int i = 0; i < vias.length; i++) {
				Address stop = new Address(vias[i]);
				stop.setAddressId(dao.saveLocation(stop, prefs.getUserId()));
				stop.setViaIndex(i);
				dao.saveVia(stop, request.getBookingId());
			}
			Intent rebook = new Intent(RuntimeEnvironment.getApplication(), BookMinicabActivity.class).putExtra("EXTRAS_JOURNEY_ID", request.getBookingId());
			// Opening the form with a journey id refills it from SQLite instead of starting blank.
			form = Robolectric.buildActivity(BookMinicabActivity.class, rebook).setup().get();
			assertEquals("221 baker street\nlondon,nw1 6xe|30 st mary axe\nlondon,ec3a 8bf", text(R.id.et_via1) + "|" + text(R.id.et_via2));
			// With two vias loaded, row 1 is not the last row, so it has no remove button.
			assertFalse(shown(R.id.btn_remove1));
			assertEquals(returnAt != null, shown(R.id.return_time_layout));
			assertEquals(returnAt == null ? "" : BririliaActivity.formatRelativeDate(form.chosenReturnTime), text(R.id.tv_return_time));
		}
	}

	@Test
	public void theFormSaysWhatIsMissingAndKeepsThePickupAheadOfNow() {
		openForm();
		View submit = form.findViewById(R.id.btn_get_quotes);
		// Each submit shows only the first missing field, in the order pickup then destination.
		submit.performClick();
		assertEquals("pickup address not set", message());
		address(0, "10 Abbey Road\nLondon\nNW8 9AY");
		submit.performClick();
		assertEquals("destination not set", message());
		address(8, "2 Kew Road\nRichmond\nTW9 2NA");
		// The pickup is pushed ten minutes back, so validation must reject it and move it forward.
		form.chosenPickupTime -= 10 * 60000;
		submit.performClick();
		assertTrue(message().startsWith("the earliest pickup time is "));
		// On rejection the form moves the pickup more than 15 minutes past now and starts no
		// quotes screen.
		assertTrue(form.chosenPickupTime > System.currentTimeMillis() + 15 * 60000);
		assertNull(shadowOf(form).peekNextStartedActivity());
	}

	String message() {
		// Reads the message of the most recent alert dialog, which the form uses for its
		// validation errors.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void pickerReturnsTheTappedString() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickerActivity.class)
				.putExtra("EXTRAS_STRING_LIST", new ArrayList<String>(Arrays.asList("Ann", "Bob"))).putExtra("EXTRAS_ACTIVITY_TITLE", "Name");
		// The screen's title comes from the title extra, and tapping a row returns that row's
		// string under `EXTRAS_STRING_VALUE`.
		PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, intent).setup().get();
		assertEquals("Name", picker.getTitle());
		shadowOf((ListView) picker.findViewById(R.id.list)).performItemClick(1);
		assertEquals("Bob", shadowOf(picker).getResultIntent().getStringExtra("EXTRAS_STRING_VALUE"));
	}
}
