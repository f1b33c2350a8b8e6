/*
 * Process-wide singleton at the core of the SDK: init binds it to the game activity and clears
 * listeners, BzConnectSDK registers its listener and raises result codes through onResult, and
 * every listener hears each code in order of registration. The activity's lifecycle methods pass
 * straight to whichever BzActivityCallback was set last.
 */
package com.fensatia.game.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.fensatia.game.sdk.verify.BzToken;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK core: keeps the game activity, the verified user and the result listeners, and hands the
 * activity lifecycle on to the channel's activity callback.
 */
public class BzSDK {

    /**
     * Created on first getInstance and never replaced, so every caller shares one context, user
     * and listener list.
     */
    private static BzSDK instance;
    private Activity context;
    /**
     * Null until init, so runOnMainThread needs init to have run first.
     */
    private Handler mainThreadHandler;
    /**
     * Set by BzConnectSDK after the server verifies a login, and cleared there on logout code 8.
     */
    private BzToken user;
    private final BzSDKParams sdkParams = new BzSDKParams();
    private final List<BzSDKListener> listeners = new ArrayList<BzSDKListener>();
    private BzActivityCallback activityCallback = new BzActivityCallbackAdapter();

    public static BzSDK getInstance() {
        if (instance == null) {
            instance = new BzSDK();
        }
        return instance;
    }

    /**
     * Starts a new session on this activity: the listeners of an earlier one are dropped, so each
     * registers once.
     */
    public void init(Activity activity) {
        context = activity;
        // Bound to the main looper, so posted work runs on the UI thread whichever thread calls
        // runOnMainThread.
        mainThreadHandler = new Handler(Looper.getMainLooper());
        listeners.clear();
    }

    public Activity getContext() {
        return context;
    }

    public BzSDKParams getSDKParams() {
        return sdkParams;
    }

    public void setSDKListener(BzSDKListener listener) {
        listeners.add(listener);
    }

    public void onResult(int code, String msg) {
        // Iterates over a copy, so a listener can add another during dispatch without a
        // ConcurrentModificationException; the new one hears only later results.
        for (BzSDKListener listener : new ArrayList<BzSDKListener>(listeners)) {
            listener.onResult(code, msg);
        }
    }

    public void onLoginResult(String result) {
        for (BzSDKListener listener : new ArrayList<BzSDKListener>(listeners)) {
            listener.onLoginResult(result);
        }
    }

    public void runOnMainThread(Runnable runnable) {
        // Always posts, even from the main thread, so the runnable runs after the current message
        // rather than inline.
        mainThreadHandler.post(runnable);
    }

    public BzToken getUser() {
        return user;
    }

    public void setUser(BzToken user) {
        this.user = user;
    }

    public void setActivityCallback(BzActivityCallback callback) {
        activityCallback = callback;
    }

    /**
     * The activity argument is not passed on; the callback gets only the event.
     */
    public void onCreate(Activity activity) {
        activityCallback.onCreate();
    }

    public void onStart(Activity activity) {
        activityCallback.onStart();
    }

    public void onResume(Activity activity) {
        activityCallback.onResume();
    }

    public void onPause(Activity activity) {
        activityCallback.onPause();
    }

    public void onStop(Activity activity) {
        activityCallback.onStop();
    }

    public void onDestroy(Activity activity) {
        activityCallback.onDestroy();
    }

    public void onRestart(Activity activity) {
        activityCallback.onRestart();
    }

    public void onBackPressed() {
        activityCallback.onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        activityCallback.onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        activityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onNewIntent(Intent intent) {
        activityCallback.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        activityCallback.onWindowFocusChanged(hasFocus);
    }
}
