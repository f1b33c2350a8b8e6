/*
 * Covers SplashActivity's launch paths. With permissions already granted, it forwards to YSDKApi,
 * starts MainActivity after its delay and finishes. Without them, nothing reaches YSDKApi until
 * the permission result arrives, which starts the game and logs to the server. A second launcher,
 * created while the first is still recorded, passes its intent to YSDKApi and finishes at once,
 * and never starts the game itself.
 */
package com.fensatia.game.h5sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.fensatia.game.h5sdk.activity.MainActivity;
import com.fensatia.game.h5sdk.activity.SplashActivity;
import com.tencent.ysdk.api.YSDKApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

    @Test
    public void grantedLaunchFadesIntoTheGame() {
        grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(Arrays.asList("onCreate", "handleIntent"), YSDKApi.calls());

        // 2100 ms of main-looper time covers the splash's delayed start, so the next started
        // activity is read only after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void permissionResultLogsAndStartsTheGame() {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No grantPermissions in this test, so YSDKApi's record is expected to stay empty until
        // the result below.
        assertTrue(YSDKApi.calls().isEmpty());

        // Request code 1 with both permissions granted, as the system would report them.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.logs().contains("permissions: permissions is success");
            }
        });
    }

    @Test
    public void secondLauncherHandsItsIntentOnAndFinishes() {
        grantPermissions();
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Built while first is still the recorded launcher, because mActivity is cleared only
        // before each test.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue(second.isFinishing());
        assertEquals(Arrays.asList("onCreate", "handleIntent", "handleIntent"), YSDKApi.calls());
        // The permission result reaches second, yet after the delay only first is expected to
        // start MainActivity.
        second.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(second).getNextStartedActivity()); // only the first opens the game
    }
}
