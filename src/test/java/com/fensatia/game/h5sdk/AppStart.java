/*
 * Drives one launch under Robolectric from a main method. JUnitCore runs the single start test,
 * which grants permissions, builds SplashActivity and advances the main looper past its delay. It
 * then builds MainActivity from the intent the splash started and waits until the page loads or
 * the server logs an init failure. Outcomes are printed rather than asserted, so only a thrown
 * failure makes the exit code non-zero.
 */
package com.fensatia.game.h5sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fensatia.game.h5sdk.activity.MainActivity;
import com.fensatia.game.h5sdk.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as its launcher does, under Robolectric, against the SDK server stand-in, and
 * prints what it shows. Run by the README's start command (not a test: surefire skips it).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestBase {

    public static void main(String[] args) {
        // Set before JUnitCore runs, so Robolectric instruments the Android jars itself instead of
        // using preinstrumented ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Shows " + splash.getLocalClassName() + ": the splash image fading in");
        // 2100 ms of virtual main-looper time lets delayed work posted by the splash run before
        // its next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Shows " + game.getLocalClassName() + " (the splash finished: " + splash.isFinishing() + ")");
        // Stops on either outcome, so an empty page URL from the server still ends the run instead
        // of hitting waitFor's timeout.
        waitFor(() -> page(game).getLastLoadedUrl() != null || server.logs().contains("init: init fail"));
        System.out.println("The game page loaded: " + page(game).getLastLoadedUrl());
        System.out.println("The SDK server's log: " + server.logs());
    }
}
