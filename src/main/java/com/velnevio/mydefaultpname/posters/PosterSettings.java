/*
 * Reads the poster screen's colors from the posterSettings JSON by key; each getter parses its
 * color string again on every call.
 */
package com.velnevio.mydefaultpname.posters;

import android.graphics.Color;

import org.json.JSONObject;

public class PosterSettings {

    private final JSONObject json;

    public PosterSettings(JSONObject json) {
        this.json = json;
    }

    private int color(String name) {
        // A missing or malformed color string makes Color.parseColor throw
        // IllegalArgumentException, so each key that is read must be present and valid.
        return Color.parseColor(json.optString(name));
    }

    public int getBackgroundColor() {
        return color("backgroundColor");
    }

    public int getHeaderBackgroundColor() {
        return color("headerBackgroundColor");
    }

    public int getHeaderTextColor() {
        return color("headerTextColor");
    }

    public int getCellTextColor() {
        return color("cellTextColor");
    }

    public int getAudioLabelColor() {
        return color("audioLabelColor");
    }

    public int getForegroundColor() {
        return color("foregroundColor");
    }

    public int getIndexForegroundColor() {
        return color("indexForegroundColor");
    }

    public int getIndexBackgroundColor() {
        return color("indexBackgroundColor");
    }
}
