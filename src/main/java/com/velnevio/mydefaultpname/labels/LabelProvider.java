package com.velnevio.mydefaultpname.labels;

import org.json.JSONObject;

/** The event's labels; the poster screen only makes one. */
public class LabelProvider {

    public LabelProvider(JSONObject labels) {
    }
}
