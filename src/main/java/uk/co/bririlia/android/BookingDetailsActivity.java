/*
 * Shows a stored journey's details with actions to rate it, view its rating, rebook, call, email
 * and see its via stops. The journey id comes from the saved state when present, otherwise from
 * the launching intent, and onSaveInstanceState writes it back under the same key. After loading
 * the journey, vias and booking details through BookingDao, onCreate shows or hides the two rating
 * rows based on isActive and isRated. onRestart and onActivityResult apply those visibility rules
 * again when the user returns to this screen. showRatingNotAllowedDialog is static and takes the
 * activity as a parameter.
 */
package uk.co.bririlia.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.models.BookingDetails;
import uk.co.bririlia.android.models.FullBookingDetails;
import uk.co.bririlia.android.models.Rating;

public class BookingDetailsActivity
        extends
        BririliaActivity
{

    private Button getQuotesButton;
    private RelativeLayout rateJourneyLayout;
    private RelativeLayout rateViewJourneyLayout;
    private LinearLayout emailLayout;

    private TextView labelView;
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

    private BookingDao bookingRepository;
    private ArrayList vias = new ArrayList();

    private RatingBar ratingBar;
    private Rating rating;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_details);

        // Saved state wins over the intent, so a recreated activity reloads the id stored by
        // onSaveInstanceState. Bundle.getLong returns 0 when the key is missing.
        long journeyId;
        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRAS_JOURNEY_ID"))
        {
            journeyId = savedInstanceState.getLong("EXTRAS_JOURNEY_ID");
        }
        else
        {
            Bundle extras = getIntent().getExtras();
            journeyId = extras.getLong("EXTRAS_JOURNEY_ID");
        }
        bookingRepository = new BookingDao(BririliaApplication.getDatabaseHelper());
        booking = bookingRepository.getJourney(journeyId);
        vias = bookingRepository.getVias(journeyId);

        // The booking details are keyed by the quote id of the loaded journey, so this read must
        // come after getJourney.
        details = this.bookingRepository.getBookingDetails(booking.getQuote().getQuoteId());

        phoneLayout = (LinearLayout) findViewById(R.id.phone_layout);
        secondPhoneLayout = (LinearLayout) findViewById(R.id.second_phone_layout);
        timeReturnLayout = (LinearLayout) findViewById(R.id.time_return_layout);
        returnTimeView = (TextView) findViewById(R.id.tv_return_time);

        rateJourneyLayout = (RelativeLayout) findViewById(R.id.rate_journey_layout);
        rateViewJourneyLayout = (RelativeLayout) findViewById(R.id.rate_view_journey_layout);

        viasHolder = (LinearLayout) findViewById(R.id.vias_holder);

        referenceView = (TextView) findViewById(R.id.tv_reference);
        emailLayout = (LinearLayout) findViewById(R.id.email_layout);

        ratingBar = (RatingBar) findViewById(R.id.rating_view_Bar1);

        // Inactive bookings lose the rate row; active ones keep whatever visibility the layout
        // gives it.
        if (!booking.isActive())
        {
            rateJourneyLayout.setVisibility(View.GONE);
        }

        // Rated bookings show the view-rating row. The rating is fetched by getJourneyId(), and
        // a null result leaves the bar at its layout value.
        if (booking.isRated())
        {
            rateViewJourneyLayout.setVisibility(View.VISIBLE);
            rating = bookingRepository.getRating(booking.getJourneyId());
            if (rating != null)
            {
                ratingBar.setRating(rating.getAverageRating());
            }
        }

        // All these listeners get this activity, and the rate and view-rate rows are wired even
        // when they are hidden.
        emailLayout.setOnClickListener(new ConfirmationEmailClickListener(this));
        rateJourneyLayout.setOnClickListener(new BookingDetailsRateClickListener(this));
        rateViewJourneyLayout.setOnClickListener(new BookingDetailsViewRateClickListener(this));
        getQuotesButton = (Button) findViewById(R.id.btn_get_quotes);
        getQuotesButton.setOnClickListener(new RebookClickListener(this));

        fromView = (TextView) findViewById(R.id.tv_from);
        toView = (TextView) findViewById(R.id.tv_to);
        priceView = (TextView) findViewById(R.id.tv_price);
        companyView = (TextView) findViewById(R.id.tv_company);
        pickupTimeView = (TextView) findViewById(R.id.tv_pickup_time);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        secondPhoneView = (TextView) findViewById(R.id.tv_second_phone);
        emailView = (TextView) findViewById(R.id.tv_email);

        setHtmlTitle("booking details");
        // onSaveInstanceState stores this same getJourneyId() value as the journey id.
        referenceView.setText(booking.getJourneyId() + "");

        labelView = (TextView) findViewById(R.id.label);
        // This activity shares activity_booking_details with the confirmation screen, which never
        // touches this label; here it is removed with GONE.
        labelView.setVisibility(View.GONE);

        fromView.setText(Html.fromHtml(booking.getPickupAddress().toHtmlCompact()));
        toView.setText(Html.fromHtml(booking.getDropAddress().toHtmlCompact()));
        priceView.setText("£" + booking.getPrice() + " (" + details.getMethod() + ")");
        companyView.setText(booking.getCompanyName());

        // returnAt carries the return time; empty or "0" means no return journey, and the
        // row then keeps its layout visibility.
        if (booking.getReturnAt() != null && !booking.getReturnAt().equalsIgnoreCase("")
                && !booking.getReturnAt().equalsIgnoreCase("0"))
        {
            timeReturnLayout.setVisibility(View.VISIBLE);
        }

        // The pickup time is the quote's departure millis, shown through formatRelativeDate, as on
        // the confirmation screen.
        long pickupTime = booking.getQuote().getDepartureMillis();
        pickupTimeView.setText(formatRelativeDate(pickupTime));

        // returnAt is parsed as a long, so it must hold only digits.
        returnTimeView.setText(formatRelativeDate(Long.parseLong(booking.getReturnAt())));

        phoneView.setText(details.getPhone());
        // The first number's row is built with true; unlike the confirmation screen, this one uses
        // CallNumberClickListener.
        phoneLayout.setOnClickListener(createCallListener(true));
        String secondPhone = details.getPhone2();

        // A null or empty second number hides its row, and no listener is attached to it.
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

        // Null or whitespace-only emails hide the row, although its listener was attached above.
        if (details.getEmail() == null || details.getEmail().trim().equals(""))
        {
            emailLayout.setVisibility(View.GONE);
        }

        // Via rows are added only when getVias returned at least one address.
        if (vias.size() > 0)
        {
            addViaViews();
        }
    }

    /**
     * Builds a CallNumberClickListener for this activity and passes phone1 through unchanged.
     */
    private View.OnClickListener createCallListener(final boolean phone1)
    {
        return new CallNumberClickListener(this, phone1);
    }

    /**
     * Add the views for any via locations to the screen
     */
    private void addViaViews()
    {
        // Each via address gets its own inflated via_layout row, labelled "via" and showing
        // compact HTML, added to viasHolder in list order.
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

    /**
     * Tells the user that a journey can only be rated once its pickup time has passed
     */
    static void showRatingNotAllowedDialog(BookingDetailsActivity activity)
    {
        // The dialog is built on the given activity and shown only while that activity is not
        // finishing, so it is never attached to a window that is closing.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.app_name);
        builder.setMessage("ratings are allowed only after the pickup time has passed.");
        // A null listener means the ok button just closes the dialog.
        builder.setPositiveButton("ok", null);
        if (!activity.isFinishing())
        {
            builder.show();
        }
    }

    @Override
    public final void onSessionReady()
    {
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK swaps the rate row for the view-rating row; other result
        // codes leave both rows as they were. The booking is not reloaded, so its isRated value
        // stays as first loaded.
        if (resultCode == RESULT_OK)
        {
            rateJourneyLayout.setVisibility(View.GONE);
            rateViewJourneyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // The restore path in onCreate reads this value as the journey id, so getJourneyId() must
        // return the id that getJourney accepts.
        outState.putLong("EXTRAS_JOURNEY_ID", booking.getJourneyId());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed()
    {
        // Only calls the default Back behaviour; unlike the confirmation screen, it does not
        // redirect.
        super.onBackPressed();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Reuses the booking loaded in onCreate. It only ever hides the rate row and shows the
        // view row, never the reverse, so the state set by onActivityResult is kept.
        if (!booking.isActive())
        {
            rateJourneyLayout.setVisibility(View.GONE);
        }
        if (booking.isRated())
        {
            rateViewJourneyLayout.setVisibility(View.VISIBLE);
        }
    }
}
