/*
 * Hosts the payment web page for a booking inside a WebView, and sends the user back to the live
 * quotes screen on Back or Home. onCreate reads the booking id, quote server id, booking request
 * and response, and flight flag from the intent. It then looks up the quote locally, fills the
 * payment URL template and shows a progress dialog while the page loads. fetchFullDetails posts
 * the quote id and session id to the full-quote-details endpoint, with results going to
 * PaymentBookingCallback. The booking request, response and flight flag are carried back so
 * LiveQuotesActivity is reopened with the same data.
 */
package uk.co.bririlia.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bridatro.data.core.DataFormat;
import com.bridatro.http.HttpMethod;
import com.bridatro.data.format.JsonParser;
import com.bridatro.bririlia.R;

import java.io.Serializable;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.parser.FullBookingDetailsParser;
import uk.co.bririlia.android.generated.params.FullDetailsParams;
import uk.co.bririlia.android.generated.slots.FullDetailsSlot;
import uk.co.bririlia.android.models.BookingRequest;
import uk.co.bririlia.android.models.BookingResponse;
import uk.co.bririlia.android.models.FullBookingDetails;
import uk.co.bririlia.android.models.Quote;
import uk.co.bririlia.android.util.ApiEndpoints;

public class PaymentActivity extends BririliaActivity {

    private WebView webView;

    /**
     * Loaded in onCreate by server id. fetchFullDetails dereferences it, so it needs a non-null
     * quote and must run after onCreate.
     */
    private Quote quote;
    String quoteServerId;
    long bookingId;

    private BookingRequest bookingRequest;
    private BookingResponse bookingResponse;

    ProgressDialog progressDialog;
    BookingDao database;
    private UserPreferences session;

    /**
     * Filled by String.format with bookingId, quote server id and session id, in that order. For
     * example, bookingId 42 and quote "Q7" give "bookingId=42&quoteId=Q7&sessionId=…".
     */
    private String paymentUrlTemplate = ApiEndpoints.getPaymentUrl() + "payment?bookingId=%s&quoteId=%s&sessionId=%s";

    // Booking details
    FullBookingDetails bookingDetails;
    /**
     * Read from the intent and passed unchanged back to LiveQuotesActivity.
     */
    private boolean flight = false;

    /**
     * Builds a POST request with a JSON request body and the shared error parser. It runs
     * asynchronously, and its outcome is delivered to PaymentBookingCallback rather than returned.
     */
    protected final void fetchFullDetails() {

        FullDetailsSlot request = new FullDetailsSlot(DataFormat.JSON, this);
        // The URL is registered under the key "default" and then selected by that key. Both calls
        // are needed before execute.
        request.addUrl("default", ApiEndpoints.getBookingUrl() + "full-quote-details");
        request.useUrl("default");
        request.setParser(new FullBookingDetailsParser());

        FullDetailsParams params = new FullDetailsParams();
        params.setQuoteId(quote.getQuoteId());
        params.setSessionId(session.getSessionId());

        request.setMethod(HttpMethod.POST);
        request.setErrorParser(new ResponseErrorParser());
        request.setRequestParser(new JsonParser());
        request.setParams(params);
        request.execute(new PaymentBookingCallback(this));
    }

    @Override
    protected final void onHomeSelected() {
        // Return to Live Quotes screen
        Intent intent = new Intent(PaymentActivity.this, LiveQuotesActivity.class);
        // The cast selects the Serializable overload of putExtra, matching getSerializable in
        // onCreate. The response on the next line is read back with getParcelable.
        intent.putExtra("EXTRAS_BOOKING", (Serializable) bookingRequest);
        intent.putExtra("EXTRAS_BOOKING_RESPONSE", bookingResponse);
        intent.putExtra("EXTRAS_FLIGHT", flight);
        startActivity(intent);
        finish();
    }


    @Override
    public final void onSessionReady() {
        // Do nothing
    }

    @Override
    public void onBackPressed() {
        // Back and Home take the same route, so the screen is never just popped off the stack.
        onHomeSelected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        setHtmlTitle("payment");

        session = new UserPreferences(this);
        database = new BookingDao(BririliaApplication.getDatabaseHelper());

        // getExtras() must be non-null. All five values are read from the same extras bundle.
        bookingId = getIntent().getExtras().getLong("EXTRAS_BOOKING_ID");
        quoteServerId = getIntent().getExtras().getString("EXTRAS_QUOTE_SERVER_ID");
        bookingRequest = (BookingRequest) getIntent().getExtras().getSerializable("EXTRAS_BOOKING");
        bookingResponse = getIntent().getExtras().getParcelable("EXTRAS_BOOKING_RESPONSE");
        flight = getIntent().getExtras().getBoolean("EXTRAS_FLIGHT");

        // A server id with no matching stored quote leaves quote null, which fetchFullDetails then
        // dereferences.
        quote = database.getQuoteByServerId(quoteServerId);

        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Page navigation callbacks go to PaymentWebViewClient, which receives this activity.
        webView.setWebViewClient(new PaymentWebViewClient(this));

        // Load payment URL
        String paymentUrl = String.format(paymentUrlTemplate, bookingId, quoteServerId, session.getSessionId());
        // A plain WebChromeClient is attached before loadUrl, so the page's browser-chrome events
        // such as JavaScript dialogs have a handler.
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(paymentUrl);

        // Indeterminate and package-visible, so other classes in this package can dismiss it once
        // loading ends.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading), true);
    }
}
