package com.velnevio.mydefaultpname.posters;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends PosterScreenTest {

    @Test
    public void theLauncherListsTheDatabasesPostersInTitleOrder() throws Exception {
        fixture();
        assertEquals("apple, Avocado, Banana, Bee, Cell", shown(start()));
    }
}
