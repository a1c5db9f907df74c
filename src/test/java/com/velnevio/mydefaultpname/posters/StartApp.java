package com.velnevio.mydefaultpname.posters;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The start (see README, left out of the tests): opens the launcher screen, lets the download finish, prints the list. */
public class StartApp extends PosterScreenTest {

    @Test
    public void opensTheLauncherScreen() throws Exception {
        List<Object> options = new ArrayList<>();
        for (String key : "searchOption topic posterSession posterTrack fieldExtra fieldColExtra buildCodeFilter bookmarksOnly".split(" ")) {
            String value = System.getProperty(key);
            if (value != null) {
                options.add(key);
                options.add(key.equals("searchOption") ? Integer.valueOf(value) : key.equals("bookmarksOnly") ? (Object) Boolean.valueOf(value) : value);
            }
        }
        PosterSearchActivity screen = start(options.toArray());
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast() + "\n" + shown(screen).replaceAll(", (?!#)", "\n  ").replace(", #", "\n#"));
    }
}
