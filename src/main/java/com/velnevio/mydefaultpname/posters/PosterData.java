package com.velnevio.mydefaultpname.posters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.utils.PosterNumberComparator;

import java.io.File;
import java.util.Date;

/** One row of the posters table; ordered by poster number. */
public class PosterData implements Comparable<PosterData> {

    private final ContentValues values = new ContentValues();

    public PosterData(Cursor cursor) {
        DatabaseUtils.cursorRowToContentValues(cursor, values);
    }

    public String getPosterID() {
        return values.getAsString("posterID");
    }

    public String getTitle() {
        return values.getAsString("posterTitle");
    }

    public String getPosterTitleSorting() {
        return values.getAsString("posterTitleSorting");
    }

    public String getPosterNumber() {
        return values.getAsString("posterNumber");
    }

    public String getStartTimeUNIX() {
        return values.getAsString("posterStartTimeUNIX");
    }

    public Date getStartDate() {
        return new Date(Long.parseLong(getStartTimeUNIX()) * 1000);
    }

    public String getRoom() {
        return values.getAsString("room");
    }

    public boolean isBookmarked() {
        return "1".equals(values.getAsString("bookmarked"));
    }

    public String getBuildCodeFilter() {
        return values.getAsString("buildCodeFilter");
    }

    public String getPresenterLastName() {
        return values.getAsString("posterPresenterLastname");
    }

    public String getPresenterName() {
        String first = values.getAsString("posterPresenterFirstName");
        String last = getPresenterLastName();
        return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
    }

    public String getPosterURL() {
        return values.getAsString("posterURL");
    }

    /** The thumbnail's address, with {size} where the size tag goes. */
    public String getThumbnail() {
        return values.getAsString("posterThumbnail");
    }

    /** Whether the poster's file at this quality is on the device. */
    public boolean posterDownloaded(AccountDetails details, String quality) {
        return new File(details.getPosterDirectory(), getPosterID() + "_" + quality + ".pdf").exists();
    }

    @Override
    public int compareTo(PosterData other) {
        return new PosterNumberComparator().compare(this, other);
    }
}
