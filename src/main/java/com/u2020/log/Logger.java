/*
 * Writes warning messages to the Android log under one fixed tag.
 */
package com.u2020.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "U2020";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
