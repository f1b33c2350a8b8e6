/*
 * Writes the outcome of runtime permission requests to the log through one shared, lazily created
 * instance.
 */
package com.fensatia.gamesdk.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

public class PermissionsUtils {

    private static PermissionsUtils instance;

    /**
     * The instance is created on the first call, and later calls return the same object.
     */
    public static PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    /**
     * Logs each permission that the user denied.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Stops at the shorter of the two arrays. An interrupted request delivers empty arrays and
        // so logs nothing.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Log.w("fensatia", "permission denied: " + permissions[i]);
            }
        }
    }
}
