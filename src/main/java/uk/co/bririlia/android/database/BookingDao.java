/*
 * Persists booking data in the SQLite database whose schema DatabaseHelper creates, and rebuilds
 * model objects from it. saveJourney takes a user row id such as saveUser returns. It reuses or
 * inserts the quote and calls saveLocation for both ends before writing the journey row. saveVia,
 * updateBookingDetails, markRated and saveRating then attach to that journey by its booking id.
 * Reads use SELECT * and pick columns by position, so every getter depends on the column order in
 * DatabaseHelper. Each query and write outside the constructor is guarded by ensureOpen, since
 * deleteJourney closes the shared connection.
 */
package uk.co.bririlia.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.models.BookingDetails;
import uk.co.bririlia.android.models.BookingRequest;
import uk.co.bririlia.android.models.FullBookingDetails;
import uk.co.bririlia.android.models.Quote;
import uk.co.bririlia.android.models.Rating;

public final class BookingDao
{
    /**
     * The connection all queries use; ensureOpen swaps in a fresh one from dbHelper after it has
     * been closed, as deleteJourney does.
     */
    private SQLiteDatabase database;
    /**
     * Kept so the connection can be reopened later; getWritableDatabase on it hands back the
     * helper's database, creating the schema on first use.
     */
    private DatabaseHelper dbHelper;

    public BookingDao(DatabaseHelper databaseHelper)
    {
        dbHelper = databaseHelper;
        // The first open on a device runs DatabaseHelper.onCreate, and the call does disk work on
        // the calling thread.
        database = dbHelper.getWritableDatabase();
    }

    // Reopens the database if it has been closed; returns whether it is usable.
    private boolean ensureOpen()
    {
        if(!database.isOpen())
        {
            // The helper is asked again rather than failing outright; the result is still checked,
            // since reopening is not assumed to succeed.
            database = dbHelper.getWritableDatabase();
            return database.isOpen();
        } else
        {
            return true;
        }
    }

    /**
     * Rebuilds a Quote from its local quote_id, as stored in a journey's quote column. With no
     * matching row, or when the database cannot be opened, an empty Quote comes back rather than
     * null. Indexes 1 to 9 follow the quotes column order: price, company, time, first_phone,
     * second_phone, email, quote_server_id, method, cab_url. setQuoteId therefore receives the
     * server id, not the local key.
     */
    private Quote loadQuote(long primarykey)
    {
        Quote quote = new Quote();
        if(ensureOpen())
        {
            Cursor cursor = database.rawQuery("SELECT * FROM quotes WHERE quote_id=?", new String[] {
                String.valueOf(primarykey)
            });
            if(cursor.getCount() == 1)
            {
                cursor.moveToFirst();
                quote.setAmount(cursor.getString(1));
                quote.setCompanyName(cursor.getString(2));
                quote.setCountertime(cursor.getString(3));
                quote.setPhone(cursor.getString(4));
                quote.setPhone2(cursor.getString(5));
                quote.setEmail(cursor.getString(6));
                quote.setQuoteId(cursor.getString(7));
                quote.setMethod(cursor.getString(8));
                quote.setCompanyLogoUrl(cursor.getString(9));
            }
            cursor.close();
        }
        return quote;
    }

    /**
     * Rebuilds an Address from a location_id; an unmatched id yields an empty Address. Column 4,
     * the owning user, is skipped, which is why additional is read from index 5.
     */
    private Address loadAddress(long primarykey)
    {
        Address address = new Address();
        if(ensureOpen())
        {
            Cursor cursor = database.rawQuery("SELECT * FROM locations WHERE location_id=?", new String[] {
                String.valueOf(primarykey)
            });
            if(cursor.getCount() == 1)
            {
                cursor.moveToFirst();
                address.setAddressId(cursor.getInt(0));
                address.setAddress(cursor.getString(1));
                address.setStreet(cursor.getString(2));
                address.setPostcode(cursor.getString(3));
                address.setAdditionalInfo(cursor.getString(5));
            }
            cursor.close();
        }
        return address;
    }

    /**
     * Get-or-create. The row of that mobile (mobile_number is UNIQUE) gets its token, email and
     * name refreshed; otherwise a new row is inserted. Returns the row id, or -1 when the insert
     * fails.
     */
    public final long saveUser(String name, String email, String mobile, String token, String serverID)
    {
        // -1 means both "no existing row yet" and the failure result, matching what
        // SQLiteDatabase.insert returns on error.
        long user = -1;
        // Only these three fields are refreshed on an existing user; mobile_number and server_id
        // are written only when a new row is inserted.
        ContentValues values = new ContentValues();
        values.put("token", token);
        values.put("email", email);
        values.put("name", name);
        if(ensureOpen())
        {
            Cursor cursor = database.rawQuery("SELECT user_id FROM users WHERE mobile_number=?", new String[] {
                mobile
            });
            if(cursor.getCount() == 1)
            {
                cursor.moveToFirst();
                // The id is taken before the update, so the method returns the existing row id
                // rather than the update's row count.
                user = cursor.getInt(0);
                cursor.close();
                if(ensureOpen())
                {
                    database.update("users", values, "mobile_number=?", new String[] {
                        mobile
                    });
                    BririliaActivity.debugLog();
                }
            } else
            {
                cursor.close();
            }
        }
        // Reached when no row matched and also when the lookup could not run; in that case
        // ensureOpen is tried once more before inserting.
        if(user == -1)
        {
            ContentValues newUser = new ContentValues();
            newUser.put("name", name);
            newUser.put("email", email);
            newUser.put("mobile_number", mobile);
            newUser.put("token", token);
            newUser.put("server_id", serverID);
            if(ensureOpen())
            {
                user = database.insert("users", null, newUser);
            }
        }
        BririliaActivity.debugLog();
        return user;
    }

    /**
     * Get-or-create for an address owned by userID: a row equal in all five fields is reused,
     * otherwise one is inserted. Looking up first keeps the insert from aborting on the
     * UNIQUE(address, street, postcode, user, additional) constraint. Returns the location_id, or
     * -1 if the insert fails.
     */
    public final long saveLocation(Address address, long userID)
    {
        long addressId = -1;
        if(ensureOpen())
        {
            Cursor cursor = database.rawQuery("SELECT location_id FROM locations WHERE address=? AND street=? AND postcode=? AND user=? AND additional=?", new String[] {
                address.getAddress(), address.getStreet(), address.getPostcode(), String.valueOf(userID), address.getAdditionalInfo()
            });
            // The UNIQUE constraint allows at most one match, and the first row is taken either
            // way.
            if(cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                addressId = cursor.getInt(0);
                BririliaActivity.debugLog();
            }
            cursor.close();
        }
        if(addressId == -1)
        {
            ContentValues values = new ContentValues();
            values.put("address", address.getAddress());
            values.put("street", address.getStreet());
            values.put("postcode", address.getPostcode());
            values.put("user", Long.valueOf(userID));
            values.put("additional", address.getAdditionalInfo());
            BririliaActivity.debugLog();
            if(ensureOpen())
            {
                addressId = database.insert("locations", null, values);
                BririliaActivity.debugLog();
            }
        }
        BririliaActivity.debugLog();
        return addressId;
    }

    /**
     * Writes one journey row keyed by the request's booking id. It returns what
     * insertWithOnConflict gives: the row id, which equals booking_id for an INTEGER PRIMARY KEY,
     * or -1. The steps are to find or insert the quote by its server id, build the journey values,
     * save both ends through saveLocation, then insert with replace.
     */
    public final long saveJourney(BookingRequest bookingRequest, long userId, Quote quote, boolean flight)
    {
        long selectedQuoteId = -1;
        if(ensureOpen())
        {
            // A quote already stored under that server id is reused, so re-saving the same quote
            // keeps any contact fields already filled in.
            Cursor cursor = database.rawQuery("SELECT quote_id FROM quotes WHERE quote_server_id=?", new String[] {
                quote.getQuoteId()
            });
            if(cursor.getCount() == 1)
            {
                cursor.moveToFirst();
                selectedQuoteId = cursor.getInt(0);
            }
            cursor.close();
        }
        if(selectedQuoteId == -1)
        {
            // Contact fields start empty; updateBookingDetails later fills them and marks the
            // journey confirmed.
            ContentValues values = new ContentValues();
            values.put("quote_server_id", quote.getQuoteId());
            values.put("price", quote.getAmount());
            values.put("time", quote.getCountertime());
            values.put("company", quote.getCompanyName());
            values.put("cab_url", quote.getCompanyLogoUrl());
            values.put("first_phone", "");
            values.put("second_phone", "");
            values.put("email", "");
            values.put("method", "");
            if(ensureOpen())
            {
                selectedQuoteId = database.insert("quotes", null, values);
            }
        }
        ContentValues journey = new ContentValues();
        // booking_id comes from the request and is the table's primary key, so a later quote
        // chosen for the same booking replaces the row.
        journey.put("booking_id", Long.valueOf(bookingRequest.getBookingId()));
        journey.put("created", Long.valueOf(System.currentTimeMillis()));
        BririliaActivity.debugLog();
        BririliaActivity.debugLog();
        BririliaActivity.debugLog();
        // The pickup time comes from the quote's countertime, not from the request, and is stored
        // as the long BririliaActivity.parseDate returns; return_at below is converted the same
        // way.
        journey.put("date", Long.valueOf(BririliaActivity.parseDate(quote.getCountertime())));
        journey.put("company", quote.getCompanyName());
        journey.put("user", Long.valueOf(userId));
        journey.put("passangers", bookingRequest.getPax());
        journey.put("bags", bookingRequest.getBags());
        journey.put("quote", Long.valueOf(selectedQuoteId));
        journey.put("return_at", Long.valueOf(BririliaActivity.parseDate(bookingRequest.getReturnAt())));
        journey.put("comments", bookingRequest.getComments());
        journey.put("extras", bookingRequest.getExtras());
        Address pickupAddress = new Address();
        pickupAddress.setAdditionalInfo(bookingRequest.getPickupAdditionalInfo());
        pickupAddress.setAddress(bookingRequest.getPickupAddress());
        pickupAddress.setPostcode(bookingRequest.getPickupPostcode());
        pickupAddress.setStreet(bookingRequest.getPickupStreet());
        // The id from saveLocation goes straight into the NOT NULL from_id column, including -1
        // after a failed insert. Saving the same pickup twice for one user reuses a single
        // location row.
        pickupAddress.setAddressId(saveLocation(pickupAddress, userId));
        journey.put("from_id", Long.valueOf(pickupAddress.getAddressId()));
        Address dropAddress = new Address();
        dropAddress.setAdditionalInfo(bookingRequest.getDropOffAdditionalInfo());
        dropAddress.setAddress(bookingRequest.getDropAddress());
        dropAddress.setPostcode(bookingRequest.getDropPostcode());
        dropAddress.setStreet(bookingRequest.getDropStreet());
        dropAddress.setAddressId(saveLocation(dropAddress, userId));
        journey.put("to_id", Long.valueOf(dropAddress.getAddressId()));
        // The flight flag is stored as 1 or 0 in the flight column.
        journey.put("flight", Integer.valueOf(flight ? 1 : 0));
        long id = -1L;
        if(ensureOpen())
        {
            // CONFLICT_REPLACE deletes any row with the same booking_id before inserting, so
            // columns not set here fall back to their defaults. Re-saving a confirmed, rated
            // booking leaves confirmed=0 and rated=0 until updateBookingDetails and markRated run
            // again.
            id = database.insertWithOnConflict("journey", null, journey, SQLiteDatabase.CONFLICT_REPLACE);
            BririliaActivity.debugLog();
        }
        return id;
    }

    /**
     * Adds a ratings row for the journey and returns its row id or -1. ratings has no key, so
     * calling twice stores two rows, and getRating reads back just one of them.
     */
    public final long saveRating(Rating rating, long journeyId)
    {
        ContentValues values = new ContentValues();
        values.put("journey", Long.valueOf(journeyId));
        values.put("comment", rating.getComments());
        values.put("punctuality", Integer.valueOf(rating.getPunctuality()));
        values.put("vehicle", Integer.valueOf(rating.getVehicle()));
        values.put("service", Integer.valueOf(rating.getService()));
        long id = -1;
        if(ensureOpen())
        {
            id = database.insert("ratings", null, values);
        }
        return id;
    }

    /**
     * Returns every location saved for the user as Address objects, each carrying its location_id.
     * The text is additional, street, address and postcode joined by newlines. For example,
     * additional "Flat 2", street "High St", address "10" and postcode "AB1 2CD" give "Flat
     * 2\nHigh St\n10\nAB1 2CD". A null column is appended as the text "null" by StringBuilder.
     */
    public final ArrayList getSavedAddresses(long userId)
    {
        ArrayList addresses = new ArrayList();
        if(ensureOpen())
        {
            Cursor cursor = database.rawQuery("SELECT * FROM locations WHERE user=?", new String[] {
                String.valueOf(userId)
            });
            int j = cursor.getCount();
            if(j <= 0)
            {
                cursor.close();
            } else
            {
                for(int k = 0; k < j; k++)
                {
                    cursor.moveToPosition(k);
                    Address address = new Address((new StringBuilder()).append(cursor.getString(5)).append("\n")
                            .append(cursor.getString(2)).append("\n")
                            .append(cursor.getString(1)).append("\n")
                            .append(cursor.getString(3)).toString());
                    address.setAddressId(cursor.getInt(0));
                    BririliaActivity.debugLog();
                    addresses.add(address);
                }
                cursor.close();
            }
        }
        return addresses;
    }

    /**
     * Uses the same column mapping as loadQuote, but matches on quote_server_id; an unknown id
     * yields an empty Quote.
     */
    public final Quote getQuoteByServerId(String quoteId)
    {
        Quote quote = new Quote();
        if(ensureOpen())
        {
            Cursor cursor = database.rawQuery("SELECT * FROM quotes WHERE quote_server_id=?", new String[] {
                quoteId
            });
            if(cursor.getCount() == 1)
            {
                cursor.moveToFirst();
                quote.setAmount(cursor.getString(1));
                quote.setCompanyName(cursor.getString(2));
                quote.setCountertime(cursor.getString(3));
                quote.setPhone(cursor.getString(4));
                quote.setPhone2(cursor.getString(5));
                quote.setEmail(cursor.getString(6));
                quote.setQuoteId(cursor.getString(7));
                quote.setMethod(cursor.getString(8));
                quote.setCompanyLogoUrl(cursor.getString(9));
            }
            cursor.close();
        }
        return quote;
    }

    /**
     * Removes the journey row with that booking_id, then closes the shared connection; later calls
     * reopen it through ensureOpen. Via and rating rows pointing at the journey are not touched
     * here.
     */
    public final void deleteJourney(long id)
    {
        if(ensureOpen())
        {
            database.delete("journey", "booking_id = ?", new String[] {
                String.valueOf(id)
            });
            database.close();
        }
    }

    /**
     * Fills the quote's contact fields, which saveJourney left empty. It then sets confirmed on
     * the journey, the flag getJourneysForUser filters on.
     */
    public final void updateBookingDetails(String quoteServerId, long bookingId, FullBookingDetails details)
    {
        ContentValues values = new ContentValues();
        values.put("email", details.getEmail());
        values.put("first_phone", details.getPhone());
        values.put("second_phone", details.getPhone2());
        values.put("method", details.getMethod());
        if(ensureOpen())
        {
            database.update("quotes", values, "quote_server_id=?", new String[] {
                String.valueOf(quoteServerId)
            });
        }
        ContentValues confirmed = new ContentValues();
        // Written as the text "1"; the column's INTEGER affinity stores it as the integer 1, which
        // the getInt(10) == 1 checks rely on.
        confirmed.put("confirmed", "1");
        if(ensureOpen())
        {
            database.update("journey", confirmed, "booking_id=?", new String[] {
                String.valueOf(bookingId)
            });
        }
    }

    /**
     * Returns true only when exactly one row changed. mobile_number is UNIQUE, so false means no
     * user has that number or the database could not be opened.
     */
    public final boolean updateUserToken(String mobileNr, String token)
    {
        ContentValues values = new ContentValues();
        values.put("token", token);
        int i = 0;
        if(ensureOpen())
        {
            i = database.update("users", values, "mobile_number=?", new String[] {
                mobileNr
            });
        }
        return i == 1;
    }

    /**
     * Lists the user's confirmed journeys, highest booking id first; journeys from saveJourney
     * stay hidden until updateBookingDetails confirms them. Each row costs three more queries, two
     * through loadAddress and one through loadQuote.
     */
    public final ArrayList getJourneysForUser(long userId)
    {
        ArrayList journeys = new ArrayList();
        if(ensureOpen())
        {
            Cursor cursor = database.rawQuery("SELECT * FROM journey WHERE user=? AND confirmed=? ORDER BY booking_id DESC", new String[] {
                String.valueOf(userId), "1"
            });
            if(cursor.getCount() <= 0)
            {
                cursor.close();
            } else
            {
                int i = cursor.getCount();
                int j = 0;
                while(j < i)
                {
                    cursor.moveToPosition(j);
                    BookingDetails bookingDetails = new BookingDetails();
                    // Indexes follow the journey column order in DatabaseHelper: 7 bags, 8
                    // passangers, 9 quote, 10 confirmed, 11 return_at, 12 rated, 13 comments, 14
                    // extras, 15 flight.
                    bookingDetails.setBags(cursor.getString(7));
                    bookingDetails.setPax(cursor.getString(8));
                    bookingDetails.setJourneyId(cursor.getInt(0));
                    BririliaActivity.debugLog();
                    bookingDetails.setBookedAt(cursor.getLong(1));
                    BririliaActivity.debugLog();
                    bookingDetails.setPickupTime(cursor.getLong(2));
                    bookingDetails.setPickupAddress(loadAddress(cursor.getLong(3)));
                    bookingDetails.setDropAddress(loadAddress(cursor.getLong(4)));
                    bookingDetails.setQuote(loadQuote(cursor.getLong(9)));
                    bookingDetails.setConfirmed(cursor.getInt(10) == 1);
                    bookingDetails.setReturnAt(cursor.getString(11));
                    bookingDetails.setRated(cursor.getInt(12) == 1);
                    bookingDetails.setComments(cursor.getString(13));
                    bookingDetails.setRequests(cursor.getString(14));
                    bookingDetails.setFlight(cursor.getInt(15) == 1);
                    journeys.add(bookingDetails);
                    j++;
                }

                cursor.close();
            }
        }
        return journeys;
    }

    /**
     * Copies the quote's contact fields into FullBookingDetails; an unknown server id gives
     * whatever an empty Quote holds.
     */
    public final FullBookingDetails getBookingDetails(String quoteServerId)
    {
        Quote quote = getQuoteByServerId(quoteServerId);
        FullBookingDetails bookingdetails = new FullBookingDetails();
        bookingdetails.setEmail(quote.getEmail());
        bookingdetails.setMethod(quote.getMethod());
        bookingdetails.setPhone(quote.getPhone());
        bookingdetails.setPhone2(quote.getPhone2());
        return bookingdetails;
    }

    /**
     * Links a stop to a journey. The Address must already carry a location_id, for example from
     * saveLocation, and its via index becomes orderID, which getVias sorts by.
     */
    public final void saveVia(Address via, long journeyId)
    {
        ContentValues values = new ContentValues();
        values.put("address", Long.valueOf(via.getAddressId()));
        values.put("book", Long.valueOf(journeyId));
        values.put("orderID", Integer.valueOf(via.getViaIndex()));
        if(ensureOpen())
        {
            database.insert("via", null, values);
            BririliaActivity.debugLog();
        }
    }

    /**
     * Loads one journey by booking_id with the same column mapping as getJourneysForUser, whether
     * or not it is confirmed; a missing row yields an empty BookingDetails.
     */
    public final BookingDetails getJourney(long journeyId)
    {
        BookingDetails bookingdetails = new BookingDetails();
        if(ensureOpen())
        {
            Cursor cursor = database.rawQuery("SELECT * FROM journey WHERE booking_id=?", new String[] {
                String.valueOf(journeyId)
            });
            if(cursor.getCount() != 1)
            {
                cursor.close();
            } else
            {
                cursor.moveToFirst();
                bookingdetails.setBags(cursor.getString(7));
                bookingdetails.setPax(cursor.getString(8));
                bookingdetails.setJourneyId(cursor.getInt(0));
                bookingdetails.setBookedAt(cursor.getLong(1));
                bookingdetails.setPickupTime(cursor.getLong(2));
                bookingdetails.setPickupAddress(loadAddress(cursor.getLong(3)));
                bookingdetails.setDropAddress(loadAddress(cursor.getLong(4)));
                bookingdetails.setQuote(loadQuote(cursor.getLong(9)));
                bookingdetails.setConfirmed(cursor.getInt(10) == 1);
                bookingdetails.setReturnAt(cursor.getString(11));
                // Column 11 is read twice, as text for setReturnAt and as a long for
                // setReturnTime.
                bookingdetails.setReturnTime(cursor.getLong(11));
                bookingdetails.setRated(cursor.getInt(12) == 1);
                bookingdetails.setComments(cursor.getString(13));
                bookingdetails.setRequests(cursor.getString(14));
                bookingdetails.setFlight(cursor.getInt(15) == 1);
                cursor.close();
            }
        }
        return bookingdetails;
    }

    /**
     * Sets the rated flag that getJourney and getJourneysForUser report; saveRating does not set
     * it itself.
     */
    public final void markRated(long bookingId)
    {
        ContentValues values = new ContentValues();
        values.put("rated", "1");
        if(ensureOpen())
        {
            database.update("journey", values, "booking_id=?", new String[] {
                String.valueOf(bookingId)
            });
        }
    }

    /**
     * Returns the journey's via stops sorted by orderID, each resolved to a full Address through
     * loadAddress with its via index restored. The via columns are book 0, address 1, orderID 2.
     */
    public final ArrayList getVias(long journeyId)
    {
        ArrayList vias = new ArrayList();
        if(ensureOpen())
        {
            Cursor cursor = database.rawQuery("SELECT * FROM via WHERE book=? ORDER BY orderID ASC", new String[] {
                String.valueOf(journeyId)
            });
            for(int i = 0; i < cursor.getCount(); i++)
            {
                cursor.moveToPosition(i);
                long locationId = cursor.getLong(1);
                Address address = loadAddress(locationId);
                address.setViaIndex(cursor.getInt(2));
                vias.add(address);
            }

            cursor.close();
        }
        return vias;
    }

    /**
     * Returns null, not an empty Rating, when the journey has no rating or the database cannot be
     * opened. Columns follow the ratings order: punctuality, vehicle, service, comment.
     */
    public final Rating getRating(long journeyId)
    {
        Rating rating = null;
        if(ensureOpen())
        {
            Cursor cursor = database.rawQuery("SELECT * FROM ratings WHERE journey=?", new String[] {
                String.valueOf(journeyId)
            });
            if(cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                rating = new Rating();
                rating.setPunctuality(cursor.getInt(0));
                rating.setVehicle(cursor.getInt(1));
                rating.setService(cursor.getInt(2));
                rating.setComments(cursor.getString(3));
            }
            cursor.close();
        }
        return rating;
    }
}
