/*
 * Builds Quotes objects from a JSON response, each with a count and a nested store of Quote
 * entries. For every top-level entry, parse opens a child cursor on "quotes" and fills and
 * completes one Quote per child. It places the child cursor's result Container in the parent,
 * which is completed and added to the outer cursor whose result is returned.
 */
package uk.co.bririlia.android.generated.parser;

import com.bridatro.data.core.Container;
import com.bridatro.data.json.JsonCursor;
import com.bridatro.data.json.JsonParser;

import uk.co.bririlia.android.models.Quote;
import uk.co.bririlia.android.models.Quotes;

/**
 * Generated Parse class for Quotes.
 * 
 */
 public final class QuotesParser extends JsonParser {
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
                    Quotes quotes = new Quotes();
                    // The count comes from the JSON, not from counting the child entries read
                    // below.
                    quotes.setCount(converter().asInt(cursor.get("count")));
                    JsonCursor quoteCursor = cursor.child("quotes");
			quoteCursor.begin(false);
			while (quoteCursor.next()) {
			    Quote quote = new Quote();
			    quote.setCompanyName(converter().asString(quoteCursor.get("companyName")));
			    quote.setCompanyLogoUrl(converter().asString(quoteCursor.get("companyLogoUrl")));
			    // companyRating is the only quote field converted with asInt; companyRatingsCount
			    // further down stays a string.
			    quote.setCompanyRating(converter().asInt(quoteCursor.get("companyRating")));
			    quote.setComments(converter().asString(quoteCursor.get("comments")));
			    quote.setAmount(converter().asString(quoteCursor.get("amount")));
			    quote.setCountertime(converter().asString(quoteCursor.get("countertime")));
			    quote.setCompanyId(converter().asString(quoteCursor.get("companyId")));
			    // phone, phone2, email and method are read with opt, and every other quote key
			    // with get.
			    quote.setPhone(converter().asString(quoteCursor.opt("phone")));
			    quote.setPhone2(converter().asString(quoteCursor.opt("phone2")));
			    quote.setEmail(converter().asString(quoteCursor.opt("email")));
			    quote.setMethod(converter().asString(quoteCursor.opt("method")));
			    quote.setCompanyRatingsCount(converter().asString(quoteCursor.get("companyRatingsCount")));
			    // The JSON key is "id", not "quoteId".
			    quote.setQuoteId(converter().asString(quoteCursor.get("id")));
			    quote.complete();
			    quoteCursor.add(quote);
			}
			Container store = quoteCursor.result();
			quotes.setStore(store);
                    quotes.complete();
                    cursor.add(quotes);
                }
                return cursor.result();
            }

    }
