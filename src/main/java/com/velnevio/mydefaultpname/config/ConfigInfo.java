/*
 * The parsed event config, a JSONObject whose typed getters read keys with opt methods, so a
 * missing key does not throw. The color getters are the exception, because Color.parseColor throws
 * on a missing or bad value. Poster and presentation settings are wrapped in new objects on each
 * call.
 */
package com.velnevio.mydefaultpname.config;

import android.graphics.Color;

import com.velnevio.mydefaultpname.AppUtils;
import com.velnevio.mydefaultpname.posters.PosterSettings;
import com.velnevio.mydefaultpname.presentations.PresentationSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The event config (res/raw/event_config.json); it is also the event's and the app's info. */
public class ConfigInfo extends JSONObject {

    public ConfigInfo(String json) throws JSONException {
        super(json);
    }

    public String getEventID() {
        return optString("eventID");
    }

    public String getEventServer() {
        return optString("eventServer");
    }

    public JSONObject getLabels() {
        return optJSONObject("labels");
    }

    public ConfigInfo getEventJson() {
        return this;
    }

    public PosterSettings getPosterSettings() {
        // posterSettings must be present: a missing object is passed on as null, and
        // PosterSettings would then fail on its first color read.
        return new PosterSettings(optJSONObject("posterSettings"));
    }

    public PresentationSettings getPresentationSettings() {
        return new PresentationSettings(optJSONObject("presentationSettings"));
    }

    public String getPosterSort() {
        return optString("posterSort");
    }

    public boolean showPosterTimes() {
        return AppUtils.isTrue(optString("showPosterTimes"));
    }

    public String getShowPosterImages() {
        return optString("showPosterImages");
    }

    public int getHomeScreenVersion() {
        return optInt("homeScreenVersion");
    }

    public int getNavFgColor() {
        // Expects a string such as #RRGGBB, #AARRGGBB or a known color name; anything else throws
        // IllegalArgumentException.
        return Color.parseColor(optString("navFgColor"));
    }

    public int getNavBgColor() {
        return Color.parseColor(optString("navBgColor"));
    }

    public String[] getPrivateBuildCode() {
        JSONArray codes = optJSONArray("privateBuildCodes");
        // A missing array gives length 0, so the loop never touches the null codes.
        String[] privateCodes = new String[codes == null ? 0 : codes.length()];
        for (int i = 0; i < privateCodes.length; i++) {
            privateCodes[i] = codes.optString(i);
        }
        return privateCodes;
    }
}
