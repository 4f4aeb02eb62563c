/*
 * Turns a geocoding JSON response into a list of AddressItem objects. parse walks the top-level
 * results array and hands each entry to parseAddress. parseAddress takes the formatted address,
 * scales lat and lng into integer millionths of a degree, and scans address_components for the
 * street, city, region, postal code, country and airport markers. A JSONException ends parsing
 * early, but the items built before it are still returned.
 */
package uk.co.bririlia.android.location;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeocodeParser {
	public static ArrayList parse(String jsonBuffer) {
		ArrayList buffer = new ArrayList();
		// Newlines are removed from the text before it reaches the JSONObject constructor.
		jsonBuffer = jsonBuffer.replace("\n", "");
		try {
			JSONObject jsonRoot = new JSONObject(jsonBuffer);
			JSONArray jsonItems = jsonRoot.getJSONArray("results");
			for (int i = 0; i < jsonItems.length(); i++) {
				JSONObject jsonItem = jsonItems.getJSONObject(i);
				AddressItem mapItem = parseAddress(jsonItem);
				buffer.add(mapItem);
			}
		} catch (JSONException jsonException) {
		}
		// If the third result lacks geometry, getJSONObject throws, the loop stops and the list
		// holds only the first two items; a missing results key gives an empty list.
		return buffer;
	}

	private static AddressItem parseAddress(JSONObject jsonItem)
			throws JSONException {

		AddressItem address = new AddressItem();
		address.setFormattedAddress(jsonItem.getString("formatted_address"));

		JSONObject jsonGeometry = jsonItem.getJSONObject("geometry");
		JSONObject jsonLocation = jsonGeometry.getJSONObject("location");
		// Each coordinate is read as a string, parsed to a double, multiplied by 1e6 and cast to
		// int, which truncates toward zero: 51.5 becomes 51500000 and -0.5 becomes -500000.
		address.setLatitude((int) (Double.valueOf(jsonLocation.getString("lat"))
				.doubleValue() * 1e6));
		address.setLongitude((int) (Double.valueOf(jsonLocation.getString("lng"))
				.doubleValue() * 1e6));

		JSONArray jsonComponents = jsonItem.getJSONArray("address_components");
		String streetNumber = "";
		String streetName = "";
		String city = "";
		String administrativeArea = "";
		String areaLevel2 = "";
		String areaLevel3 = "";
		String postalCode = "";
		String countryCode = "";
		boolean airport = false;
		// optJSONArray returns null when the result has no types array, and in that case the scan
		// is skipped; an airport type at the result level marks the item before any component is
		// read.
		JSONArray jsonTypes = jsonItem.optJSONArray("types");
		if (null != jsonTypes)
			for (int i = 0; i < jsonTypes.length(); i++) {
				String type = jsonTypes.getString(i);
				if (type.equals("airport")) {
					airport = true;
					break;
				}
			}
		if (airport)
			address.markAirport();
		for (int i = 0; i < jsonComponents.length(); i++) {
            /*
             * Do one iteration of components list to find what address item is
             * given
             */
			JSONObject jsonRef = jsonComponents.getJSONObject(i);
			String longName = jsonRef.getString("long_name");
			String shortName = jsonRef.getString("short_name");
			JSONArray componentTypes = jsonRef.getJSONArray("types");

			// A component can list several types, and each type is checked; when several
			// components carry the same type, the later one wins. Region and country take
			// short_name, and the other parts take long_name.
			for (int j = 0; j < componentTypes.length(); j++) {
				String t = componentTypes.getString(j);
				if (t.equals("street_number")) {
					streetNumber = longName;
				} else if (t.equals("route")) {
					streetName = longName;
				} else if (t.equals("locality")) {
					city = longName;
				} else if (t.equals("administrative_area_level_1")) {
					administrativeArea = shortName;
				} else if (t.equals("administrative_area_level_2")) {
					areaLevel2 = longName;
				} else if (t.equals("administrative_area_level_3")) {
					areaLevel3 = longName;
				}
				else if(t.equals("postal_code"))
				{
					postalCode=longName;
				}
				else if(t.equals("country"))
				{
					countryCode = shortName;
				}
				else if(t.equals("airport"))
				{
					address.markAirport();
				}

			}
		}
		// With street number 12 and route High Street, the street becomes "12 High Street";
		// without a number, only the route is kept.
		if (streetNumber.equals(""))
			address.setStreet(streetName);
		else
			address.setStreet(streetNumber + " " + streetName);

		// When neither a number nor a route was found, the street falls back to the whole
		// formatted address.
		if (address.getStreet().equals(""))
			address.setStreet(jsonItem.getString("formatted_address"));

		// The city prefers locality, then administrative_area_level_2, then level 3; if all three
		// are empty, setCity is not called and the city stays null.
		if (!city.equals(""))
			address.setCity(city);
		else if (!areaLevel2.equals(""))
			address.setCity(areaLevel2);
		else if (!areaLevel3.equals(""))
			address.setCity(areaLevel3);

		// These three are set even when empty, so on such results they hold empty strings rather
		// than null.
		address.setPostalCode(postalCode);
		address.setCountry(countryCode);
		address.setRegion(administrativeArea);

		return address;
	}
}
