/*
 * Opens the app's SQLite file at schema version 1 and creates the single posters table on first
 * open. PosterSyncTask fills the table and PosterLoader reads it.
 */
package com.velnevio.mydefaultpname.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's database; the posters table's columns are the names the queries use. */
public class Database extends SQLiteOpenHelper {

    public static final String POSTERS = "posters";

    public Database(Context context) {
        super(context, "event.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite key allows one row per poster ID within each event, and the sync's
        // CONFLICT_REPLACE inserts overwrite an existing poster instead of failing. Flags are
        // stored as text '0' or '1', which matches the string comparison on bookmarked.
        db.execSQL("CREATE TABLE posters (posterID TEXT NOT NULL, appEventID TEXT NOT NULL, "
                + "posterTitle TEXT, posterTitleSorting TEXT, posterNumber TEXT, posterStartTimeUNIX INTEGER, "
                + "room TEXT, track TEXT, session TEXT, topic TEXT, bookmarked TEXT DEFAULT '0', "
                + "posterExists TEXT DEFAULT '0', buildCodeFilter TEXT, posterPresenterFirstName TEXT, "
                + "posterPresenterLastname TEXT, posterURL TEXT, posterThumbnail TEXT, "
                + "PRIMARY KEY (appEventID, posterID))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
