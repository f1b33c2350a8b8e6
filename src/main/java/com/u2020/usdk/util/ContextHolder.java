/*
 * Keeps one Context in a static field for code that has none of its own, such as SPUtil.
 */
package com.u2020.usdk.util;

import android.content.Context;

/**
 * Holds the base context USDK receives when the Application attaches it; null until then.
 */
public class ContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * Each call replaces the previous value.
     */
    public static void setContext(Context context) {
        ContextHolder.context = context;
    }
}
