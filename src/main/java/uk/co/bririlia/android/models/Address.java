/*
 * Address model built on a generated base class. It can be built from newline-separated text and
 * rendered as multi-line, single-line or lower-case HTML text. It can also be turned into request
 * parameters whose keys carry a pickup, via or drop prefix chosen by type and viaIndex. Equality
 * and hashing both use the multi-line toString, so any two addresses that render the same text are
 * interchangeable in sets and maps.
 */
package uk.co.bririlia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import uk.co.bririlia.android.generated.models.BaseAddress;

public class Address extends BaseAddress implements Serializable
{
    public static final Parcelable.Creator CREATOR = new AddressCreator();

    /**
     * Role used by toParams: 1 is pickup, 2 is via and 3 is drop. Any other value, including the
     * default 0, gives an empty key prefix.
     */
    private int type = 0;

    /**
     * Read by toParams only when type is 2.
     */
    private int viaIndex = 0;

    public final void setType(int n)
    {
        type = n;
    }

    public final void setViaIndex(int n)
    {
        viaIndex = n;
    }

    public Address()
    {
        super();
    }

    public Address(Parcel in)
    {
        super(in);
    }

    /**
     * @param text
     *            : new line separated string to build the address from
     * */
    public Address(String text)
    {
        // Same marker value that reset() writes.
        setAddressId(-1L);

        String[] split = text.split("\n");
        // With four lines, the first is the additional info. Otherwise the first three lines are
        // street, address and postcode, and any extra lines are dropped. Text with fewer than
        // three lines throws ArrayIndexOutOfBoundsException. Example: "Flat 2\nHigh St\nTown\nAB1
        // 2CD" sets additional info to "Flat 2".
        if (split.length == 4)
        {
            setAdditionalInfo(split[0]);
            setStreet(split[1]);
            setAddress(split[2]);
            setPostcode(split[3]);
        }
        else
        {
            setAdditionalInfo("");
            setStreet(split[0]);
            setAddress(split[1]);
            setPostcode(split[2]);
        }
    }

    @Override
    public final void reset()
    {
        setAddressId(-1L);
    }

    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder();
        StringBuilder line1 = new StringBuilder();
        // Null or empty additional info adds no leading line. This means toString gives back the
        // same three- or four-line text that the String constructor split.
        if (getAdditionalInfo() != null && !getAdditionalInfo().equals(""))
        {
            line1.append(getAdditionalInfo()).append("\n");
        }
        result.append(line1.toString()).append(getStreet()).append("\n").append(getAddress()).append("\n")
                .append(getPostcode());
        return result.toString();
    }

    public final String toSingleLine()
    {
        StringBuilder result = new StringBuilder();
        StringBuilder line1 = new StringBuilder();
        if (getAdditionalInfo() != null && !getAdditionalInfo().equals(""))
        {
            line1.append(getAdditionalInfo()).append(", ");
        }
        result.append(line1.toString()).append(getStreet()).append(", ").append(getAddress()).append(", ")
                .append(getPostcode());
        return result.toString();
    }

    public final String toHtml()
    {
        StringBuilder result = new StringBuilder();
        StringBuilder line1 = new StringBuilder();

        if (getAdditionalInfo() != null && !getAdditionalInfo().equals(""))
        {
            line1.append(getAdditionalInfo()).append(", ");
        }

        result.append(line1.toString()).append(getStreet()).append("<br>").append(getAddress()).append(", ")
                .append(getPostcode());
        // The whole result is lower-cased, including the street and postcode, so it suits display
        // only.
        return result.toString().toLowerCase();
    }

    public final String toHtmlCompact()
    {
        StringBuilder result = new StringBuilder();
        StringBuilder line1 = new StringBuilder();

        if (getAdditionalInfo() != null && !getAdditionalInfo().equals(""))
        {
            line1.append(getAdditionalInfo()).append(", ");
        }

        // Same as toHtml, but with no space between the address and the postcode.
        result.append(line1.toString()).append(getStreet()).append("<br>").append(getAddress()).append(",")
                .append(getPostcode());
        return result.toString().toLowerCase();
    }

    public final String toLowerCaseLine()
    {
        return this.toString().replace("\n", ", ").toLowerCase();
    }

    @Override
    public boolean equals(Object object)
    {
        if (!(object instanceof Address))
            return false;

        Address other = (Address) object;
        // Compares rendered text only, so case matters, and addressId, type and viaIndex are
        // ignored. Null and empty additional info render the same, so they compare equal.
        return this.toString().equals(other.toString());
    }

    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }

    public final HashMap toParams()
    {
        HashMap<String, String> map = new HashMap();

        String prefix = "";

        // Example: type 2 with viaIndex 1 gives the prefix "via[1]" and keys such as
        // "via[1][street]". Type 0 gives bare keys such as "[street]".
        switch (type)
        {
        case 1:
            prefix = "pickup";
            break;
        case 2:
            prefix = String.format("via[%s]", String.valueOf(viaIndex));
            break;
        case 3:
            prefix = "drop";
            break;
        }

        // Example: additional info "Flat 2" and street "High St" send "AMENDED ADDRESS: Flat 2 :
        // High St" as the street value.
        if (this.getAdditionalInfo() != null && !getAdditionalInfo().equals("")) {
            String fullAddress = "AMENDED ADDRESS: " + this.getAdditionalInfo()
                    + " : " + this.getStreet();
            
            map.put(prefix + "[street]", fullAddress);
        } else {
            map.put(prefix + "[street]", this.getStreet());
        }
        
        map.put(prefix + "[postcode]", this.getPostcode());
        map.put(prefix + "[address]", this.getAddress());

        return map;
    }

    public final int getViaIndex()
    {
        return viaIndex;
    }
}
