package uk.co.bririlia.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.BookingRequest;
import uk.co.bririlia.android.models.BookingResponse;
import uk.co.bririlia.android.models.Quote;
import uk.co.bririlia.android.util.UiHelpers;

/**
 * Rows of live quotes. Tapping a row's price area books that quote through QuoteClickListener,
 * which reads the id, service, request, response and flag set here.
 */
public final class QuoteAdapter extends ArrayAdapter {

    public QuoteAdapter(Context context1, ArrayList arraylist) {
        super(context1, 0, arraylist);
        bookingResponse = null;
        flight = false;
        quotes = arraylist;
        context = context1;
    }

    public final void setUserId(long l) {
        userId = l;
    }

    /**
     * bookingRequest must be set before the first getView, and bookingService before any tap,
     * because both are used without a null check.
     */
    public final void setBookingService(BookingDao bookingdao) {
        bookingService = bookingdao;
    }

    public final void setBookingRequest(BookingRequest bookingrequest) {
        bookingRequest = bookingrequest;
    }

    public final void setBookingResponse(BookingResponse bookingresponse) {
        bookingResponse = bookingresponse;
    }

    public final void setFlight(boolean flag) {
        flight = flag;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null) {
            view = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.adapter_row_quote, null);
        }
        TextView textview = (TextView)view.findViewById(R.id.tv_company);
        TextView textview1 = (TextView)view.findViewById(R.id.tv_pickup_time);
        TextView textview2 = (TextView)view.findViewById(R.id.tv_company_comment);
        TextView textview3 = (TextView)view.findViewById(R.id.tv_price);
        TextView textview4 = (TextView)view.findViewById(R.id.tv_book_now);
        ImageView imageview = (ImageView)view.findViewById(R.id.star_rate);
        TextView textview5 = (TextView)view.findViewById(R.id.tv_review_count);
        Quote quote = (Quote)quotes.get(i);
        ((LinearLayout)view.findViewById(R.id.price_layout)).setOnClickListener(new QuoteClickListener(this, quote));
        textview.setText(quote.getCompanyName());
        textview1.setText(BririliaActivity.formatRelativeDate(quote.getDepartureMillis()));
        // Highlight pickup times that differ from the requested one
        if (quote.getDepartureMillis() != BririliaActivity.parseDate(bookingRequest.getPickUpAt())) {
            textview1.setTextColor(0xffff0000);
        } else {
            textview1.setTextColor(Color.parseColor("#464646"));
        }
        textview2.setText(quote.getComments());
        // A comment made only of whitespace hides the comment line. Both branches set visibility
        // because rows are reused.
        if (quote.getComments().trim().equals("")) {
            textview2.setVisibility(8);
        } else {
            textview2.setVisibility(0);
        }
        // If getRatingDrawable throws NumberFormatException, the stars are hidden instead of the
        // row failing.
        try {
            imageview.setImageDrawable(UiHelpers.getRatingDrawable(context, quote.getCompanyRating()));
            imageview.setVisibility(0);
        }
        catch (NumberFormatException numberformatexception) {
            imageview.setVisibility(8);
        }
        textview3.setTextColor(context.getResources().getColor(R.color.bririlia_text_color));
        // The pound sign is put in front of the price as returned, with no formatting applied.
        textview3.setText((new StringBuilder("\u00a3")).append(quote.getAmount()).toString());
        textview4.setTextColor(context.getResources().getColor(R.color.bririlia_text_color));
        textview5.setText(quote.getSuffixText());
        return view;
    }

    private ArrayList quotes;
    long userId;
    Context context;
    BookingDao bookingService;
    BookingRequest bookingRequest;
    BookingResponse bookingResponse;
    boolean flight;
    Quote selectedQuote;
}
