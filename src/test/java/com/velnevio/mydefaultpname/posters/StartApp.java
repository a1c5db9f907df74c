/*
 * Opens the poster screen once with options taken from system properties, such as
 * -DsearchOption=2, and prints the latest toast and the list. start does not launch the event
 * server, so the server must already be running.
 */
package com.velnevio.mydefaultpname.posters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The start (see README; not one of the tests): opens the launcher screen and prints what it lists. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void opensTheLauncherScreen() throws Exception {
        List<String> options = new ArrayList<>();
        for (String key : "searchOption topic posterSession posterTrack fieldExtra fieldColExtra buildCodeFilter bookmarksOnly".split(" ")) {
            if (System.getProperty(key) != null) {
                options.addAll(List.of(key, System.getProperty(key)));
            }
        }
        PosterSearchActivity screen = new PosterSearchActivityTest().start(options.toArray(new String[0]));
        // Rows go on indented lines and each #title on a line of its own, so #A, apple, #B, Bee
        // prints as four lines.
        String shown = PosterSearchActivityTest.shown(screen).replaceAll(", (?!#)", "\n  ").replace(", #", "\n#");
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast() + "\n" + shown);
    }
}
