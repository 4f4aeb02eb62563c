/*
 * Builds Addresses objects from a JSON response, each with a count and a nested list of Address
 * entries. For each top-level entry, parse opens a child cursor on "addresses" and fills and
 * completes one Address per child. It then stores the child cursor's result Container in the
 * parent, completes the parent and adds it.
 */
package uk.co.bririlia.android.generated.parser;

import com.bridatro.data.core.Container;
import com.bridatro.data.json.JsonCursor;
import com.bridatro.data.json.JsonParser;

import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.models.Addresses;

/**
 * Generated Parse class for Addresses.
 * 
 */
 public final class AddressesParser extends JsonParser {
    /**
     * Generated Parse function implemented for JSON.
     * 
     * @param cursor the cursor to read from
     * 
     * @return Container containing parsed data objects
     */
    @Override public final Container parse(JsonCursor cursor) {
                cursor.begin(true);
                while (cursor.next()) {
                    Addresses addresses = new Addresses();
                    // The count is taken from the "count" key, not from how many entries the loop
                    // below reads.
                    addresses.setCount(converter().asInt(cursor.get("count")));
                    JsonCursor addressCursor = cursor.child("addresses");
			addressCursor.begin(false);
			while (addressCursor.next()) {
			    Address address = new Address();
			    address.setAddress(converter().asString(addressCursor.get("address")));
			    address.setStreet(converter().asString(addressCursor.get("street")));
			    address.setPostcode(converter().asString(addressCursor.get("postcode")));
			    // The identifier is read with opt and asNumber; the other address fields use get
			    // and asString.
			    address.setAddressId(converter().asNumber(addressCursor.opt("addressID")));
			    address.complete();
			    addressCursor.add(address);
			}
			Container store = addressCursor.result();
			addresses.setStore(store);
                    addresses.complete();
                    cursor.add(addresses);
                }
                return cursor.result();
            }

    }
