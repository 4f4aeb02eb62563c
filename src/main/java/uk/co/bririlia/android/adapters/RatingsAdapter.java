/*
 * Shows a company's reviews under a header row. Position 0 is the header with the logo, company
 * name and average ratings, and each later position shows one Rating from the list. The header
 * reads whatever the setters hold when it is drawn. Until they are called, the name and logo URL
 * are empty strings and the averages fall back to five. The two row kinds are told apart by view
 * type and by an Integer tag on each inflated view.
 */
package uk.co.bririlia.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridatro.bririlia.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import uk.co.bririlia.android.models.Rating;
import uk.co.bririlia.android.models.Ratings;
import uk.co.bririlia.android.util.ImageConfigFactory;
import uk.co.bririlia.android.util.UiHelpers;

public final class RatingsAdapter extends ArrayAdapter {

    public RatingsAdapter(Context context, ArrayList reviews) {
        super(context, 0, reviews);
        this.reviews = new ArrayList();
        logoUrl = "";
        companyName = "";
        this.reviews = reviews;
        this.context = context;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final void setRatings(Ratings ratings) {
        this.ratings = ratings;
    }

    public final void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    // One extra row for the header
    @Override
    public final int getCount() {
        return 1 + super.getCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // With three reviews getCount is 4. Position 0 is type 0, and positions 1 to 3 are type 1
        // and map to reviews 0 to 2.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            // Tag 0 marks a header view and tag 1 a review view. The checks below compare the tag
            // with the type needed at this position.
            switch (getItemViewType(position)) {
            case 0:
                view = inflater.inflate(R.layout.adapter_row_review_header, null);
                view.setTag(0);
                break;

            case 1:
                view = inflater.inflate(R.layout.adapter_row_ratings_item, null);
                view.setTag(1);
                break;
            }
        } else
        if (getItemViewType(position) == 1 && !view.getTag().equals(1)) {
            view = inflater.inflate(R.layout.adapter_row_ratings_item, null);
            view.setTag(1);
        } else
        if (getItemViewType(position) == 0 && !view.getTag().equals(0)) {
            view = inflater.inflate(R.layout.adapter_row_review_header, null);
            view.setTag(0);
        }
        // Both layouts have these three image views, so they are looked up before the branch. The
        // header fills them with averages and a review row with its own scores.
        ImageView punctualityView = (ImageView)view.findViewById(R.id.iv_punctuality);
        ImageView vehicleView = (ImageView)view.findViewById(R.id.iv_vehicle);
        ImageView serviceView = (ImageView)view.findViewById(R.id.iv_service);
        // The position > 0 check keeps reviews.get(position - 1) from reading index -1.
        if (view.getTag().equals(1) && position > 0) {
            TextView dateView = (TextView)view.findViewById(R.id.tv_date);
            TextView commentView = (TextView)view.findViewById(R.id.tv_comment);
            // For example, position 3 reads reviews.get(2), the third review.
            Rating rating = (Rating)reviews.get(position - 1);
            punctualityView.setImageDrawable(UiHelpers.getRatingDrawable(context, rating.getPunctuality()));
            vehicleView.setImageDrawable(UiHelpers.getRatingDrawable(context, rating.getVehicle()));
            serviceView.setImageDrawable(UiHelpers.getRatingDrawable(context, rating.getService()));
            commentView.setText(rating.getComments());
            dateView.setText(rating.getDate());
        } else {
            // This branch draws the header. Universal Image Loader loads the logo into the view
            // with the shared display options.
            ImageView logoView = (ImageView)view.findViewById(R.id.logo);
            ImageLoader.getInstance().displayImage(logoUrl, logoView, ImageConfigFactory.create());
            ((TextView)view.findViewById(R.id.tv_cab_company_name)).setText(companyName);
            if (ratings != null) {
                punctualityView.setImageDrawable(UiHelpers.getRatingDrawable(context, ratings.getPunctualityAvg()));
                vehicleView.setImageDrawable(UiHelpers.getRatingDrawable(context, ratings.getVehicleAvg()));
                serviceView.setImageDrawable(UiHelpers.getRatingDrawable(context, ratings.getServiceAvg()));
            } else {
                // Without a Ratings object, the header shows a rating of five in all three
                // categories.
                punctualityView.setImageDrawable(UiHelpers.getRatingDrawable(context, 5));
                vehicleView.setImageDrawable(UiHelpers.getRatingDrawable(context, 5));
                serviceView.setImageDrawable(UiHelpers.getRatingDrawable(context, 5));
            }
        }
        return view;
    }

    @Override
    public final int getViewTypeCount() {
        // This matches the two values getItemViewType returns, so the list keeps header views and
        // review views in separate recycle pools.
        return 2;
    }

    private Context context;
    private String companyName;
    private String logoUrl;
    private Ratings ratings;
    private ArrayList reviews;
}
