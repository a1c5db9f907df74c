package com.velnevio.mydefaultpname.posters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.velnevio.mydefaultpname.EventScribeApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends PosterScreenTest {

    @Test
    public void theLauncherListsTheDatabasesPostersInTitleOrder() throws Exception {
        fixture();
        assertEquals("apple, Avocado, Banana, Bee, Cell", shown(start()));
    }

    @Test
    public void aFirstStartDownloadsThePostersAndASecondStartHasThem() throws Exception {
        startEventServer();
        PosterSearchActivity first = start();
        assertEquals("Event Information is still being downloaded.  Please be patient.", ShadowToast.getTextOfLatestToast());
        assertEquals("apple, Avocado, Banana, Bee, Cell", shown(first));
        ShadowToast.reset();
        assertEquals("apple, Avocado, Banana, Bee, Cell", shown(start()));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aFailedDownloadLeavesTheListEmptyAndThePostersNotDownloaded() throws Exception {
        if (eventServer != null) {
            eventServer.stop(0);
            eventServer = null;
        }
        assertEquals("", shown(start()));
        assertFalse(EventScribeApplication.getAccountDetails().isPostersDownloaded());
    }
}
