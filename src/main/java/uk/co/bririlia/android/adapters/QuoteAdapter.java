/*
 * Draws the quotes for a booking request as rows showing company, pickup time, comments, star
 * rating, price and review text. The setters supply the user id, DAO, request, response and flight
 * flag. QuoteClickListener later reads these from this adapter when a row's price area is tapped.
 * bookingRequest must be set before the list is drawn, because every row compares its quote's
 * departure time with the request's pickup time.
 */
package uk.co.bririlia.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.BookingRequest;
import uk.co.bririlia.android.models.BookingResponse;
import uk.co.bririlia.android.models.Quote;
import uk.co.bririlia.android.util.UiHelpers;

public final class QuoteAdapter extends ArrayAdapter {

    /**
     * bookingResponse starts as null and flight as false. If a quote is tapped before those
     * setters run, these defaults are passed on.
     */
    public QuoteAdapter(Context context, ArrayList quotes) {
        super(context, 0, quotes);
        bookingResponse = null;
        flight = false;
        this.quotes = quotes;
        this.context = context;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final void setBookingService(BookingDao bookingService) {
        this.bookingService = bookingService;
    }

    public final void setBookingRequest(BookingRequest bookingRequest) {
        this.bookingRequest = bookingRequest;
    }

    public final void setBookingResponse(BookingResponse bookingResponse) {
        this.bookingResponse = bookingResponse;
    }

    public final void setFlight(boolean flight) {
        this.flight = flight;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_row_quote, null);
        }
        TextView companyView = (TextView)view.findViewById(R.id.tv_company);
        TextView pickupTimeView = (TextView)view.findViewById(R.id.tv_pickup_time);
        TextView commentView = (TextView)view.findViewById(R.id.tv_company_comment);
        TextView priceView = (TextView)view.findViewById(R.id.tv_price);
        TextView bookNowView = (TextView)view.findViewById(R.id.tv_book_now);
        ImageView ratingView = (ImageView)view.findViewById(R.id.star_rate);
        TextView reviewCountView = (TextView)view.findViewById(R.id.tv_review_count);
        Quote quote = (Quote)quotes.get(position);
        // A new listener is bound on each call, so a recycled row always acts on the quote it now
        // shows.
        view.findViewById(R.id.price_layout).setOnClickListener(new QuoteClickListener(this, quote));
        companyView.setText(quote.getCompanyName());
        pickupTimeView.setText(BririliaActivity.formatRelativeDate(quote.getDepartureMillis()));
        // Highlight pickup times that differ from the requested one
        if (quote.getDepartureMillis() != BririliaActivity.parseDate(bookingRequest.getPickUpAt())) {
            // The comparison is exact to the millisecond. A quote one minute after the requested
            // pickup shows red, and an equal time shows dark grey. Both branches set a colour
            // because the row may be recycled.
            pickupTimeView.setTextColor(Color.RED);
        } else {
            pickupTimeView.setTextColor(Color.parseColor("#464646"));
        }
        commentView.setText(quote.getComments());
        // A comment made only of whitespace counts as empty, so it hides the line instead of
        // leaving a blank gap.
        if (quote.getComments().trim().equals("")) {
            commentView.setVisibility(View.GONE);
        } else {
            commentView.setVisibility(View.VISIBLE);
        }
        // If getRatingDrawable throws NumberFormatException for the company rating, only this
        // row's star image is hidden. On success the image is made visible again, because a
        // recycled row may have been hidden before.
        try {
            ratingView.setImageDrawable(UiHelpers.getRatingDrawable(context, quote.getCompanyRating()));
            ratingView.setVisibility(View.VISIBLE);
        }
        catch (NumberFormatException e) {
            ratingView.setVisibility(View.GONE);
        }
        priceView.setTextColor(context.getResources().getColor(R.color.bririlia_text_color));
        // The amount is shown as returned, with a pound sign in front and no other formatting.
        priceView.setText("\u00a3" + quote.getAmount());
        bookNowView.setTextColor(context.getResources().getColor(R.color.bririlia_text_color));
        reviewCountView.setText(quote.getSuffixText());
        return view;
    }

    private ArrayList quotes;
    /**
     * QuoteClickListener reads these package-level fields. selectedQuote is set there when a quote
     * is tapped and is null until then.
     */
    long userId;
    Context context;
    BookingDao bookingService;
    BookingRequest bookingRequest;
    BookingResponse bookingResponse;
    boolean flight;
    Quote selectedQuote;
}
