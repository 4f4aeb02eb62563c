/*
 * Quote model on a generated base class. It cuts the countertime down to hours and minutes, turns
 * that into departure millis through BririliaActivity.parseDate, and builds a ratings-count suffix
 * for display.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.generated.models.BaseQuote;

public class Quote extends BaseQuote implements Serializable
{
    public static final Parcelable.Creator CREATOR = new QuoteCreator();

    public Quote()
    {
    	super();
    }

    public Quote(Parcel in)
    {
    	super(in);
    }

    public final long getDepartureMillis()
    {
        return BririliaActivity.parseDate(getCountertime());
    }

    public final String getSuffixText()
    {
        String ratingsCount = getCompanyRatingsCount().trim();
        // A count of "0", after trimming, gives no suffix. Any other count is shown untrimmed in
        // brackets, for example "(12)".
        return ratingsCount.equals("0") ? "" : "(" + getCompanyRatingsCount() + ")";
    }
    
    @Override
    public final String getCountertime() {
    	String result = super.getCountertime();
    	
    	// keep only hours and minutes, dropping any seconds part
    	if(result.contains(":")){
    		// Example: "14:30:00" becomes "14:30". A value without a colon, or with only one part,
    		// is returned as it is.
    		String[] split = result.split(":");
    		if(split.length >= 2) 
    			result = split[0] + ":" + split[1];
    	}
    	
    	return result;
    }

}
