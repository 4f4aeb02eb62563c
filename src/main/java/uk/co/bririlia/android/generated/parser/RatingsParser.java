/*
 * Builds Ratings objects from a JSON response, each with a count, three averages and a nested
 * store of Rating entries. Each top-level entry gets a child cursor on "ratings", and every child
 * becomes a completed Rating. The child cursor's result Container is set on the parent before the
 * parent is completed and added.
 */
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
     * @param cursor the cursor to read from
     * 
     * @return Container containing parsed data objects
     */
    @Override public final Container parse(JsonCursor cursor) {
                cursor.begin(true);
                while (cursor.next()) {
                    Ratings ratings = new Ratings();
                    ratings.setCount(converter().asInt(cursor.get("count")));
                    // The three averages go through asInt, like the per-rating scores below.
                    ratings.setVehicleAvg(converter().asInt(cursor.get("vehicleAvg")));
                    ratings.setServiceAvg(converter().asInt(cursor.get("serviceAvg")));
                    ratings.setPunctualityAvg(converter().asInt(cursor.get("punctualityAvg")));
                    JsonCursor ratingCursor = cursor.child("ratings");
			ratingCursor.begin(false);
			while (ratingCursor.next()) {
			    Rating rating = new Rating();
			    // date and comments are the only string fields, and every key here is read with
			    // get, none with opt.
			    rating.setDate(converter().asString(ratingCursor.get("date")));
			    rating.setPunctuality(converter().asInt(ratingCursor.get("punctuality")));
			    rating.setVehicle(converter().asInt(ratingCursor.get("vehicle")));
			    rating.setService(converter().asInt(ratingCursor.get("service")));
			    rating.setComments(converter().asString(ratingCursor.get("comments")));
			    rating.complete();
			    ratingCursor.add(rating);
			}
			// Collected only after the inner loop ends, so the store holds each Rating added
			// above.
			Container store = ratingCursor.result();
			ratings.setStore(store);
                    ratings.complete();
                    cursor.add(ratings);
                }
                return cursor.result();
            }

    }
