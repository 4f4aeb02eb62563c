/*
 * Shows a stored rating for one booking without allowing edits. The booking id comes from the
 * EXTRAS_BOOKING_ID extra, and the journey's quote and the rating are read from BookingDao. The
 * three rating bars, the comment text and the company logo are filled from them. The layout has a
 * rate button and a comments field; here the button is hidden and the field disabled.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bridatro.bririlia.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.Quote;
import uk.co.bririlia.android.models.Rating;
import uk.co.bririlia.android.util.ImageConfigFactory;

/**
 * shows comment, cleanliness,friendliness and punctuality rating of a taxi driver
 */
public class ViewRateActivity extends BririliaActivity {

	private BookingDao dataStore;

	/**
	 * Defaults to 0 and is replaced in onCreate. The launching intent must carry extras, since
	 * getExtras returns null when there are none.
	 */
	private long bookingId = 0;

	private RatingBar cleanlinessBar, friendlinessBar, punctualityBar;
	private TextView commentsText;
	private Button rateButton;
	private ImageView logoImage;
	

	private Rating rating;


	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_rate_journey);

		// set page title
		setHtmlTitle(getString(R.string.view_your_rating));



		dataStore = new BookingDao(BririliaApplication.getDatabaseHelper());

		Intent intent = getIntent();
		// Get extra data included in the Intent
		bookingId = intent.getExtras().getLong("EXTRAS_BOOKING_ID");

		// Read booking details from the data store
		final Quote selectedQuote = dataStore.getJourney(bookingId).getQuote();
		// Both lookups use the same id. The journey and rating are dereferenced below without
		// checks, so the booking must have both stored.
		rating = dataStore.getRating(bookingId);

		// init ui
		cleanlinessBar = (RatingBar) findViewById(R.id.cleanliness_bar);
		friendlinessBar = (RatingBar) findViewById(R.id.friendliness_bar);
		punctualityBar = (RatingBar) findViewById(R.id.punctuality_bar);
		commentsText = (TextView) findViewById(R.id.et_comments);
		commentsText.setEnabled(false);
		
		rateButton = (Button) findViewById(R.id.btn_rate);
		rateButton.setVisibility(View.GONE);
		logoImage = (ImageView) findViewById(R.id.logo);

		
		// Cleanliness shows the vehicle score and friendliness the service score, as mapped here.
		cleanlinessBar.setRating(rating.getVehicle());
		friendlinessBar.setRating(rating.getService());
		punctualityBar.setRating(rating.getPunctuality());
		commentsText.setText(rating.getComments());
		
		// Universal Image Loader fetches the logo asynchronously with options from
		// ImageConfigFactory.create, so the image may appear after the rest of the screen.
		ImageLoader.getInstance().displayImage(
				selectedQuote.getCompanyLogoUrl(), logoImage,
				ImageConfigFactory.create());

	}

	/**
	 * Does nothing; the screen is filled only from the local data store in onCreate.
	 */
	@Override
	public final void onSessionReady() {}

	

}
