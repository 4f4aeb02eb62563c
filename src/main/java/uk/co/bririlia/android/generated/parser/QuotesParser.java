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
     * @param api the cursor to read from
     * 
     * @return Container containing parsed data objects
     */
    @Override public final Container parse(JsonCursor api) {
                api.begin(true);
                while (api.next()) {
                    Quotes quotesQuotes = new Quotes();
                    // count is stored as sent and is not compared with the number of quotes
                    // parsed.
                    quotesQuotes.setCount(converter().asInt(((JsonCursor)api).get("count")));
                    JsonCursor quotesApiQuotes = api.child("quotes");
			// The child cursor is opened with false, unlike the outer cursor.
			quotesApiQuotes.begin(false);
			while (quotesApiQuotes.next()) {
			    Quote quotesQuotesStoreQuote = new Quote();
			    quotesQuotesStoreQuote.setCompanyName(converter().asString(((JsonCursor)quotesApiQuotes).get("companyName")));
			    quotesQuotesStoreQuote.setCompanyLogoUrl(converter().asString(((JsonCursor)quotesApiQuotes).get("companyLogoUrl")));
			    // companyRating is converted to int, while companyRatingsCount further down stays
			    // a string.
			    quotesQuotesStoreQuote.setCompanyRating(converter().asInt(((JsonCursor)quotesApiQuotes).get("companyRating")));
			    quotesQuotesStoreQuote.setComments(converter().asString(((JsonCursor)quotesApiQuotes).get("comments")));
			    // amount and countertime are kept as strings with no numeric conversion.
			    quotesQuotesStoreQuote.setAmount(converter().asString(((JsonCursor)quotesApiQuotes).get("amount")));
			    quotesQuotesStoreQuote.setCountertime(converter().asString(((JsonCursor)quotesApiQuotes).get("countertime")));
			    quotesQuotesStoreQuote.setCompanyId(converter().asString(((JsonCursor)quotesApiQuotes).get("companyId")));
			    // phone, phone2, email and method are read with opt. Every other quote field uses
			    // get.
			    quotesQuotesStoreQuote.setPhone(converter().asString(((JsonCursor)quotesApiQuotes).opt("phone")));
			    quotesQuotesStoreQuote.setPhone2(converter().asString(((JsonCursor)quotesApiQuotes).opt("phone2")));
			    quotesQuotesStoreQuote.setEmail(converter().asString(((JsonCursor)quotesApiQuotes).opt("email")));
			    quotesQuotesStoreQuote.setMethod(converter().asString(((JsonCursor)quotesApiQuotes).opt("method")));
			    quotesQuotesStoreQuote.setCompanyRatingsCount(converter().asString(((JsonCursor)quotesApiQuotes).get("companyRatingsCount")));
			    // The JSON key "id" fills quoteId.
			    quotesQuotesStoreQuote.setQuoteId(converter().asString(((JsonCursor)quotesApiQuotes).get("id")));
			    quotesQuotesStoreQuote.complete();
			    ((JsonCursor)quotesApiQuotes).add(quotesQuotesStoreQuote);
			}
			// The store is taken after the loop, so it holds every quote for this item.
			Container quotesQuotesStore = ((JsonCursor)quotesApiQuotes).result();
			quotesQuotes.setStore(quotesQuotesStore);
                    quotesQuotes.complete();
                    api.add(quotesQuotes);
                }
                return api.result();
            }

    }
