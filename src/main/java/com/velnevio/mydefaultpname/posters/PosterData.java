/*
 * Copies one cursor row into ContentValues at construction, so the object stays usable after the
 * cursor moves or closes. It exposes columns as strings by name, formats the start time, builds
 * the presenter's name and checks for a downloaded file.
 */
package com.velnevio.mydefaultpname.posters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.utils.PosterNumberComparator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/** One row of the posters table; ordered by poster number. */
public class PosterData implements Comparable<PosterData> {

    private final ContentValues values = new ContentValues();

    public PosterData(Cursor cursor) {
        // Copies every column of the cursor's current row, so the cursor must be positioned on a
        // row.
        DatabaseUtils.cursorRowToContentValues(cursor, values);
    }

    private String get(String column) {
        return values.getAsString(column);
    }

    public String getTitle() {
        return get("posterTitle");
    }

    public String getPosterTitleSorting() {
        return get("posterTitleSorting");
    }

    public String getPosterNumber() {
        return get("posterNumber");
    }

    public String getStartTimeUNIX() {
        return get("posterStartTimeUNIX");
    }

    String formatStart(String pattern) {
        // Locale.US keeps day and month names in English whatever the device language is.
        return formatStart(new SimpleDateFormat(pattern, Locale.US));
    }

    /** The start as the formatter writes it, or "" when it is not a number of seconds. */
    String formatStart(SimpleDateFormat formatter) {
        try {
            // Seconds are multiplied by 1000 for Date's milliseconds, so 1700000000 becomes
            // 1700000000000. A null start also throws NumberFormatException and so gives the empty
            // result.
            return formatter.format(new Date(Long.parseLong(getStartTimeUNIX()) * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public String getRoom() {
        return get("room");
    }

    public boolean isBookmarked() {
        return "1".equals(get("bookmarked"));
    }

    public String getBuildCodeFilter() {
        return get("buildCodeFilter");
    }

    public String getPresenterLastName() {
        return get("posterPresenterLastname");
    }

    public String getPresenterName() {
        // Missing parts become empty and the result is trimmed, so a first name with no last name
        // gives just the first name, with no trailing space.
        return (Objects.toString(get("posterPresenterFirstName"), "") + " " + Objects.toString(getPresenterLastName(), "")).trim();
    }

    public String getPosterURL() {
        return get("posterURL");
    }

    /** The thumbnail's address, with {size} where the size tag goes. */
    public String getThumbnail() {
        return get("posterThumbnail");
    }

    /** Whether the poster's file at this quality is on the device. */
    public boolean posterDownloaded(AccountDetails details, String quality) {
        // For example, posterID 42 at quality high looks for posters/42_high.pdf in the app's
        // files directory.
        return new File(details.getPosterDirectory(), get("posterID") + "_" + quality + ".pdf").exists();
    }

    @Override
    public int compareTo(PosterData other) {
        return new PosterNumberComparator().compare(this, other);
    }
}
