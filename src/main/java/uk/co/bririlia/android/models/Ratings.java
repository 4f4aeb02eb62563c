/*
 * Wraps the generated rating-list model, adding the CREATOR that Android looks up to rebuild it
 * from a Parcel.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.bririlia.android.generated.models.BaseRatings;

public class Ratings extends BaseRatings
{
    public static final Parcelable.Creator CREATOR = new RatingsCreator();

    public Ratings()
    {
    	super();
    }

    public Ratings(Parcel in)
    {
    	super(in);
    }
    
}
