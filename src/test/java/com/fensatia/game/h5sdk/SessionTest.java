/*
 * Covers the session around MainActivity: page logout, the back key's exit prompt, wakeup intents
 * carrying wakeup_flag, lifecycle forwarding to YSDKApi and javaAlert logging. logged counts exact
 * messages under the fensatia tag as captured by ShadowLog.
 */
package com.fensatia.game.h5sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.fensatia.game.h5sdk.activity.MainActivity;
import com.fensatia.game.sdk.BzSDK;
import com.tencent.ysdk.api.YSDKApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AppTestBase {

    /**
     * Unlike startGame, this returns the controller, because newIntent and the lifecycle steps
     * need it.
     */
    private ActivityController<MainActivity> game() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !server.logs().isEmpty());
        return c;
    }

    private static long logged(String msg) {
        return ShadowLog.getLogsForTag("fensatia").stream().filter(l -> l.msg.equals(msg)).count();
    }

    @Test
    public void pageLogoutClearsTheUser() {
        MainActivity game = startGame();
        loginQq(game);
        hook(game).logout();
        assertNull(BzSDK.getInstance().getUser());
        List<String> calls = YSDKApi.calls();
        assertEquals("logout", calls.get(calls.size() - 1));
        assertEquals(2, logged("logout fensatia sdk "));
    }

    @Test
    public void backKeyAsksBeforeExit() {
        MainActivity game = startGame();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏", shadowOf(dialog).getMessage());
        // The positive button is expected to dismiss the prompt without finishing the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
    }

    private static void wakeDifferentAccount(ActivityController<MainActivity> c, int button) {
        // With this flag an alert is expected; the chosen button is clicked and the looper idled
        // so that work it posts runs.
        c.newIntent(new Intent().putExtra("wakeup_flag", 3303));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wakeupLogsOutOrAsksWhichAccount() {
        ActivityController<MainActivity> c = game();
        // Before any login, the positive button is expected to log exactly one logout.
        wakeDifferentAccount(c, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, logged("logout fensatia sdk "));
        loginQq(c.get());
        wakeDifferentAccount(c, AlertDialog.BUTTON_POSITIVE);
        wakeDifferentAccount(c, AlertDialog.BUTTON_NEUTRAL);
        // The three wakeups click positive, positive, then neutral, and YSDKApi records false,
        // false, true, so here only the neutral button passes true.
        assertEquals(Arrays.asList("switchUser false", "switchUser false", "switchUser true"),
                YSDKApi.calls().stream().filter(s -> s.startsWith("switch")).collect(Collectors.toList()));
        assertNotNull(BzSDK.getInstance().getUser());
        // The other flag is expected to clear the logged-in user without an alert.
        c.newIntent(new Intent().putExtra("wakeup_flag", 3301));
        assertNull(BzSDK.getInstance().getUser());
    }

    @Test
    public void lifecycleReachesYsdk() {
        ActivityController<MainActivity> c = game();
        // Counts first so only calls from the steps below are compared; start is expected to add
        // no YSDKApi entry.
        int n = YSDKApi.calls().size();
        c.pause().stop().restart().start().resume().pause().stop().destroy();
        List<String> calls = YSDKApi.calls();
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onResume", "onPause", "onStop", "onDestroy"), calls.subList(n, calls.size()));
    }

    @Test
    public void javaAlertLogsItsText() {
        hook(startGame()).javaAlert("hi");
        assertEquals(1, logged("javaAlert json: hi"));
    }
}
