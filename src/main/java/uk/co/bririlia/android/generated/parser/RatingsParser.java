package uk.co.bririlia.android.generated.parser;

import com.bridatro.data.core.Container;
import com.bridatro.data.json.JsonCursor;
import com.bridatro.data.json.JsonParser;

import uk.co.bririlia.android.models.Rating;
import uk.co.bririlia.android.models.Ratings;

/**
 * Generated Parse class for Ratings.
 * 
 */
 public final class RatingsParser extends JsonParser {
    /**
     * Generated Parse function implemented for JSON.
     * 
     * @param api the cursor to read from
     * 
     * @return Container containing parsed data objects
     */
    @Override public final Container parse(JsonCursor api) {
                api.begin(true);
                while (api.next()) {
                    Ratings ratingsRatings = new Ratings();
                    ratingsRatings.setCount(converter().asInt(api.get("count")));
                    // The three averages are converted to int, so any fractional part depends on
                    // the converter.
                    ratingsRatings.setVehicleAvg(converter().asInt(api.get("vehicleAvg")));
                    ratingsRatings.setServiceAvg(converter().asInt(api.get("serviceAvg")));
                    ratingsRatings.setPunctualityAvg(converter().asInt(api.get("punctualityAvg")));
                    // count and the averages are taken as sent, and nothing here recomputes them
                    // from the ratings list.
                    JsonCursor ratingsApiRatings = api.child("ratings");
			ratingsApiRatings.begin(false);
			while (ratingsApiRatings.next()) {
			    Rating ratingsRatingsStoreRating = new Rating();
			    // date stays a string and is not parsed into a date type.
			    ratingsRatingsStoreRating.setDate(converter().asString(ratingsApiRatings.get("date")));
			    // Each score is converted to int, with no range check here.
			    ratingsRatingsStoreRating.setPunctuality(converter().asInt(ratingsApiRatings.get("punctuality")));
			    ratingsRatingsStoreRating.setVehicle(converter().asInt(ratingsApiRatings.get("vehicle")));
			    ratingsRatingsStoreRating.setService(converter().asInt(ratingsApiRatings.get("service")));
			    ratingsRatingsStoreRating.setComments(converter().asString(ratingsApiRatings.get("comments")));
			    ratingsRatingsStoreRating.complete();
			    ratingsApiRatings.add(ratingsRatingsStoreRating);
			}
			// Taken after the loop, so the store holds every rating for this item.
			Container ratingsRatingsStore = ratingsApiRatings.result();
			ratingsRatings.setStore(ratingsRatingsStore);
                    ratingsRatings.complete();
                    api.add(ratingsRatings);
                }
                return api.result();
            }

    }
