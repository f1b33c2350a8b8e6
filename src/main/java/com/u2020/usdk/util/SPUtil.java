/*
 * Reads and writes string values in one private preferences file, through ContextHolder's context.
 */
package com.u2020.usdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores text values in the "usdk_sp" preferences of ContextHolder's context.
 */
public class SPUtil {
    private static final String FILE_NAME = "usdk_sp";

    public static Object get(String key, Object defaultValue) {
        // The default must be a String or null, because the cast throws ClassCastException for any
        // other type.
        return getSP().getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        // apply writes in the background and returns at once.
        getSP().edit().putString(key, (String) value).apply();
    }

    private static SharedPreferences getSP() {
        // ContextHolder must already hold a context, which USDK.onAppAttachBaseContext sets.
        return ContextHolder.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
