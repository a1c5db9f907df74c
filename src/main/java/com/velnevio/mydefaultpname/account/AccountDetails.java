/*
 * Typed getters and a setter over a private preferences file, with defaults taken from the event
 * config or fixed values. PosterRepository reads the downloaded flag through it, and
 * PosterSyncTask sets it.
 */
package com.velnevio.mydefaultpname.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnevio.mydefaultpname.EventScribeApplication;

import java.io.File;

/** The account, kept in the "account" preferences; signing in is the host's. */
public class AccountDetails {

    private final Context context;
    private final SharedPreferences preferences;

    public AccountDetails(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public String getAppEventID() {
        // Falls back to the config's eventID when no event ID has been stored, so the config must
        // already be loaded.
        return preferences.getString("appEventID", EventScribeApplication.getConfig().getEventID());
    }

    public String[] getPrivateBuildCodes() {
        String codes = preferences.getString("privateBuildCodes", "");
        // An empty stored string gives an empty array rather than the one-element result split
        // would give; "a,b" gives two codes.
        return codes.isEmpty() ? new String[0] : codes.split(",");
    }

    public String getPosterQuality() {
        return preferences.getString("posterQuality", "high");
    }

    public boolean isPostersDownloaded() {
        return preferences.getBoolean("postersDownloaded", false);
    }

    public void setPostersDownloaded(boolean downloaded) {
        preferences.edit().putBoolean("postersDownloaded", downloaded).apply();
    }

    /** Poster files are saved here as posterID_quality.pdf. */
    public File getPosterDirectory() {
        return new File(context.getFilesDir(), "posters");
    }
}
