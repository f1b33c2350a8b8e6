/*
 * Checks the GDTAction calls made on game start. init is always recorded, and logAction(START_APP)
 * is recorded only when grantPermissions ran first.
 */
package com.fensatia.game.h5sdk;

import static org.junit.Assert.assertEquals;

import com.qq.gdt.action.GDTAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GdtTest extends AppTestBase {

    private static final String INIT = "init(1110000001,gdt_secret_key)";

    @Test
    public void startInitsGdtAndLogsStartApp() {
        grantPermissions();
        startGame();
        assertEquals(Arrays.asList(INIT, "logAction(START_APP)"), GDTAction.reports());
    }

    @Test
    public void noStartAppWithoutPhoneState() {
        // No grantPermissions here, so only the init entry is expected.
        startGame();
        assertEquals(Arrays.asList(INIT), GDTAction.reports());
    }
}
