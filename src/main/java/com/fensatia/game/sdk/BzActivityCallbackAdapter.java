/*
 * No-op implementation of every lifecycle hook; BzSDK starts with one, so forwarding works before
 * any channel registers its own callback.
 */
package com.fensatia.game.sdk;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * Empty bodies, so a channel overrides only the callbacks it needs.
 */
public class BzActivityCallbackAdapter implements BzActivityCallback {

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRestart() {
    }

    /**
     * Does nothing, and BzSDK.onBackPressed returns nothing, so the activity alone decides whether
     * a back press finishes it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * grantResults lines up index by index with permissions; this default ignores both.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onNewIntent(Intent newIntent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
