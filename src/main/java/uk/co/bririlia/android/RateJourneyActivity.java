/*
 * Collects a rating for a past journey: three star bars, a required comment and a submit button.
 * The form is posted with the session id to the booking rate endpoint. onCreate loads the
 * journey's quote from the local database by booking id and shows its company logo. submitRating
 * rejects a blank comment with a dialog. Otherwise it copies the bar values into a Rating model
 * and the request params, shows a progress dialog, and executes the request with
 * RateJourneyCallback. onSessionReady also calls submitRating, so whenever the base activity
 * signals a ready session, the current form is submitted.
 */
package uk.co.bririlia.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bridatro.data.core.DataFormat;
import com.bridatro.http.HttpMethod;
import com.bridatro.data.format.JsonParser;
import com.bridatro.bririlia.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.parser.RateJourneyParser;
import uk.co.bririlia.android.generated.params.RateJourneyParams;
import uk.co.bririlia.android.generated.slots.RateJourneySlot;
import uk.co.bririlia.android.models.Quote;
import uk.co.bririlia.android.models.Rating;
import uk.co.bririlia.android.util.ApiEndpoints;
import uk.co.bririlia.android.util.ImageConfigFactory;

public class RateJourneyActivity extends BririliaActivity {

    /**
     * Stays 0 until onCreate reads the EXTRAS_BOOKING_ID extra.
     */
    long bookingId = 0;
    Rating rating;
    BookingDao database;
    ProgressDialog progressDialog;
    private UserPreferences session;
    private Button rateButton;
    private EditText commentsView;
    /**
     * Whole-star scores, filled from the bars only when a rating is submitted.
     */
    private int cleanlinessScore = 0, friendlinessScore = 0, punctualityScore = 0;
    private RatingBar cleanlinessBar, friendlinessBar, punctualityBar;
    private ImageView logoView;

    /**
     * Each bar gets its own listener instance, built around this activity.
     */
    private RatingBar.OnRatingBarChangeListener createRatingListener() {
        return new RateJourneyRatingListener(this);
    }

    /**
     * Package-visible, so the submit listener and onSessionReady can both trigger it.
     */
    final void submitRating() {

        // Check for comment
        if (commentsView.getText().toString().trim().equals("")) {
            // A comment that is blank after trimming, such as three spaces, counts as empty: only
            // this dialog is shown and nothing is sent.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.comment_needed);
            // With a null listener, Retry just closes the dialog and leaves the form as it was.
            builder.setPositiveButton(R.string.retry, null);
            if (!isFinishing()) {
                builder.show();
            }
        } else {
            // Gather data and send rating
            cleanlinessScore = (int) cleanlinessBar.getRating();
            // The cast truncates, so a bar showing 3.5 stars gives 3.
            punctualityScore = (int) punctualityBar.getRating();
            friendlinessScore = (int) friendlinessBar.getRating();

            rating = new Rating();
            rating.setPunctuality(punctualityScore);
            // Cleanliness is sent as the vehicle score and friendliness as the service score. The
            // params below use the same mapping.
            rating.setVehicle(cleanlinessScore);
            rating.setService(friendlinessScore);
            // The comment is sent untrimmed; trimming is used only for the emptiness check.
            rating.setComments(commentsView.getText().toString());

            // Show loading
            progressDialog = ProgressDialog.show(this, null, getString(R.string.sending), true);

            // Send rating
            RateJourneySlot request = new RateJourneySlot(DataFormat.JSON, this);
            // Registered under the key "default" and selected by that key, as with the other
            // request slots.
            request.addUrl("default", ApiEndpoints.getBookingUrl() + "rate");
            request.useUrl("default");
            request.setParser(new RateJourneyParser());
            request.setMethod(HttpMethod.POST);
            request.setRequestParser(new JsonParser());
            request.setErrorParser(new ResponseErrorParser());

            RateJourneyParams params = new RateJourneyParams();
            // The long is turned into a string by concatenation, so 42 becomes "42".
            params.setBookingId(bookingId + "");
            params.setVehicle(cleanlinessScore);
            params.setService(friendlinessScore);
            params.setPunctuality(punctualityScore);
            params.setComments(commentsView.getText().toString());
            params.setSessionId(session.getSessionId());

            request.setParams(params);
            params.validate();
            request.execute(new RateJourneyCallback(this));
        }
    }

    @Override
    public final void onSessionReady() {
        submitRating();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_journey);
        setHtmlTitle(getString(R.string.rate_your_journey));

        session = new UserPreferences(this);
        database = new BookingDao(BririliaApplication.getDatabaseHelper());

        bookingId = getIntent().getExtras().getLong("EXTRAS_BOOKING_ID");
        // Requires a stored journey with a quote for this booking id; a missing one throws here.
        Quote quote = database.getJourney(bookingId).getQuote();

        cleanlinessBar = (RatingBar) findViewById(R.id.cleanliness_bar);
        friendlinessBar = (RatingBar) findViewById(R.id.friendliness_bar);
        punctualityBar = (RatingBar) findViewById(R.id.punctuality_bar);
        commentsView = (EditText) findViewById(R.id.et_comments);
        rateButton = (Button) findViewById(R.id.btn_rate);
        logoView = (ImageView) findViewById(R.id.logo);

        cleanlinessBar.setOnRatingBarChangeListener(createRatingListener());
        friendlinessBar.setOnRatingBarChangeListener(createRatingListener());
        punctualityBar.setOnRatingBarChangeListener(createRatingListener());
        rateButton.setOnClickListener(new RateJourneySubmitListener(this));

        // Universal Image Loader fetches the logo asynchronously into logoView, using options from
        // ImageConfigFactory.
        ImageLoader.getInstance().displayImage(quote.getCompanyLogoUrl(), logoView, ImageConfigFactory.create());
    }
}
