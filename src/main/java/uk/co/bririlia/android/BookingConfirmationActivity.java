/*
 * Shows a read-only summary of one stored journey, looked up by the EXTRAS_JOURNEY_ID extra.
 * onCreate loads the journey, its via addresses and its booking details from a BookingDao, then
 * fills in the addresses, price, company, times, phone numbers and email. Rows with no data are
 * hidden. The rating row and the get-quotes button are always hidden on this screen. Both Back and
 * the home action go to MyJourneysActivity with FLAG_ACTIVITY_CLEAR_TOP and finish this screen.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.models.BookingDetails;
import uk.co.bririlia.android.models.FullBookingDetails;

public class BookingConfirmationActivity
        extends
        BririliaActivity
{

    private Button getQuotesButton;
    private RelativeLayout rateJourneyLayout;
    private LinearLayout emailLayout;

    private TextView fromView;
    private TextView toView;
    private TextView priceView;
    private TextView companyView;
    private TextView pickupTimeView;
    private TextView returnTimeView;
    private TextView referenceView;

    private TextView phoneView;
    private TextView secondPhoneView;
    private TextView emailView;

    private LinearLayout phoneLayout;
    private LinearLayout secondPhoneLayout;
    private LinearLayout timeReturnLayout;

    private LinearLayout viasHolder;

    FullBookingDetails details;
    BookingDetails booking;

    /**
     * Defaults to 0 and is replaced in onCreate by the extra; Bundle.getLong also returns 0 when
     * that key is missing.
     */
    private long journeyId = 0;
    private BookingDao bookingRepository;
    /**
     * A raw list, filled from getVias and cast to a list of Address only inside addViaViews.
     */
    private ArrayList vias = new ArrayList();

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_details);

        Bundle extras = getIntent().getExtras();
        this.journeyId = extras.getLong("EXTRAS_JOURNEY_ID");

        // The DAO wraps the application's shared database helper. getBookingDetails must run after
        // getJourney, because its key comes from the quote of the loaded booking.
        this.bookingRepository = new BookingDao(BririliaApplication.getDatabaseHelper());
        booking = this.bookingRepository.getJourney(journeyId);
        vias = this.bookingRepository.getVias(journeyId);

        details = this.bookingRepository.getBookingDetails(booking.getQuote().getQuoteId());

        viasHolder = (LinearLayout) findViewById(R.id.vias_holder);
        timeReturnLayout = (LinearLayout) findViewById(R.id.time_return_layout);
        returnTimeView = (TextView) findViewById(R.id.tv_return_time);

        rateJourneyLayout = (RelativeLayout) findViewById(R.id.rate_journey_layout);
        // Rating and re-quoting are not offered here. Both controls use GONE, so they also take up
        // no space in the layout.
        rateJourneyLayout.setVisibility(View.GONE);

        emailLayout = (LinearLayout) findViewById(R.id.email_layout);

        getQuotesButton = (Button) findViewById(R.id.btn_get_quotes);
        getQuotesButton.setVisibility(View.GONE);

        referenceView = (TextView) findViewById(R.id.tv_reference);
        // BookingDetailsActivity saves this same getJourneyId() value as the journey id.
        referenceView.setText(booking.getJourneyId() + "");

        setHtmlTitle("booking confirmation");

        fromView = (TextView) findViewById(R.id.tv_from);
        toView = (TextView) findViewById(R.id.tv_to);
        priceView = (TextView) findViewById(R.id.tv_price);
        companyView = (TextView) findViewById(R.id.tv_company);
        pickupTimeView = (TextView) findViewById(R.id.tv_pickup_time);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        secondPhoneView = (TextView) findViewById(R.id.tv_second_phone);
        emailView = (TextView) findViewById(R.id.tv_email);

        fromView.setText(Html.fromHtml(booking.getPickupAddress().toHtmlCompact()));
        toView.setText(Html.fromHtml(booking.getDropAddress().toHtmlCompact()));
        // The result is the plain concatenation "£" + price + " (" + method + ")". For example,
        // 12.5 and "cash" give "£12.5 (cash)".
        priceView.setText("£" + booking.getPrice() + " (" + details.getMethod() + ")");
        companyView.setText(booking.getCompanyName());

        emailLayout.setOnClickListener(new ConfirmationEmailClickListener(this));
        phoneView.setText(details.getPhone());

        phoneLayout = (LinearLayout) findViewById(R.id.phone_layout);
        secondPhoneLayout = (LinearLayout) findViewById(R.id.second_phone_layout);

        // returnAt carries the return time; empty or "0" means no return journey, and the
        // row then keeps its layout visibility.
        if (booking.getReturnAt() != null && !booking.getReturnAt().equalsIgnoreCase("")
                && !booking.getReturnAt().equalsIgnoreCase("0"))
        {
            timeReturnLayout.setVisibility(View.VISIBLE);
        }

        // The pickup time comes from the quote's departure millis, not from the booking itself,
        // and is shown through formatRelativeDate.
        long pickupTime = booking.getQuote().getDepartureMillis();
        pickupTimeView.setText(formatRelativeDate(pickupTime));

        // returnAt is parsed as a long, so it must hold only digits.
        returnTimeView.setText(formatRelativeDate(Long.parseLong(booking.getReturnAt())));

        phoneView.setText(details.getPhone());
        // true marks the first phone row; the second phone row below is built with false.
        phoneLayout.setOnClickListener(createCallListener(true));
        String secondPhone = details.getPhone2();

        // A null or empty second number hides its row entirely, and in that case no listener is
        // attached to it.
        if (secondPhone == null || secondPhone.equals(""))
        {
            secondPhoneLayout.setVisibility(View.GONE);
        }
        else
        {
            secondPhoneView.setText(secondPhone);
            secondPhoneLayout.setOnClickListener(createCallListener(false));
        }

        emailView.setText(details.getEmail());

        // Null or whitespace-only emails hide the row. The listener attached earlier stays set,
        // but a GONE view cannot be tapped.
        if (details.getEmail() == null || details.getEmail().trim().equals(""))
        {
            emailLayout.setVisibility(View.GONE);
        }

        // Via rows are built only when the DAO returned at least one address.
        if (vias.size() > 0)
        {
            addViaViews();
        }
    }

    /**
     * Builds a CallConfirmListener for either phone row and passes first through unchanged.
     */
    private View.OnClickListener createCallListener(final boolean first)
    {
        return new CallConfirmListener(this, first);
    }

    /**
     * Add the views for any via locations to the screen
     */
    private void addViaViews()
    {
        // Each via gets its own inflated via_layout row, labelled "via" and showing the address as
        // compact HTML, added to viasHolder in list order. Because the row is inflated with a null
        // parent, its layout params come from addView's defaults.
        LayoutInflater inflater = getLayoutInflater();
        for (Address via : (ArrayList<Address>) vias)
        {
            LinearLayout viaLayout = (LinearLayout) inflater
                    .inflate(R.layout.via_layout, null);

            TextView label = (TextView) viaLayout.findViewById(R.id.label_via);
            TextView text = (TextView) viaLayout.findViewById(R.id.tv_via);

            label.setText("via");
            text.setText(Html.fromHtml(via.toHtmlCompact()));

            viasHolder.addView(viaLayout);
        }
    }

    @Override
    public final void onSessionReady()
    {
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item)
    {
        // Only the home (up) item is handled. Every item returns true whether or not it was
        // handled, so no selection is passed on.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed()
    {
        // CLEAR_TOP brings an existing MyJourneysActivity to the front and removes the activities
        // above it in the task. finish then also ends this screen in case it was not cleared.
        Intent intent = new Intent(this, MyJourneysActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
