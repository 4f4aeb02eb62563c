/*
 * Shows ratings for the company behind a quote passed in the intent, fetched page by page from the
 * rating list endpoint. The adapter wraps the shared ratings list and shows the quote's logo and
 * company name. loadRatings sends the company id, session id, pageSize and current offset, and
 * leaves results to ReviewRatingsCallback. The first page is requested in onCreate. The scroll
 * listener, attached after that call, receives the activity with its package-visible paging
 * fields.
 */
package uk.co.bririlia.android;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridatro.data.core.DataFormat;
import com.bridatro.http.HttpMethod;
import com.bridatro.data.format.JsonParser;
import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.adapters.RatingsAdapter;
import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.parser.RatingsParser;
import uk.co.bririlia.android.generated.params.RatingsParams;
import uk.co.bririlia.android.generated.slots.RatingsSlot;
import uk.co.bririlia.android.models.Quote;
import uk.co.bririlia.android.util.ApiEndpoints;

public class ReviewRatingsActivity extends BririliaActivity {

    private UserPreferences session;
    private Quote quote;
    RatingsAdapter ratingsAdapter;
    private ListView ratingsList;
    ProgressDialog progressDialog;

    ArrayList ratings = new ArrayList();
    /**
     * Paging state: each request asks for pageSize items starting at offset, so offset 0 with
     * pageSize 10 asks for the first ten. Nothing in this class changes offset or loading.
     */
    int offset = 0,
            pageSize = 10;
    boolean loading = false;

    final void loadRatings() {
        // The dialog is skipped while finishing, but the request is still sent either way.
        if (!isFinishing()) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.loading), true);
        }

        RatingsSlot request = new RatingsSlot(DataFormat.JSON, this);
        request.addUrl("default", ApiEndpoints.getRatingUrl() + "list");
        request.useUrl("default");
        request.setParser(new RatingsParser());
        request.setMethod(HttpMethod.POST);
        request.setRequestParser(new JsonParser());
        request.setErrorParser(new ResponseErrorParser());

        RatingsParams params = new RatingsParams();
        // Ratings are requested by the company id taken from the quote.
        params.setCabId(quote.getCompanyId());
        params.setSessionId(session.getSessionId());
        params.setLimit(pageSize);
        params.setOffset(offset);

        request.setParams(params);
        request.execute(new ReviewRatingsCallback(this));
    }

    @Override
    public final void onSessionReady() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_ratings);
        setHtmlTitle(getString(R.string.review_ratings));

        session = new UserPreferences(this);

        // The quote extra must be present, because its logo, name and company id are used without
        // a null check.
        quote = (Quote) getIntent().getSerializableExtra("EXTRAS_QUOTE");
        ratingsList = (ListView) findViewById(R.id.listView);

        ratingsAdapter = new RatingsAdapter(this, ratings);
        ratingsAdapter.setLogoUrl(quote.getCompanyLogoUrl());
        ratingsAdapter.setCompanyName(quote.getCompanyName());
        ratingsList.setAdapter(ratingsAdapter);

        TextView emptyView = (TextView) findViewById(android.R.id.empty);
        ratingsList.setEmptyView(emptyView);

        // The first page is requested before scrolling is enabled by the listener below.
        loadRatings();

        ratingsList.setOnScrollListener(new ReviewRatingsScrollListener(this));
    }
}
