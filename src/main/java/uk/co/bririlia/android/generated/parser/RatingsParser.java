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
                    ratingsRatings.setCount(converter().asInt(((JsonCursor)api).get("count")));
                    // The three averages are converted to int, so any fractional part depends on
                    // the converter.
                    ratingsRatings.setVehicleAvg(converter().asInt(((JsonCursor)api).get("vehicleAvg")));
                    ratingsRatings.setServiceAvg(converter().asInt(((JsonCursor)api).get("serviceAvg")));
                    ratingsRatings.setPunctualityAvg(converter().asInt(((JsonCursor)api).get("punctualityAvg")));
                    // count and the averages are taken as sent, and nothing here recomputes them
                    // from the ratings list.
                    JsonCursor ratingsApiRatings = api.child("ratings");
			ratingsApiRatings.begin(false);
			while (ratingsApiRatings.next()) {
			    Rating ratingsRatingsStoreRating = new Rating();
			    // date stays a string and is not parsed into a date type.
			    ratingsRatingsStoreRating.setDate(converter().asString(((JsonCursor)ratingsApiRatings).get("date")));
			    // Each score is converted to int, with no range check here.
			    ratingsRatingsStoreRating.setPunctuality(converter().asInt(((JsonCursor)ratingsApiRatings).get("punctuality")));
			    ratingsRatingsStoreRating.setVehicle(converter().asInt(((JsonCursor)ratingsApiRatings).get("vehicle")));
			    ratingsRatingsStoreRating.setService(converter().asInt(((JsonCursor)ratingsApiRatings).get("service")));
			    ratingsRatingsStoreRating.setComments(converter().asString(((JsonCursor)ratingsApiRatings).get("comments")));
			    ratingsRatingsStoreRating.complete();
			    ((JsonCursor)ratingsApiRatings).add(ratingsRatingsStoreRating);
			}
			// Taken after the loop, so the store holds every rating for this item.
			Container ratingsRatingsStore = ((JsonCursor)ratingsApiRatings).result();
			ratingsRatings.setStore(ratingsRatingsStore);
                    ratingsRatings.complete();
                    api.add(ratingsRatings);
                }
                return api.result();
            }

    }
