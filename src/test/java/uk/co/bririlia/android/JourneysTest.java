package uk.co.bririlia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.bririlia.android.TestServer.waitUntil;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bridatro.bririlia.R;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.ApiServer;
import uk.co.bririlia.android.adapters.RatingsAdapter;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.BookingDetails;
import uk.co.bririlia.android.models.BookingRequest;
import uk.co.bririlia.android.models.FullBookingDetails;
import uk.co.bririlia.android.models.Quote;
import uk.co.bririlia.android.models.Rating;

/** My journeys, rating a journey, viewing the rating and a company's reviews, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class JourneysTest {

	/**
	 * A fixed local user id that `journey` puts in preferences and `save` uses to own rows. A
	 * fixed id is enough because the local rows are checked only through the DAO.
	 */
	private static final long USER = 7;
	private long id;
	private Quote quote;
	private String session;

	private static BookingDao dao() {
		return new BookingDao(BririliaApplication.getDatabaseHelper());
	}

	/**
	 * `form` holds name and value pairs in turn, each URL-encoded and joined with `&`. An odd
	 * count fails on the missing value. The reply body is parsed as one JSON object.
	 */
	private static JSONObject post(String path, String... form) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < form.length; i += 2)
			body.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(form[i + 1], "UTF-8"));
		HttpURLConnection c = (HttpURLConnection) new URL("http://" + ApiServer.HOST + "/" + path).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
		return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	/** A journey in SQLite through the app's BookingDao, confirmed or not. */
	private static Quote save(long bookingId, long user, String quoteId, String companyId, boolean confirmed) {
		Quote q = new Quote();
		q.setQuoteId(quoteId);
		q.setCompanyId(companyId);
		q.setCompanyName("Cab " + companyId);
		q.setCompanyLogoUrl("http://" + ApiServer.HOST + "/logo/" + companyId + ".png");
		q.setAmount("12.00");
		q.setCountertime("2020-01-01 10:00");
		BookingRequest r = new BookingRequest();
		r.setBookingId(bookingId);
		r.setPickupStreet("10 Abbey Road");
		r.setPickupAddress("London");
		r.setPickupPostcode("NW8 9AY");
		r.setPickupAdditionalInfo("");
		r.setDropStreet("221 Baker Street");
		r.setDropAddress("London");
		r.setDropPostcode("NW1 6XE");
		r.setDropOffAdditionalInfo("");
		r.setPax("1");
		r.setBags("0");
		dao().saveJourney(r, user, q, false);
		if (confirmed)
			dao().updateBookingDetails(quoteId, bookingId, new FullBookingDetails());
		return q;
	}

	/** A signed-in user of the stand-in whose booking has its n-th quote confirmed there and in SQLite. */
	private void journey(int n) throws Exception {
		TestServer.server();
		// `nanoTime` microseconds mod 90000000, plus 10000000, always give eight digits. A repeat
		// is unlikely across the quick calls of one run.
		String mobile = "0782" + (10000000 + System.nanoTime() / 1000 % 90000000); // 12 digits: a range of its own
		String user = post("user/register", "name", "Jo", "mobile", mobile, "email", "jo@example.com", "password",
				"secret").getString("userId");
		JSONObject auth = post("user/verify", "userId", user, "pin", TestServer.server().verificationCode(mobile));
		session = auth.getString("sessionId");
		id = post("booking/add", "sessionId", session, "pickupAt", "2020-01-01 10:00", "pickup[street]",
				"10 Abbey Road", "drop[street]", "221 Baker Street", "pax", "1", "bags", "0", "extras", "", "returnAt",
				"").getLong("bookingId");
		JSONArray quotes = null;
		// The quotes are polled n times and only the last reply is used, so it must hold at least
		// n quotes for index n-1 to exist.
		for (int i = 0; i < n; i++)
			quotes = post("booking/get-quotes", "sessionId", session, "bookingId", "" + id, "lastQuoteId", "")
					.getJSONArray("quotes");
		JSONObject q = quotes.getJSONObject(n - 1);
		// Asking the server for the full quote details confirms that quote there, so a rating of
		// this booking can be accepted.
		post("booking/full-quote-details", "sessionId", session, "quoteId", q.getString("id"));
		UserPreferences prefs = new UserPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserId(USER);
		prefs.setSessionId(session);
		prefs.setAuthToken(auth.getString("authToken"));
		prefs.setMobileNumber(mobile);
		quote = save(id, USER, q.getString("id"), q.getString("companyId"), true);
	}

	private static <T extends Activity> T start(Class<T> type, String key, long value) {
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value))
				.setup().get();
	}

	private static int stars(View row, int id) {
		// Returns the drawable resource id the image was created from, which names how many stars
		// are shown.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void myJourneysListsOpensAndDeletes() throws Exception {
		journey(1);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.btn_journeys).performClick();
		MyJourneysActivity a = Robolectric.buildActivity(MyJourneysActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		ListView list = (ListView) a.findViewById(R.id.listView);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertTrue(((TextView) row.findViewById(R.id.tv_content)).getText().toString().contains("10 abbey road"));

		list.performItemClick(row, 0, 0);
		Intent details = shadowOf(a).getNextStartedActivity();
		assertEquals(BookingDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(id, details.getLongExtra("EXTRAS_JOURNEY_ID", 0));

		// A long press asks for confirmation, and the delete runs only after the positive button's
		// click is handled on the main looper.
		list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, list.getAdapter().getCount());
		// A deleted journey comes back from `getJourney` with id -1.
		assertEquals(-1, dao().getJourney(id).getJourneyId());
	}

	@Test
	public void rateJourneySendsStoresAndMarksRated() throws Exception {
		journey(1);
		RateJourneyActivity a = start(RateJourneyActivity.class, "EXTRAS_BOOKING_ID", id);
		((RatingBar) a.findViewById(R.id.punctuality_bar)).setRating(2);
		((RatingBar) a.findViewById(R.id.cleanliness_bar)).setRating(3);
		((RatingBar) a.findViewById(R.id.friendliness_bar)).setRating(5);
		((EditText) a.findViewById(R.id.et_comments)).setText("On time " + id);
		a.findViewById(R.id.btn_rate).performClick();
		// The rating is sent in the background, and the screen finishes only after the server
		// accepts it.
		waitUntil(a::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertTrue(dao().getJourney(id).isRated());
		Rating r = dao().getRating(id);
		assertEquals(2, r.getPunctuality());
		// Cleanliness is stored as vehicle and friendliness as service. The server copy below uses
		// the same mapping.
		assertEquals(3, r.getVehicle());
		assertEquals(5, r.getService());
		BookingDetailsActivity details = start(BookingDetailsActivity.class, "EXTRAS_JOURNEY_ID", id);
		assertEquals(View.GONE, details.findViewById(R.id.rate_journey_layout).getVisibility());
		assertEquals(View.VISIBLE, details.findViewById(R.id.rate_view_journey_layout).getVisibility());
		// The details screen shows the average of the three bars, (2 + 3 + 5) / 3 ≈ 3.33, which
		// the bar may round to a half-star step.
		assertEquals(10 / 3f, ((RatingBar) details.findViewById(R.id.rating_view_Bar1)).getRating(), 0.5f);
		details.findViewById(R.id.rate_view_journey_layout).performClick();
		Intent view = shadowOf(details).getNextStartedActivity();
		assertEquals(ViewRateActivity.class.getName(), view.getComponent().getClassName());
		assertEquals(id, view.getLongExtra("EXTRAS_BOOKING_ID", 0));
		// The newest rating for the quote's company on the server is the one just sent, since its
		// comment holds this booking id.
		JSONObject sent = post("rating/list", "sessionId", session, "cabId", quote.getCompanyId(), "limit", "1",
				"offset", "0").getJSONArray("ratings").getJSONObject(0);
		assertEquals("On time " + id, sent.getString("comments"));
		assertEquals(3, sent.getInt("vehicle"));
		assertEquals(5, sent.getInt("service"));
	}

	@Test
	public void viewRateShowsTheStoredRatingReadOnly() throws Exception {
		save(42, USER, "q42", "11", true);
		Rating r = new Rating();
		r.setPunctuality(4);
		r.setVehicle(2);
		r.setService(5);
		r.setComments("Clean car");
		dao().saveRating(r, 42);
		ViewRateActivity a = start(ViewRateActivity.class, "EXTRAS_BOOKING_ID", 42);

		assertEquals(4f, ((RatingBar) a.findViewById(R.id.punctuality_bar)).getRating(), 0);
		assertEquals(2f, ((RatingBar) a.findViewById(R.id.cleanliness_bar)).getRating(), 0);
		assertEquals(5f, ((RatingBar) a.findViewById(R.id.friendliness_bar)).getRating(), 0);
		TextView comments = (TextView) a.findViewById(R.id.et_comments);
		assertEquals("Clean car", comments.getText().toString());
		// The stored comment is shown but cannot be edited, and the rate button is hidden.
		assertFalse(comments.isEnabled());
		assertEquals(View.GONE, a.findViewById(R.id.btn_rate).getVisibility());
	}

	@Test
	public void reviewRatingsPagesTenAtATimeUnderTheAveragesAndLogo() throws Exception {
		// The third quote is used here, and all twelve ratings go to that booking's company.
		journey(3);
		for (int i = 0; i < 12; i++)
			post("booking/rate", "sessionId", session, "bookingId", "" + id, "punctuality", "2", "vehicle", "3",
					"service", "5", "comments", "Review " + i);
		ReviewRatingsActivity a = Robolectric.buildActivity(ReviewRatingsActivity.class,
				new Intent().putExtra("EXTRAS_QUOTE", (Serializable) quote)).setup().get();
		// The first page holds ten of the twelve ratings.
		waitUntil(() -> a.ratings.size() == 10);
		ListView list = (ListView) a.findViewById(R.id.listView);
		// Position 0 is a header row whose star images show the averages of 2, 3 and 5. Reviews
		// start at position 1, newest first, so the last one posted comes first.
		View header = list.getAdapter().getView(0, null, list);
		assertEquals(R.drawable.rate_two_red, stars(header, R.id.iv_punctuality));
		assertEquals(R.drawable.rate_three_red, stars(header, R.id.iv_vehicle));
		assertEquals(R.drawable.rate_five_red, stars(header, R.id.iv_service));
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("Review 11", ((TextView) first.findViewById(R.id.tv_comment)).getText().toString());
		waitUntil(() -> ((ImageView) header.findViewById(R.id.logo)).getDrawable() != null);

		// Selecting the tenth row reaches the end of a full page, which loads the remaining two.
		// The offset then moves on by a full ten, from 10 to 20, even though that page was short.
		list.setSelection(10);
		waitUntil(() -> a.ratings.size() == 12);
		assertEquals(20, a.offset);
	}

	@Test
	public void rateNeedsACommentKeepsEachBarAboveZeroAndStaysOpenOnAnError() throws Exception {
		journey(1);
		save(99, USER, "q99", "11", true);
		RateJourneyActivity a = start(RateJourneyActivity.class, "EXTRAS_BOOKING_ID", 99);
		RatingBar bar = (RatingBar) a.findViewById(R.id.punctuality_bar);
		// The bar will not go below one star: a rating of 0 is read back as 1.
		bar.setRating(0);
		assertEquals(1f, bar.getRating(), 0);

		a.findViewById(R.id.btn_rate).performClick();
		assertEquals(a.getString(R.string.comment_needed),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The missing-comment check runs before any progress dialog is made.
		assertNull(a.progressDialog);

		((EditText) a.findViewById(R.id.et_comments)).setText("Late");
		a.findViewById(R.id.btn_rate).performClick();
		waitUntil(() -> !a.progressDialog.isShowing());
		// Booking 99 exists only in SQLite, so the server rejects it. The screen shows the
		// server's message, stays open and stores nothing locally.
		assertEquals("No such booking", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(a.isFinishing());
		assertFalse(dao().getJourney(99).isRated());
		assertNull(dao().getRating(99));
	}

	@Test
	public void rateIsSentAgainAfterTheSilentReLogin() throws Exception {
		journey(1);
		// The session is ended on the server, so the first send fails and the app must sign in
		// again and send the rating again before the screen finishes.
		TestServer.server().endSession(session);
		RateJourneyActivity a = start(RateJourneyActivity.class, "EXTRAS_BOOKING_ID", id);
		((EditText) a.findViewById(R.id.et_comments)).setText("Again");
		a.findViewById(R.id.btn_rate).performClick();
		waitUntil(a::isFinishing);
		assertNotNull(dao().getRating(id));
	}

	@Test
	public void nextPageIsAskedForOnlyAtTheEndOfAFullPage() {
		// The activity is only created, not set up, so the listener's checks can be driven with a
		// plain list and hand-set `offset` and `loading` fields.
		ReviewRatingsActivity a = Robolectric.buildActivity(ReviewRatingsActivity.class).get();
		ListView list = new ListView(a);
		list.setAdapter(new RatingsAdapter(a, new ArrayList()));
		ReviewRatingsScrollListener scroll = new ReviewRatingsScrollListener(a);
		scroll.onScroll(list, 0, 1, 1); // first page still loading: offset 0
		a.offset = 10;
		scroll.onScroll(list, 0, 1, 11); // a page and one row shown, but not at the end
		scroll.onScroll(list, 5, 5, 10); // at the end of a short first page
		scroll.onScroll(list, 0, 1, 1); // at the end of a list of one row
		// None of the four scrolls above started a load.
		assertFalse(a.loading);
		a.offset = 20;
		a.loading = true;
		scroll.onScroll(list, 16, 5, 21); // a page already on its way
		// While a page is already loading, reaching the end shows no progress dialog.
		assertNull(a.progressDialog);
	}

	@Test
	public void averagesOfARatingTheDateOfAReviewAndTheHeaderBeforeAnyPage() {
		Rating r = new Rating();
		r.setPunctuality(4);
		r.setVehicle(5);
		r.setService(1);
		// The average is (4 + 5 + 1) / 3 = 10/3.
		assertEquals(10 / 3f, r.getAverageRating(), 1e-6);
		r.setDate("2024-03-05");
		// A date in the year-month-day form is shown as day, short month name and year. Text that
		// cannot be parsed is returned unchanged.
		assertEquals("5 Mar 2024", r.getDate());
		r.setDate("soon");
		assertEquals("soon", r.getDate());

		RatingsAdapter adapter = new RatingsAdapter(RuntimeEnvironment.getApplication(), new ArrayList());
		// With no ratings the adapter still has one row, the header, and it shows five red stars
		// for vehicle.
		assertEquals(1, adapter.getCount());
		assertEquals(R.drawable.rate_five_red, stars(adapter.getView(0, null, null), R.id.iv_vehicle));
	}

	@Test
	public void bookingDaoListsTheUsersConfirmedJourneysNewestFirst() {
		save(10, USER, "a", "11", true);
		save(30, USER, "b", "12", true);
		save(20, USER, "c", "11", false);
		save(40, USER + 1, "d", "11", true);
		BookingDao dao = dao();
		ArrayList<BookingDetails> rows = dao.getJourneysForUser(USER);
		// Booking 20 is unconfirmed and booking 40 belongs to another user, so two rows remain.
		// Booking 30 comes before 10, newest first, and carries its own quote and company.
		assertEquals(2, rows.size());
		assertEquals(30, rows.get(0).getJourneyId());
		assertEquals(10, rows.get(1).getJourneyId());
		assertEquals("Cab 12", rows.get(0).getCompanyName());
		assertEquals("b", rows.get(0).getQuote().getQuoteId());
		assertTrue(rows.get(0).isActive());
		assertNull(dao.getRating(30));
	}
}
