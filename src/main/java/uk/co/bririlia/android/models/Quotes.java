/*
 * Wraps the generated quote-list model, adding the CREATOR that Android looks up to rebuild it
 * from a Parcel.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import uk.co.bririlia.android.generated.models.BaseQuotes;

public class Quotes extends BaseQuotes
{
    public static final Parcelable.Creator CREATOR = new QuotesCreator();

    public Quotes()
    {
    	super();
    }

    public Quotes(Parcel in)
    {
    	super(in);
    }

}
