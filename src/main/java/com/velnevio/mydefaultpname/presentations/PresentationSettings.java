package com.velnevio.mydefaultpname.presentations;

import org.json.JSONException;
import org.json.JSONObject;

/** The config's presentation settings; a change is made in the config, so every reader sees it. */
public class PresentationSettings {

    private final JSONObject json;

    public PresentationSettings(JSONObject json) {
        this.json = json;
    }

    public String getPresentationDayButtonFormat() {
        return json.optString("dayButtonFormat");
    }

    public String getPresentationDayButtonPhoneFormat() {
        return json.optString("dayButtonPhoneFormat");
    }

    public void setPresentationDayButtonPhoneFormat(String format) {
        try {
            json.put("dayButtonPhoneFormat", format);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
