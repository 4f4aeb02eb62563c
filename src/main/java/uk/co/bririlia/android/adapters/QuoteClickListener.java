/*
 * Handles a tap on a quote's price area. It records the chosen quote on the adapter and in
 * BririliaApplication and saves the journey through the adapter's BookingDao. It then opens
 * PaymentActivity with the request, response, quote id and flight flag as extras and finishes the
 * quotes screen. The adapter's context must be a LiveQuotesActivity, and its booking service and
 * request must already be set.
 */
package uk.co.bririlia.android.adapters;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import uk.co.bririlia.android.LiveQuotesActivity;
import uk.co.bririlia.android.PaymentActivity;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.models.Quote;

final class QuoteClickListener implements View.OnClickListener {

    QuoteClickListener(QuoteAdapter adapter, Quote quote) {
        this.adapter = adapter;
        this.quote = quote;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedQuote = quote;
        // The quote's server id is also stored in the static BririliaApplication.selectedQuoteId
        // before the journey is saved.
        BririliaApplication.selectedQuoteId = quote.getQuoteId();
        adapter.bookingService.saveJourney(adapter.bookingRequest, adapter.userId, quote, adapter.flight);
        Intent intent = new Intent(adapter.context, PaymentActivity.class);
        // The booking id sent here comes from the request.
        intent.putExtra("EXTRAS_BOOKING_ID", adapter.bookingRequest.getBookingId());
        // selectedQuote was set to this quote at the start of onClick, so this id equals the one
        // stored in selectedQuoteId.
        intent.putExtra("EXTRAS_QUOTE_SERVER_ID", adapter.selectedQuote.getQuoteId());
        intent.putExtra("EXTRAS_BOOKING", (Serializable)adapter.bookingRequest);
        intent.putExtra("EXTRAS_BOOKING_RESPONSE", adapter.bookingResponse);
        intent.putExtra("EXTRAS_FLIGHT", adapter.flight);
        ((LiveQuotesActivity)adapter.context).startActivity(intent);
        ((LiveQuotesActivity)adapter.context).finish();
    }

    final QuoteAdapter adapter;
    final Quote quote;
}
