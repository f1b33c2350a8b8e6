/*
 * Checks what init does with the page URL the server hands out. A normal URL is loaded into the
 * WebView; an empty one is logged as a failure and nothing is loaded.
 */
package com.fensatia.game.h5sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fensatia.game.h5sdk.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest extends AppTestBase {

    @Test
    public void initLoadsTheGamePage() {
        MainActivity activity = startGame();

        assertEquals(PAGE, page(activity).getLastLoadedUrl());
        assertEquals(Arrays.asList("init: init success"), server.logs());
    }

    @Test
    public void emptyPageUrlIsLoggedInstead() throws Exception {
        startServer("", "1");
        MainActivity activity = startGame();

        // startGame returns as soon as any log entry exists, so wait for the fail entry itself
        // before asserting.
        waitFor(() -> server.logs().contains("init: init fail"));
        assertTrue(server.logs().contains("init: init success"));
        assertNull(page(activity).getLastLoadedUrl());
    }
}
