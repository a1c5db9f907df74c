/*
 * Fetches the stored event's posters through SyncHelper on the shared background thread and writes
 * them into the posters table in one transaction. On success it marks the account's posters as
 * downloaded and posts the event; on any failure it only logs. The static running flag is set in
 * start and cleared when download ends, and PosterRepository checks it so that a second download
 * is not started.
 */
package com.velnevio.mydefaultpname.posters;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.base.BaseRecyclerActivity;
import com.velnevio.mydefaultpname.database.Database;
import com.velnevio.mydefaultpname.events.PosterEvent;
import com.velnevio.mydefaultpname.sync.SyncHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import timber.log.Timber;

/** Downloads the account's event posters into the posters table, then posts PosterEvent type 2. */
public class PosterSyncTask {

    static volatile boolean running = false;

    private final Context context;
    private final AccountDetails details;
    private final SyncHelper syncHelper;

    public PosterSyncTask(Context context, AccountDetails details, SyncHelper syncHelper) {
        this.context = context;
        this.details = details;
        this.syncHelper = syncHelper;
    }

    public void start() {
        // The flag is set before queueing rather than inside download, so a refresh that arrives
        // while the task waits behind a search still sees it as running.
        running = true;
        BaseRecyclerActivity.BACKGROUND.execute(this::download);
    }

    private void download() {
        try (SQLiteDatabase db = new Database(context).getWritableDatabase()) {
            JSONArray posters = new JSONArray(syncHelper.get("posters?eventID=" + details.getAppEventID()));
            db.beginTransaction();
            try {
                for (int i = 0; i < posters.length(); i++) {
                    JSONObject poster = posters.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    // Each JSON key is used as a column name, and each value is stored in its
                    // string form.
                    for (Iterator<String> columns = poster.keys(); columns.hasNext(); ) {
                        String column = columns.next();
                        values.put(column, poster.getString(column));
                    }
                    db.insertWithOnConflict(Database.POSTERS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                // Without this, endTransaction rolls back every insert; an exception before this
                // point leaves the table unchanged.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // This runs only after the commit, so a failed download leaves the flag false and the
            // next refresh tries again.
            details.setPostersDownloaded(true);
            EventBus.getDefault().post(new PosterEvent(2));
        } catch (Exception e) {
            Timber.e(e, "Poster download failed");
        } finally {
            running = false;
        }
    }
}
