/*
 * Exercises the booking flow from live quotes through payment, confirmation and journey details.
 * booking() registers a user at the test server, fills the booking form and returns the intent the
 * form starts for live quotes. The other helpers open each next screen from the intent the
 * previous one started, so each test follows the screens in the order a user would. One static
 * counter, next, supplies every mobile number, quote id, user id and booking id, keeping them
 * distinct within a run. Some tests build a BookingRequest, Quote and journey row directly to
 * check a single screen or adapter in isolation.
 */
package uk.co.bririlia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.bririlia.android.TestServer.open;
import static uk.co.bririlia.android.TestServer.post;
import static uk.co.bririlia.android.TestServer.started;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridatro.bririlia.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import uk.co.bririlia.android.adapters.QuoteAdapter;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.BookingRequest;
import uk.co.bririlia.android.models.BookingResponse;
import uk.co.bririlia.android.models.FullBookingDetails;
import uk.co.bririlia.android.models.Quote;
import uk.co.bririlia.android.models.Quotes;

/** Live quotes, payment, confirmation and details, from a booking made at the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
	/**
	 * Seeded from the clock as the last seven digits of the milliseconds, times ten, so it has at
	 * most eight digits. For example, 1234567 gives 12345670, making the first mobile 07912345670.
	 * Seeding from the clock keeps repeated runs against the same server from reusing numbers.
	 */
	static long next = System.currentTimeMillis() % 10000000L * 10;

	/** A new user books through the booking form, with a via, at the stand-in: the live quotes intent the form starts. */
	static Intent booking() throws Exception {
		// The increment happens here, so the user id stored below is one more than this mobile's
		// suffix.
		String mobile = "079" + next++;
		TestServer.server();
		String user = post("user/register", "name=Q&email=q%40q.example&password=pw&mobile=" + mobile).getString("userId");
		JSONObject session = post("user/verify", "userId=" + user + "&pin=" + TestServer.server().verificationCode(mobile));
		UserPreferences prefs = new UserPreferences(RuntimeEnvironment.getApplication());
		prefs.setSessionId(session.getString("sessionId"));
		// The via limit from the verify answer has to be stored before the form is built, because
		// the form is about to add a via.
		prefs.setMaxVia(session.getInt("maxViaAddresses"));
		prefs.setUserId(next);
		BookMinicabActivity form = Robolectric.buildActivity(BookMinicabActivity.class).setup().get();
		address(form, 0, "10 Abbey Road\nLondon\nNW8 9AY");
		// The via button is pressed before index 1 is filled, so the via field already exists when
		// its address arrives.
		form.findViewById(R.id.btn_via).performClick();
		address(form, 1, "30 St Mary Axe\nLondon\nEC3A 8BF");
		address(form, 8, "221 Baker Street\nLondon\nNW1 6XE");
		// The quotes button leads to the live quotes screen, and started() returns the intent for
		// it so callers can build that screen themselves.
		form.findViewById(R.id.btn_get_quotes).performClick();
		return started(form, LiveQuotesActivity.class);
	}

	/** As if an address screen handed this address back to the form's field. */
	static void address(BookMinicabActivity form, int field, String text) {
		// A pending request must exist first; receiveResult then pairs the result with it. The
		// form reads EXTRAS_INDEX to choose which field takes the text.
		form.startActivityForResult(new Intent(form, SearchAddressActivity.class), 104);
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("EXTRAS_STRING_VALUE", text).putExtra("EXTRAS_INDEX", field));
	}

	static BookingRequest request(String at) {
		BookingRequest request = new BookingRequest();
		// reset() runs before the setters, so no value left over from an earlier use of the
		// request survives.
		request.reset();
		request.setPickupStreet("10 Abbey Road");
		request.setPickupAddress("London");
		request.setPickupPostcode("NW8 9AY");
		request.setPickupAdditionalInfo("");
		request.setDropStreet("221 Baker Street");
		request.setDropAddress("London");
		request.setDropPostcode("NW1 6XE");
		request.setDropOffAdditionalInfo("");
		request.setPax("1");
		request.setBags("0");
		request.setPickUpAt(at);
		return request;
	}

	static Quote quote(String at, String comments, String ratings) {
		Quote quote = new Quote();
		// Each quote draws a new id from the shared counter, so journeys saved by several tests
		// never share one.
		quote.setQuoteId("q" + next++);
		quote.setCompanyName("Kew Cabs");
		quote.setAmount("9.50");
		quote.setCountertime(at);
		quote.setComments(comments);
		quote.setCompanyRating(3);
		quote.setCompanyRatingsCount(ratings);
		return quote;
	}

	static LiveQuotesActivity quotes(Intent intent, int count) {
		LiveQuotesActivity a = Robolectric.buildActivity(LiveQuotesActivity.class, intent).setup().get();
		// This waits for at least count quotes, not exactly count, because later polls may already
		// have appended more.
		TestServer.waitUntil(() -> a.quotes.size() >= count);
		return a;
	}

	static View row(LiveQuotesActivity a, int position) {
		ListView list = (ListView) a.findViewById(R.id.listView);
		// A fresh row view is built through the adapter, so the helper works whether or not the
		// list has laid out its children.
		return list.getAdapter().getView(position, null, list);
	}

	static AlertDialog dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		return d;
	}

	/**
	 * This counts every alert ever shown with this message, not only the latest, so the count
	 * rises by one for each failed poll.
	 */
	static long errors() {
		return ShadowAlertDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
				&& "No such booking".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))).count();
	}

	static void yes() {
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling after the click lets whatever the button posted, such as a started call or a
		// finish, take effect before the caller asserts.
		ShadowLooper.idleMainLooper();
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** Books the first quote and pays it: the confirmation screen. */
	static BookingConfirmationActivity confirmed() throws Exception {
		LiveQuotesActivity quotes = quotes(booking(), 1);
		row(quotes, 0).findViewById(R.id.price_layout).performClick();
		PaymentActivity payment = open(quotes, PaymentActivity.class);
		WebView web = (WebView) payment.findViewById(R.id.webView);
		// Calling the client with this URL acts out the payment page navigating to it, which the
		// screen treats as a paid booking.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "native://success");
		return open(payment, BookingConfirmationActivity.class);
	}

	@Test
	public void liveQuotesPollWithTheLastQuoteIdAndAppendUntilClosed() throws Exception {
		ActivityController<LiveQuotesActivity> screen = Robolectric.buildActivity(LiveQuotesActivity.class, booking()).setup();
		LiveQuotesActivity a = screen.get();
		TestServer.waitUntil(() -> a.quotes.size() == 1);
		assertEquals(View.GONE, a.findViewById(android.R.id.empty).getVisibility());
		assertEquals("Riverside Cars", text(row(a, 0).findViewById(R.id.tv_company)));
		// Five seconds of looper time lets the poll timer fire, and the next request returns one
		// more quote, which is appended after the first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		TestServer.waitUntil(() -> a.quotes.size() == 2);
		assertEquals("Northgate Minicabs", ((Quote) a.quotes.get(1)).getCompanyName());
		assertEquals(a.getString(R.string.contacting_cabs), text(a.findViewById(R.id.tv_please_wait)));
		assertNotNull(((ImageView) a.findViewById(R.id.iv_progress)).getDrawable());
		a.onBackPressed();
		// Back does not leave at once; it asks for confirmation, and only the positive button
		// finishes the screen.
		yes();
		assertTrue(a.isFinishing());
		screen.destroy();
		// Ten seconds of looper time plus a short real sleep give any poll still scheduled or in
		// flight a chance to land. The list must still hold two quotes, and no cabRunnable may
		// remain posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		Thread.sleep(500);
		ShadowLooper.idleMainLooper();
		assertEquals(2, a.quotes.size());
		assertFalse(a.cabHandler.hasCallbacks(a.cabRunnable));
	}

	@Test
	public void aQuoteIsPaidOnThePaymentPageAndTheJourneyConfirmed() throws Exception {
		LiveQuotesActivity quotes = quotes(booking(), 1);
		row(quotes, 0).findViewById(R.id.price_layout).performClick();
		// Picking a price closes the quotes screen, so returning from payment reopens it from a
		// new intent rather than resuming it.
		assertTrue(quotes.isFinishing());
		PaymentActivity payment = open(quotes, PaymentActivity.class);
		payment.onBackPressed();
		LiveQuotesActivity again = open(payment, LiveQuotesActivity.class);
		TestServer.waitUntil(() -> again.quotes.size() >= 2);
		Quote quote = (Quote) again.quotes.get(1);
		row(again, 1).findViewById(R.id.price_layout).performClick();
		payment = open(again, PaymentActivity.class);
		WebView web = (WebView) payment.findViewById(R.id.webView);
		String url = shadowOf(web).getLastLoadedUrl();
		// The payment page URL names the chosen quote, which ties the payment to the second quote
		// and not the first.
		assertTrue(url, url.contains("quoteId=" + quote.getQuoteId()));
		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		// The page the server actually serves contains the success link that is acted out next.
		assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("native://success"));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "native://success");
		Intent intent = started(payment, BookingConfirmationActivity.class);
		long id = intent.getLongExtra("EXTRAS_JOURNEY_ID", 0);
		BookingDao dao = new BookingDao(BririliaApplication.getDatabaseHelper());
		// Exactly one journey is saved for this user, so the earlier abandoned payment stored
		// nothing.
		assertEquals(1, dao.getJourneysForUser(new UserPreferences(payment).getUserId()).size());
		BookingConfirmationActivity confirmation = Robolectric.buildActivity(BookingConfirmationActivity.class, intent).setup().get();
		assertEquals("Northgate Minicabs", text(confirmation.findViewById(R.id.tv_company)));
		// The company phone comes from the booking details saved against the quote, found through
		// the journey's quote id.
		assertEquals("+442071230021", dao.getBookingDetails(dao.getJourney(id).getQuote().getQuoteId()).getPhone());
	}

	@Test
	public void theCancelLinkReturnsHome() throws Exception {
		LiveQuotesActivity quotes = quotes(booking(), 1);
		row(quotes, 0).findViewById(R.id.price_layout).performClick();
		PaymentActivity payment = open(quotes, PaymentActivity.class);
		WebView web = (WebView) payment.findViewById(R.id.webView);
		// The scheme is in capitals here, showing that the cancel link is matched regardless of
		// case.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "NATIVE://cancel");
		started(payment, HomeActivity.class);
		assertTrue(payment.isFinishing());
	}

	@Test
	public void theConfirmationShowsTheBookingAndCallsAndMailsTheCompany() throws Exception {
		BookingConfirmationActivity a = confirmed();
		assertEquals("Riverside Cars", text(a.findViewById(R.id.tv_company)));
		assertEquals("£15.00 (card)", text(a.findViewById(R.id.tv_price)));
		// Via rows are built into vias_holder. The first line of the first one is the via given in
		// booking(), lowercased.
		assertEquals("30 st mary axe", text(((ViewGroup) a.findViewById(R.id.vias_holder)).getChildAt(0).findViewById(R.id.tv_via)).split("\n")[0]);
		a.findViewById(R.id.email_layout).performClick();
		assertEquals("mailto:bookings@riverside-cars.example", shadowOf(a).getNextStartedActivity().getData().toString());
		a.findViewById(R.id.second_phone_layout).performClick();
		// Calling is gated by a confirmation dialog; the call intent is started only after yes().
		assertEquals("Do you want to call number +442071230012?", shadowOf(dialog()).getMessage().toString());
		yes();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+442071230012", call.getData().toString());
		// Back from the confirmation goes to the journeys list, not to the payment screen.
		a.onBackPressed();
		started(a, MyJourneysActivity.class);
	}

	@Test
	public void bookingDetailsFromMyJourneysCallAndRebook() throws Exception {
		BookingConfirmationActivity confirmation = confirmed();
		// The reference shown on the confirmation is the journey id, which the rebook intent must
		// carry back.
		long id = Long.parseLong(text(confirmation.findViewById(R.id.tv_reference)));
		confirmation.onBackPressed();
		MyJourneysActivity journeys = open(confirmation, MyJourneysActivity.class);
		ListView list = (ListView) journeys.findViewById(R.id.listView);
		shadowOf(list).performItemClick(0);
		BookingDetailsActivity a = open(journeys, BookingDetailsActivity.class);
		assertEquals("Riverside Cars", text(a.findViewById(R.id.tv_company)));
		assertEquals(View.GONE, a.findViewById(R.id.label).getVisibility());
		a.findViewById(R.id.phone_layout).performClick();
		yes();
		assertEquals("tel:+442071230011", shadowOf(a).getNextStartedActivity().getData().toString());
		a.findViewById(R.id.rate_journey_layout).performClick();
		// The pickup time set by booking() has not passed yet, so rating is refused with this
		// message.
		assertEquals("ratings are allowed only after the pickup time has passed.", shadowOf(dialog()).getMessage().toString());
		a.findViewById(R.id.btn_get_quotes).performClick();
		Intent rebook = started(a, BookMinicabActivity.class);
		assertEquals(id, rebook.getLongExtra("EXTRAS_JOURNEY_ID", 0));
		assertTrue(a.isFinishing());
		BookMinicabActivity form = Robolectric.buildActivity(BookMinicabActivity.class, rebook).setup().get();
		// The rebooked form starts with the same pickup text the confirmation showed.
		assertEquals(text(confirmation.findViewById(R.id.tv_from)), text(form.findViewById(R.id.et_from)));
	}

	@Test
	public void tappingAQuoteRowOpensTheCompanyReviews() throws Exception {
		LiveQuotesActivity a = quotes(booking(), 1);
		ListView list = (ListView) a.findViewById(R.id.listView);
		// A tap on the row itself, rather than on its price, opens the company's reviews, passing
		// the whole quote as an extra.
		list.performItemClick(row(a, 0), 0, 0);
		assertEquals("11", ((Quote) started(a, ReviewRatingsActivity.class).getSerializableExtra("EXTRAS_QUOTE")).getCompanyId());
	}

	@Test
	public void aQuoteRowMarksAMovedPickupTimeAndHidesABlankComment() {
		ArrayList quotes = new ArrayList();
		quotes.add(quote("2030-01-02 10:00", " ", "0"));
		quotes.add(quote("2030-01-02 10:15", "Meet and greet", "4"));
		QuoteAdapter adapter = new QuoteAdapter(RuntimeEnvironment.getApplication(), quotes);
		// Each row compares its quote's countertime with the request's pickup time; only a
		// different time is drawn in red.
		adapter.setBookingRequest(request("2030-01-02 10:00"));
		View same = adapter.getView(0, null, null), moved = adapter.getView(1, null, null);
		assertEquals(0xff464646, ((TextView) same.findViewById(R.id.tv_pickup_time)).getCurrentTextColor());
		assertEquals(0xffff0000, ((TextView) moved.findViewById(R.id.tv_pickup_time)).getCurrentTextColor());
		assertEquals(View.GONE, same.findViewById(R.id.tv_company_comment).getVisibility());
		assertEquals(View.VISIBLE, moved.findViewById(R.id.tv_company_comment).getVisibility());
		// A ratings count of "0" shows nothing, while "4" is shown in brackets.
		assertEquals("", text(same.findViewById(R.id.tv_review_count)));
		assertEquals("(4)", text(moved.findViewById(R.id.tv_review_count)));
		assertEquals("£9.50", text(same.findViewById(R.id.tv_price)));
	}

	@Test
	public void aFailedPollShowsTheErrorAndPollsAgain() throws Exception {
		Intent intent = booking();
		((BookingResponse) intent.getParcelableExtra("EXTRAS_BOOKING_RESPONSE")).setBookingId("1");
		LiveQuotesActivity a = Robolectric.buildActivity(LiveQuotesActivity.class, intent).setup().get();
		TestServer.waitUntil(() -> errors() == 1);
		// The error does not stop polling; the next timer tick fires another request and shows a
		// second dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		TestServer.waitUntil(() -> errors() == 2);
		// An empty Quotes answer passed to the error path leaves the list empty and shows the
		// empty view.
		new LiveQuotesCallback(a).onError(new Quotes());
		assertEquals(View.VISIBLE, a.findViewById(android.R.id.empty).getVisibility());
		assertEquals(0, a.quotes.size());
	}

	/** A paid journey hides its blank contact rows and may be rated once its pickup time has passed. */
	@Test
	public void theJourneyStatusDecidesTheRatingRows() {
		BookingDao dao = new BookingDao(BririliaApplication.getDatabaseHelper());
		// The pickup time is set an hour in the past, so the journey may already be rated.
		String at = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() - 3600000L));
		BookingRequest request = request(at);
		request.setBookingId(next++);
		Quote quote = quote(at, "", "0");
		dao.saveJourney(request, 7, quote, false);
		FullBookingDetails details = new FullBookingDetails();
		details.setPhone("+442070000001");
		details.setPhone2("");
		// A blank phone2 and a whitespace-only email both count as absent, so their rows are
		// hidden.
		details.setEmail(" ");
		details.setMethod("cash");
		dao.updateBookingDetails(quote.getQuoteId(), request.getBookingId(), details);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingDetailsActivity.class).putExtra("EXTRAS_JOURNEY_ID", request.getBookingId());
		BookingDetailsActivity a = Robolectric.buildActivity(BookingDetailsActivity.class, intent).setup().get();
		assertEquals(View.GONE, a.findViewById(R.id.second_phone_layout).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.email_layout).getVisibility());
		// With no rating stored for this journey, the row for viewing one stays hidden.
		assertEquals(View.GONE, a.findViewById(R.id.rate_view_journey_layout).getVisibility());
		a.findViewById(R.id.rate_journey_layout).performClick();
		// Rating opens its screen for a result, keyed by the booking id the journey was saved
		// under.
		Intent rate = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(RateJourneyActivity.class.getName(), rate.getComponent().getClassName());
		assertEquals(request.getBookingId(), rate.getLongExtra("EXTRAS_BOOKING_ID", 0));
	}
}
