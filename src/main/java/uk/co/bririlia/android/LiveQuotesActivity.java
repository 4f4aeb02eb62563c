/*
 * Polls the server for quotes on one booking and lists them while it waits. The booking request,
 * the booking response and the flight flag come from the launching intent and are passed to the
 * adapter. onCreate starts three Handler loops: the cab animation, the search animation and a
 * refresh timer set by the booking's poll frequency. It then sends the first quote request. Each
 * request sends the id of the last quote held, and requesting stays true until onPollFinished
 * clears it. onDestroy cancels the latest request and removes all three runnables, so none fire
 * after the screen is gone.
 */
package uk.co.bririlia.android;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.bridatro.data.core.DataFormat;
import com.bridatro.data.format.JsonParser;
import com.bridatro.http.HttpMethod;
import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.adapters.QuoteAdapter;
import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.BririliaTextView;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.params.BookingsQuotesParams;
import uk.co.bririlia.android.generated.parser.QuotesParser;
import uk.co.bririlia.android.generated.slots.BookingsQuotesSlot;
import uk.co.bririlia.android.models.BookingRequest;
import uk.co.bririlia.android.models.BookingResponse;
import uk.co.bririlia.android.models.Quote;
import uk.co.bririlia.android.util.ApiEndpoints;

public class LiveQuotesActivity extends BririliaActivity {

    private ListView quotesList;
    ImageView quotingImage, progressImage;
    BririliaTextView waitText;
    TextView noQuotesView;
    /**
     * Kept in arrival order, and shared with the adapter, so requestQuotes can treat the last
     * element as the newest quote.
     */
    ArrayList quotes = new ArrayList();
    Handler cabHandler, refreshHandler, searchHandler;
    Runnable cabRunnable, refreshRunnable, searchRunnable;
    QuoteAdapter adapter;
    private BookingDao bookingDao;
    BookingResponse bookingResponse;
    /**
     * Set when a request is built and cleared by onPollFinished, so it shows whether a poll is
     * still in progress.
     */
    boolean requesting = false;
    private BookingRequest bookingRequest;
    private boolean flight = false;
    /**
     * Animation frame counters, set back to zero by resetCabFrame and resetSearchFrame.
     */
    int cabFrame = 0;
    int searchFrame = 0;
    private UserPreferences preferences;

    /**
     * Left empty, so a session becoming ready does not trigger a poll on this screen.
     */
    @Override
    public final void onSessionReady() {
    }

    /**
     * Builds a get-quotes request for the current booking in quotesSlot, so onDestroy can cancel
     * it; each call replaces the previous reference.
     */
    final void requestQuotes() {
        requesting = true;
        quotesSlot = new BookingsQuotesSlot(DataFormat.JSON, this);
        quotesSlot.addUrl("default", ApiEndpoints.getBookingUrl() + "get-quotes");
        quotesSlot.useUrl("default");
        quotesSlot.setParser(new QuotesParser());
        quotesSlot.setMethod(HttpMethod.POST);
        quotesSlot.setRequestParser(new JsonParser());
        quotesSlot.setErrorParser(new ResponseErrorParser());
        BookingsQuotesParams params = new BookingsQuotesParams();
        // The booking id arrives as a string and must be numeric, or parseInt throws
        // NumberFormatException.
        params.setBookingId(Integer.parseInt(bookingResponse.getBookingId()));
        // Nothing is sent as the last quote on the first request; after that, the id of the final
        // element is sent, for example the id of the third quote once three are listed.
        if (quotes.size() > 0) {
            params.setLastQuoteId(((Quote) quotes.get(quotes.size() - 1)).getQuoteId());
        }
        params.setSessionId(preferences.getSessionId());
        // Validation runs before the params are attached and sent.
        params.validate();
        quotesSlot.setParams(params);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // The callback is attached only when connected; offline, requesting stays true.
        if (isConnected)
            quotesSlot.execute(new LiveQuotesCallback(LiveQuotesActivity.this));
    }

    @Override
    public void onBackPressed() {
        // Back does not leave straight away; the user must confirm, and LiveQuotesExitListener
        // handles the OK button.
        AlertDialog.Builder confirmExitDialog = new AlertDialog.Builder(LiveQuotesActivity.this);
        confirmExitDialog.setTitle(R.string.app_name);
        confirmExitDialog.setMessage("do you want to cancel your current booking?");
        confirmExitDialog.setPositiveButton(getString(R.string.ok), new LiveQuotesExitListener(LiveQuotesActivity.this));
        confirmExitDialog.setNegativeButton(getString(R.string.cancel), null);
        if (!isFinishing())
            confirmExitDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_quotes);
        setHtmlTitle(getString(R.string.live_quotes));

        preferences = new UserPreferences(this);
        bookingDao = new BookingDao(BririliaApplication.getDatabaseHelper());
        // getExtras() is used without a null check, so this screen must be started with an intent
        // that carries all three extras.
        bookingRequest = (BookingRequest) getIntent().getExtras().getSerializable("EXTRAS_BOOKING");
        bookingResponse = getIntent().getExtras().getParcelable("EXTRAS_BOOKING_RESPONSE");
        flight = getIntent().getExtras().getBoolean("EXTRAS_FLIGHT");

        progressImage = (ImageView) findViewById(R.id.iv_progress);
        cabHandler = new Handler();
        cabRunnable = new LiveQuotesCabAnimationRunnable(this);
        // Posting with no delay runs the first animation frame on the next pass of the main loop.
        cabHandler.post(cabRunnable);

        quotesList = (ListView) findViewById(R.id.listView);
        quotingImage = (ImageView) findViewById(R.id.iv_quoting);
        waitText = (BririliaTextView) findViewById(R.id.tv_please_wait);
        waitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        noQuotesView = (TextView) findViewById(android.R.id.empty);
        quotesList.setEmptyView(noQuotesView);
        adapter = new QuoteAdapter(this, quotes);
        adapter.setBookingRequest(bookingRequest);
        adapter.setBookingService(bookingDao);
        adapter.setUserId(preferences.getUserId());
        adapter.setFlight(flight);
        adapter.setBookingResponse(bookingResponse);
        quotesList.setAdapter(adapter);
        quotesList.setOnItemClickListener(new LiveQuotesItemClickListener(this));

        refreshHandler = new Handler();
        refreshRunnable = new LiveQuotesRefreshRunnable(this);
        // The poll frequency is in seconds; for example, 5 gives a first refresh after 5000 ms.
        refreshHandler.postDelayed(refreshRunnable, bookingResponse.getPollFrequency() * 1000);

        searchHandler = new Handler();
        searchRunnable = new LiveQuotesSearchAnimationRunnable(this);
        searchHandler.post(searchRunnable);

        // Must run before onDestroy can be called, because onDestroy calls cancel on quotesSlot
        // with no null check.
        requestQuotes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the request quotesSlot points to now, which is the most recent one, because
        // each call to requestQuotes replaces it.
        quotesSlot.cancel();
        refreshHandler.removeCallbacks(refreshRunnable);
        searchHandler.removeCallbacks(searchRunnable);
        cabHandler.removeCallbacks(cabRunnable);
    }

    /**
     * Static helpers that take the activity as an argument, so the animation runnables can reset
     * the frame counters.
     */
    static void resetCabFrame(LiveQuotesActivity activity) {
        activity.cabFrame = 0;
    }

    static void resetSearchFrame(LiveQuotesActivity activity) {
        activity.searchFrame = 0;
    }

    final void onPollFinished() {
        requesting = false;
    }


    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's home button asks for the same confirmation as the back key.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Holds the most recent quote request, which requestQuotes assigns and onDestroy cancels.
     */
    BookingsQuotesSlot quotesSlot;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

}
