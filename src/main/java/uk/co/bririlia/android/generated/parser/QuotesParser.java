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
                    quotesQuotes.setCount(converter().asInt(api.get("count")));
                    JsonCursor quotesApiQuotes = api.child("quotes");
			// The child cursor is opened with false, unlike the outer cursor.
			quotesApiQuotes.begin(false);
			while (quotesApiQuotes.next()) {
			    Quote quotesQuotesStoreQuote = new Quote();
			    quotesQuotesStoreQuote.setCompanyName(converter().asString(quotesApiQuotes.get("companyName")));
			    quotesQuotesStoreQuote.setCompanyLogoUrl(converter().asString(quotesApiQuotes.get("companyLogoUrl")));
			    // companyRating is converted to int, while companyRatingsCount further down stays
			    // a string.
			    quotesQuotesStoreQuote.setCompanyRating(converter().asInt(quotesApiQuotes.get("companyRating")));
			    quotesQuotesStoreQuote.setComments(converter().asString(quotesApiQuotes.get("comments")));
			    // amount and countertime are kept as strings with no numeric conversion.
			    quotesQuotesStoreQuote.setAmount(converter().asString(quotesApiQuotes.get("amount")));
			    quotesQuotesStoreQuote.setCountertime(converter().asString(quotesApiQuotes.get("countertime")));
			    quotesQuotesStoreQuote.setCompanyId(converter().asString(quotesApiQuotes.get("companyId")));
			    // phone, phone2, email and method are read with opt. Every other quote field uses
			    // get.
			    quotesQuotesStoreQuote.setPhone(converter().asString(quotesApiQuotes.opt("phone")));
			    quotesQuotesStoreQuote.setPhone2(converter().asString(quotesApiQuotes.opt("phone2")));
			    quotesQuotesStoreQuote.setEmail(converter().asString(quotesApiQuotes.opt("email")));
			    quotesQuotesStoreQuote.setMethod(converter().asString(quotesApiQuotes.opt("method")));
			    quotesQuotesStoreQuote.setCompanyRatingsCount(converter().asString(quotesApiQuotes.get("companyRatingsCount")));
			    // The JSON key "id" fills quoteId.
			    quotesQuotesStoreQuote.setQuoteId(converter().asString(quotesApiQuotes.get("id")));
			    quotesQuotesStoreQuote.complete();
			    quotesApiQuotes.add(quotesQuotesStoreQuote);
			}
			// The store is taken after the loop, so it holds every quote for this item.
			Container quotesQuotesStore = quotesApiQuotes.result();
			quotesQuotes.setStore(quotesQuotesStore);
                    quotesQuotes.complete();
                    api.add(quotesQuotes);
                }
                return api.result();
            }

    }
