/*
 * Checks the rules for turning geocoder JSON and stored addresses into AddressItem values. The
 * helpers result and part build one geocoder result and one address component as JSON text, with a
 * fixed location, so each case states only the parts it varies. One test feeds GeocodeParser a
 * list of results and reads back the items it made. The other checks UiHelpers' postcode test, its
 * address formatting and AddressItem.fromAddress.
 */
package uk.co.bririlia.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.util.UiHelpers;

public class GeocodeRulesTest {
	static String result(String formatted, String components) {
		return "{\"formatted_address\":\"" + formatted + "\",\"geometry\":{\"location\":{\"lat\":51.5,\"lng\":-0.1}},"
				+ "\"address_components\":[" + components + "]}";
	}

	static String part(String name, String type) {
		return "{\"long_name\":\"" + name + "\",\"short_name\":\"" + name + "\",\"types\":[\"" + type + "\"]}";
	}

	/** Street from number and route, the route alone, else the whole address; a result missing a key ends the list. */
	@Test
	public void theParserBuildsStreetsAndStopsAtAnIncompleteResult() {
		// The fourth result has no geometry, and a well-formed fifth follows it; expecting three
		// items shows that parsing stops at the first incomplete result rather than skipping it.
		ArrayList items = GeocodeParser.parse("{\"results\":[\n"
				+ result("10 Downing St, London SW1A 2AA, UK", part("10", "street_number") + "," + part("Downing Street", "route") + "," + part("SW1A 2AA", "postal_code")) + ","
				+ result("Abbey Road, London NW8, UK", part("Abbey Road", "route")) + ","
				+ result("Heathrow Airport, UK", part("TW6 2GA", "postal_code")) + ","
				+ "{\"formatted_address\":\"no geometry\",\"address_components\":[]},"
				+ result("never read", "") + "]}");
		assertEquals(3, items.size());
		AddressItem first = (AddressItem) items.get(0);
		// Number and route are joined, and the route's long name is used, not the shortened text
		// of the formatted address.
		assertEquals("10 Downing Street", first.getStreet());
		assertEquals("SW1A 2AA", first.getPostalCode());
		assertEquals("Abbey Road", ((AddressItem) items.get(1)).getStreet());
		// With neither number nor route, the street falls back to the whole formatted address.
		assertEquals("Heathrow Airport, UK", ((AddressItem) items.get(2)).getStreet());
		// Text that is not JSON gives an empty list, not an exception.
		assertTrue(GeocodeParser.parse("not json").isEmpty());
	}

	/** Only upper-case UK postcodes count; a listed address loses its postcode and ", UK". */
	@Test
	public void addressesAreFormattedOnlyWithAValidPostcode() {
		// A postcode passes with or without the space between its two halves.
		assertTrue(UiHelpers.isValidPostcode("SW1A 1AA") && UiHelpers.isValidPostcode("M1 1AE") && UiHelpers.isValidPostcode("EC3A8BF"));
		// Lower case, a non-UK code and the empty string are all rejected.
		assertFalse(UiHelpers.isValidPostcode("sw1a 1aa") || UiHelpers.isValidPostcode("75001") || UiHelpers.isValidPostcode(""));
		AddressItem item = new AddressItem();
		item.setFormattedAddress("10 Downing St, London SW1A 2AA, UK");
		item.setPostalCode("SW1A 2AA");
		// The postcode and everything after it are cut off, leaving the space that stood before
		// the postcode.
		assertEquals("10 Downing St, London ", UiHelpers.formatAddress(item));
		item.setPostalCode("75001");
		// With a postcode that fails the check, formatAddress gives null rather than the
		// unshortened address.
		assertNull(UiHelpers.formatAddress(item));
		// The Address text is split at line breaks: the first line becomes the street, the second
		// the formatted address and the third the postcode.
		AddressItem copy = AddressItem.fromAddress(new Address("221 Baker Street\nLondon\nNW1 6XE"));
		assertEquals("221 Baker Street|London|NW1 6XE", copy.getStreet() + "|" + copy.getFormattedAddress() + "|" + copy.getPostalCode());
	}
}
