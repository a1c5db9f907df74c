package com.velnevio.mydefaultpname.posters;

import static org.junit.Assert.assertEquals;

import com.velnevio.mydefaultpname.EventScribeApplication;

import org.junit.Before;
import org.junit.Test;

import java.io.File;

public class ListModesTest extends PosterScreenTest {

    @Before
    public void posters() throws Exception {
        fixture();
    }

    @Test
    public void numberedPostersSortAsNumbersInRangesOfTen() throws Exception {
        assertEquals("#1-10, Avocado, apple, Banana, Bee, #11-20, Cell", shown(start("searchOption", 2)));
    }

    @Test
    public void trackSessionAndFieldModesKeepTheirPosters() throws Exception {
        assertEquals("#2, apple, #1, Avocado, #10, Bee", shown(start("searchOption", 3, "posterTrack", "Ecology")));
        assertEquals("#A, apple, Avocado, #B, Banana", shown(start("searchOption", 8, "posterSession", "Morning")));
        assertEquals("#Insects, apple, Bee", shown(start("searchOption", 15, "fieldColExtra", "topic", "fieldExtra", "Insects")));
        assertEquals("Avocado, Banana, Cell", shown(start("topic", "Plants")));
    }

    @Test
    public void theNumberSortOrdersByNumber() throws Exception {
        EventScribeApplication.getConfig().put("posterSort", "Number");
        assertEquals("#1, Avocado, #2, apple, #10, Bee", shown(start("searchOption", 3, "posterTrack", "Ecology")));
    }

    @Test
    public void lastNamesSectionByInitial() throws Exception {
        assertEquals("#A, Bee, #M, Cell, #O, apple, #S, Avocado, #W, Banana", shown(start("searchOption", 4)));
    }

    @Test
    public void bookmarksModeAndFilterShowBookmarkedPostersOnly() throws Exception {
        sql("UPDATE posters SET bookmarked = '1' WHERE posterID = 'p3'");
        assertEquals("#B, Banana", shown(start("searchOption", 5)));
        assertEquals("Banana", shown(start("bookmarksOnly", true)));
    }

    @Test
    public void downloadedModeNeedsTheFileAtTheAccountsQuality() throws Exception {
        sql("UPDATE posters SET posterExists = '1' WHERE posterID IN ('p1', 'p3')");
        File posters = EventScribeApplication.getAccountDetails().getPosterDirectory();
        posters.mkdirs();
        new File(posters, "p1_high.pdf").createNewFile();
        new File(posters, "p3_low.pdf").createNewFile();
        assertEquals("Avocado", shown(start("searchOption", 6)));
    }

    @Test
    public void dayAndRoomModesSectionByDayAndRoom() throws Exception {
        assertEquals("#Wednesday, Avocado, apple, Banana, #Thursday, Bee, Cell", shown(start("searchOption", 14)));
        assertEquals("#Hall A, apple, Avocado, Cell, #Hall B, Banana, Bee", shown(start("searchOption", 12)));
        assertEquals("#Hall A, Avocado, apple, Cell, #Hall B, Banana, Bee", shown(start("searchOption", 13)));
    }

    @Test
    public void buildCodeFiltersKeepEitherCodeAndPrivateCodesNeedTheAccountsCode() throws Exception {
        sql("UPDATE posters SET buildCodeFilter = substr('ABC', posterNumber, 1) WHERE posterID IN ('p1', 'p2', 'p3')");
        assertEquals("apple, Avocado", shown(start("buildCodeFilter", "A@@@B")));
        account().putString("privateBuildCodes", "PRIVATE").commit();
        assertEquals("apple, Avocado, Banana, Bee, Cell, Trial", shown(start()));
    }
}
