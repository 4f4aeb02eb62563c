/*
 * Rating model on a generated base class. It adds an average of the punctuality, service and
 * vehicle scores, and reformats the stored date for display.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import uk.co.bririlia.android.generated.models.BaseRating;

public class Rating extends BaseRating
{
    public static final Parcelable.Creator CREATOR = new RatingCreator();

    public Rating()
    {
    	super();
    }

    public Rating(Parcel in)
    {
    	super(in);
    }

    public final float getAverageRating()
    {
        // Dividing by 3.0F keeps the fraction. For example, scores of 4, 5 and 5 give 14 / 3,
        // about 4.67.
        return (getPunctuality() + getService() + getVehicle()) / 3.0F;
    }
    
    @Override
    public final String getDate() {
        String result;
        String inPattern = "yyyy-MM-dd";
        String outPattern = "d MMM yyyy";

        SimpleDateFormat inFormat = new SimpleDateFormat(inPattern);
        try
        {
            // Parses the stored year-month-day text and formats it as day, short month name and
            // year. If the text cannot be parsed, the stack trace is printed and the raw stored
            // value is returned.
            Date date = inFormat.parse(super.getDate());

            SimpleDateFormat outFormat = new SimpleDateFormat(outPattern);

            result = outFormat.format(new Date(date.getTime()));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            result = super.getDate();
        }

        return result;
    }

}
