/*
 * Lifecycle hooks a channel implements; BzSDK calls each one from the matching activity event and
 * holds one implementation at a time.
 */
package com.fensatia.game.sdk;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * The game activity's lifecycle as BzSDK hands it on to a channel.
 */
public interface BzActivityCallback {

    /**
     * Takes no activity, because BzSDK.onCreate drops its argument, so an implementation that
     * needs the activity must get it elsewhere, such as BzSDK.getContext.
     */
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    void onBackPressed();

    void onConfigurationChanged(Configuration newConfig);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Intent newIntent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onWindowFocusChanged(boolean hasFocus);
}
