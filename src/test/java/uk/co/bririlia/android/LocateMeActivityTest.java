/*
 * Signs a fresh user in at the test server, then drives the Locate me screen through Robolectric
 * and checks what it lists and hands back. Location reaches the screen in two ways: as a last
 * known fix set before the screen opens, or as a fix simulated after it is up. Address lookups
 * return asynchronously from the server, so each test polls with TestServer.waitUntil before
 * asserting. The result intent carries the picked address text and the EXTRAS_INDEX the screen was
 * opened with, and a caller such as the booking form reads both.
 */
package uk.co.bririlia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.bririlia.android.TestServer.post;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridatro.bririlia.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.models.Success;

@RunWith(RobolectricTestRunner.class)
public class LocateMeActivityTest {
	/**
	 * Static, so the count carries over from one test instance to the next. The first sign-in uses
	 * mobile 07804001000, the second 07804001001, and so on, so the server never sees the same
	 * number registered twice.
	 */
	private static int users;
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The shadow of this service is what fix() and simulateLocation() feed, so both fields must
	 * point at the same application context the screen uses.
	 */
	private final LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

	/**
	 * The order is fixed: verify needs the userId from register and the PIN the server issued for
	 * that mobile. The session id must be stored before any screen makes a signed-in request.
	 */
	@Before
	public void signedIn() throws Exception {
		TestServer.server();
		String mobile = "0780400" + (1000 + users++), user = post("user/register", "name=Lo&email=lo@example.com&password=pw&mobile=" + mobile).getString("userId");
		new UserPreferences(context).setSessionId(post("user/verify", "userId=" + user + "&pin=" + TestServer.server().verificationCode(mobile)).getString("sessionId"));
		// With the GPS provider enabled on the shadow, the screen can ask for fixes and receive
		// the ones simulated later.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	/**
	 * This must be called before open(), because it only sets what getLastKnownLocation returns. A
	 * screen that is already running will not see it.
	 */
	void fix(double latitude, double longitude) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	LocateMeActivity open() {
		// Index 8 is echoed back in the result intent, which the search test checks against the
		// same value.
		return Robolectric.buildActivity(LocateMeActivity.class, new Intent().putExtra("EXTRAS_INDEX", 8)).setup().get();
	}

	/** Job 1: the fix the screen asks the library for arrives as its broadcast; the map is centred on it, its addresses listed. */
	@Test
	public void aLocationBroadcastCentresTheMapAndListsTheAddressesThere() {
		LocateMeActivity activity = open();
		// Before any fix arrives the flag is set; it is cleared only once a broadcast fix has been
		// handled.
		assertTrue(activity.awaitingFirstFix);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(51.5238);
		fix.setLongitude(-0.1586);
		shadowOf(locations).simulateLocation(fix);
		// Waiting for more than one row ensures the asynchronous geocode has filled the list, not
		// merely started it.
		TestServer.waitUntil(() -> activity.adapter.getCount() > 1);
		assertEquals(new LatLng(51.5238, -0.1586), activity.map.getCameraPosition().target);
		assertEquals("221 Baker Street, London ", activity.adapter.getItem(0));
		assertEquals("221 baker street, london, nw1 6xe", activity.adapter.getItem(1));
		assertTrue(!activity.awaitingFirstFix);
	}

	/** Job 2: every move of the map geocodes the new camera position. */
	@Test
	public void movingTheMapGeocodesEachNewPosition() {
		fix(51.5320, -0.1779);
		LocateMeActivity activity = open();
		TestServer.waitUntil(() -> "10 Abbey Road, London ".equals(activity.adapter.getItem(0)));
		// Each position is a separate move. Only the last position's address is asserted, so a
		// move that skipped its geocode would leave the previous address at the top.
		for (double[] at : new double[][] { { 51.5005, -0.1280 }, { 51.5145, -0.0803 } }) {
			activity.map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new LatLng(at[0], at[1])));
			View map = activity.findViewById(R.id.mapview);
			// A down and an up 300 ms apart on the map view act as the gesture that ends a move.
			// Idling the looper between them and afterwards runs any posts the screen delayed.
			map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
			ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
			map.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 10, 10, 0));
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			// Waiting for geocoding to clear keeps the next move from starting while this
			// position's lookup is still in flight.
			TestServer.waitUntil(() -> activity.adapter.getCount() > 0 && !activity.geocoding);
		}
		assertEquals("30 St Mary Axe, London ", activity.adapter.getItem(0));
	}

	/** Job 3: the typed postcode is searched on the search screen (address/search); its pick comes back through here. */
	@Test
	public void aPostcodeSearchListsTheServersAddressesAndReturnsThePick() {
		LocateMeActivity activity = open();
		activity.searchInput.setText("TW9");
		activity.searchButton.performClick();
		// The search button does not search here; it starts the search screen for a result, and
		// that screen is then built from the very same intent.
		ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
		SearchAddressActivity screen = Robolectric.buildActivity(SearchAddressActivity.class, search.intent).setup().get();
		TestServer.waitUntil(() -> screen.addresses.size() == 2);
		((ListView) screen.findViewById(R.id.listView)).performItemClick(null, 1, 0);
		// Passing the original intent lets the shadow match the result to the pending request, as
		// a real return would.
		shadowOf(activity).receiveResult(search.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		assertEquals("2 Kew Road\nRichmond\nTW9 2NA", shadowOf(activity).getResultIntent().getStringExtra("EXTRAS_STRING_VALUE"));
		// The 8 comes from open(), proving the index passes through unchanged.
		assertEquals(8, shadowOf(activity).getResultIntent().getIntExtra("EXTRAS_INDEX", -1));
		assertTrue(activity.isFinishing());
	}

	/** Job 4: opened from the booking form's location options, the tapped address fills the field that asked. */
	@Test
	public void tappingAnAddressFillsTheBookingFormFieldThatAsked() {
		fix(51.5238, -0.1586);
		BookMinicabActivity form = Robolectric.buildActivity(BookMinicabActivity.class).setup().get();
		form.findViewById(R.id.to_layout).performClick();
		// The field's dialog offers Locate me, and pressing it starts this screen for a result
		// with an intent the form built.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_locate).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
		LocateMeActivity activity = Robolectric.buildActivity(LocateMeActivity.class, asked.intent).setup().get();
		TestServer.waitUntil(() -> activity.adapter.getCount() > 1);
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// A fresh row is built from the adapter and its text view is clicked, because the tap that
		// picks an address is on the content view, not on the list item.
		list.getAdapter().getView(0, null, list).findViewById(R.id.tv_content).performClick();
		assertEquals("221 Baker Street\n221 Baker Street, London \nNW1 6XE", shadowOf(activity).getResultIntent().getStringExtra("EXTRAS_STRING_VALUE"));
		shadowOf(form).receiveResult(asked.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
		// The form writes the address into the field lowercased, with the last line joined by a
		// comma instead of a newline.
		assertEquals("221 baker street\n221 baker street, london ,nw1 6xe", ((TextView) form.findViewById(R.id.et_to)).getText().toString());
	}

	/** Job 5: the declared receiver turns a location broadcast into notification 1234, which opens Locate me. */
	@Test
	public void aLocationBroadcastPostsTheNotificationThatOpensLocateMe() throws Exception {
		fix(51.5005, -0.1280);
		// The library's forced update ends in a broadcast. Idling the looper delivers it to the
		// declared receiver, which posts notification 1234.
		com.littlefluffytoys.littlefluffylocationlibrary.LocationLibrary.forceLocationUpdate(context);
		ShadowLooper.idleMainLooper();
		Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1234);
		notification.contentIntent.send();
		assertEquals(LocateMeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	/** Editing a listed address before picking it adds the house name as the address's first line. */
	@Test
	public void anEditedAddressComesBackWithItsHouseName() {
		fix(51.5238, -0.1586);
		LocateMeActivity activity = open();
		TestServer.waitUntil(() -> activity.adapter.getCount() > 1);
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// The edit icon on a row opens a dialog. Idling lets it show before ShadowDialog is asked
		// for it.
		list.getAdapter().getView(0, null, list).findViewById(R.id.iv_edit).performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.editaddress)).setText("Flat 2");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The typed house name becomes a new first line, ahead of the lines a plain tap returns.
		assertEquals("Flat 2\n221 Baker Street\n221 Baker Street, London \nNW1 6XE", shadowOf(activity).getResultIntent().getStringExtra("EXTRAS_STRING_VALUE"));
	}

	/** A geocode with no UK postcode lists nothing and says so; an unreadable one shows the data error. */
	@Test
	public void aGeocodeWithoutAPostcodeSaysNoResultsAndAnUnreadableOneShowsTheDataError() {
		LocateMeActivity activity = open();
		Success answer = new Success();
		// The answer's only postal code is not in UK format, so it yields no rows.
		answer.setSuccess("{\"results\":[{\"formatted_address\":\"Paris\",\"geometry\":{\"location\":{\"lat\":48.8,\"lng\":2.3}},"
				+ "\"address_components\":[{\"long_name\":\"75001\",\"short_name\":\"75001\",\"types\":[\"postal_code\"]}]}]}");
		// Setting the flag first shows that the error path clears it.
		activity.geocoding = true;
		new LocateMeSuccessCallback(activity).onError(answer);
		assertEquals(0, activity.adapter.getCount());
		assertEquals(activity.getString(R.string.no_results), activity.emptyView.getText().toString());
		assertTrue(!activity.geocoding && activity.loadingBar.getVisibility() == View.GONE);
		// Making the bar visible again proves the null path hides it as well.
		activity.loadingBar.setVisibility(View.VISIBLE);
		// A null answer takes the unreadable branch: the data error dialog instead of the empty
		// text.
		new LocateMeSuccessCallback(activity).onError(null);
		assertEquals(activity.getString(R.string.data_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(View.GONE, activity.loadingBar.getVisibility());
	}
}
