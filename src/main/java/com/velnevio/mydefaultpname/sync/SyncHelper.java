/*
 * Fetches a path from the config's event server with a GET and returns the whole body decoded as
 * UTF-8; the call blocks, so Android needs it off the main thread.
 */
package com.velnevio.mydefaultpname.sync;

import android.app.Activity;

import com.velnevio.mydefaultpname.config.ConfigInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class SyncHelper {

    private final ConfigInfo conference;

    public SyncHelper(Activity activity, ConfigInfo conference) {
        this.conference = conference;
    }

    public String get(String path) throws IOException {
        try (InputStream in = new URL(conference.getEventServer() + "/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
