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
     * @param api the cursor to read from
     * 
     * @return Container containing parsed data objects
     */
    @Override public final Container parse(JsonCursor api) {
                api.begin(true);
                // Each outer item becomes one Addresses object.
                while (api.next()) {
                    Addresses addressesAddresses = new Addresses();
                    // count is taken as sent, and nothing here checks it against the number of
                    // entries stored.
                    addressesAddresses.setCount(converter().asInt(api.get("count")));
                    JsonCursor addressesApiAddresses = api.child("addresses");
			// The child cursor is opened with false, unlike the outer cursor, which is opened with
			// true.
			addressesApiAddresses.begin(false);
			while (addressesApiAddresses.next()) {
			    Address addressesAddressesStoreAddress = new Address();
			    addressesAddressesStoreAddress.setAddress(converter().asString(addressesApiAddresses.get("address")));
			    addressesAddressesStoreAddress.setStreet(converter().asString(addressesApiAddresses.get("street")));
			    addressesAddressesStoreAddress.setPostcode(converter().asString(addressesApiAddresses.get("postcode")));
			    // The key is "addressID" with a capital ID. It is the only field read with opt and
			    // with asNumber.
			    addressesAddressesStoreAddress.setAddressId(converter().asNumber(addressesApiAddresses.opt("addressID")));
			    // Each address is completed before it is added to the child cursor.
			    addressesAddressesStoreAddress.complete();
			    addressesApiAddresses.add(addressesAddressesStoreAddress);
			}
			// Collected only after the inner loop, so the store holds every address of this item.
			Container addressesAddressesStore = addressesApiAddresses.result();
			addressesAddresses.setStore(addressesAddressesStore);
                    addressesAddresses.complete();
                    api.add(addressesAddresses);
                }
                return api.result();
            }

    }
