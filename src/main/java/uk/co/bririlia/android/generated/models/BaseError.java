/*
 * Holds an error as a code string and a description string, prints them as two labelled lines, and
 * flattens both to a Parcel code first; the constructor reads them back in that order.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.property.Property;
import com.bridatro.data.core.Model;

public class BaseError extends Model {
    private Property code = new Property();
    private Property description = new Property();

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseError() {
    }

    protected BaseError(Parcel parcel) {
        this();
        this.code.set(parcel.readString());
        this.description.set(parcel.readString());
    }

    @Override
    public final String describe() {
        // Concatenation prints a null value as the text null instead of throwing.
        return "code: " + this.code.get() + "\n" + "description: " + this.description.get() + "\n";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString((String) this.code.get());
        parcel.writeString((String) this.description.get());
    }
}
