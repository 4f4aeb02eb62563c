/*
 * Creates and versions the local SQLite schema behind BookingDao: tables for users, locations,
 * quotes, journeys, ratings and via stops. SQLiteOpenHelper calls onCreate when the database file
 * is first opened and onUpgrade when the stored version is below the one passed here; an upgrade
 * rebuilds everything from scratch.
 */
package uk.co.bririlia.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import uk.co.bririlia.android.custom.BririliaActivity;

/**
 * Owns the schema of the "Bririlia" database. BookingDao reads rows by column position from
 * SELECT *, so column order here is part of its contract.
 */
public final class DatabaseHelper extends SQLiteOpenHelper
{

    public DatabaseHelper(Context context)
    {
        // Version 1; raising it makes the next open run onUpgrade, which discards all stored
        // bookings.
        super(context, "Bririlia", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqlitedatabase)
    {
        BririliaActivity.debugLog();
        BririliaActivity.debugLog();
        BririliaActivity.debugLog();
        BririliaActivity.debugLog();
        BririliaActivity.debugLog();
        BririliaActivity.debugLog();
        // UNIQUE(mobile_number) lets BookingDao.saveUser and updateUserToken treat the mobile
        // number as the user's key.
        sqlitedatabase.execSQL("CREATE TABLE users(user_id INTEGER PRIMARY KEY, name TEXT, mobile_number TEXT, email TEXT, token TEXT, server_id TEXT, UNIQUE(mobile_number))");

        sqlitedatabase.execSQL("CREATE TABLE locations(location_id INTEGER PRIMARY KEY, address TEXT,street TEXT ,postcode TEXT, user LONG NOT NULL, additional TEXT, FOREIGN KEY(user) REFERENCES users(user_id), UNIQUE(address, street, postcode, user, additional) ON CONFLICT ABORT)");

        // quote_id is the local key that journey.quote points at, while the unique quote_server_id
        // is the key that lookups by server id use.
        sqlitedatabase.execSQL("CREATE TABLE quotes (quote_id INTEGER PRIMARY KEY, price TEXT, company TEXT, time TEXT, first_phone TEXT, second_phone TEXT, email TEXT, quote_server_id TEXT, method TEXT, cab_url TEXT, UNIQUE(quote_server_id))");

        // booking_id is supplied by the caller rather than generated, and passangers is spelt as
        // BookingDao writes it. The flags confirmed, rated and flight default to 0.
        sqlitedatabase.execSQL("CREATE TABLE journey(booking_id INTEGER PRIMARY KEY,created LONG, date TEXT, from_id INTEGER NOT NULL, to_id INTEGER NOT NULL, company TEXT, user INTEGER NOT NULL, bags TEXT NOT NULL, passangers TEXT NOT NULL, quote INTEGER NOT NULL, confirmed INTEGER DEFAULT 0, return_at LONG, rated INTEGER DEFAULT 0, comments TEXT, extras TEXT, flight INTEGER DEFAULT 0,  FOREIGN KEY(from_id) REFERENCES locations(location_id), FOREIGN KEY(quote) REFERENCES quotes(quote_id), FOREIGN KEY(to_id) REFERENCES locations(location_id), FOREIGN KEY(user) REFERENCES users (user_id), UNIQUE(booking_id, user) ON CONFLICT ABORT)");

        sqlitedatabase.execSQL("CREATE TABLE ratings (punctuality INTEGER, vehicle INTEGER, service INTEGER, comment TEXT, journey INTEGER NOT NULL, FOREIGN KEY(journey) REFERENCES journey(booking_id))");

        sqlitedatabase.execSQL("CREATE TABLE via (book LONG, address INTEGER, orderID INTEGER, FOREIGN KEY(book) REFERENCES journey(booking_id), FOREIGN KEY(address) REFERENCES locations(location_id))");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqlitedatabase, int oldVersion, int newVersion)
    {
        // Every table is dropped and recreated, so no data survives an upgrade.
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS ratings");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS journey");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS via");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS quotes");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS locations");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS users");
        onCreate(sqlitedatabase);
    }
}
