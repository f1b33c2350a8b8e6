package com.fensatia.game.h5sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

        waitFor(() -> server.logs().size() == 2);
        assertEquals(Arrays.asList("init: init success", "init: init fail"), server.logs());
        assertNull(page(activity).getLastLoadedUrl());
    }
}
