// Stand-in for the GDT (Tencent ads) action SDK entry point: conversion reports are logged and
// kept in order in memory instead of being sent, so tests can read them.
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class GDTAction {
    private static final String TAG = "GDT";
    private static final List<String> REPORTS = new ArrayList<String>();

    private GDTAction() {
    }

    public static void init(Context context, String actionSetId, String secretKey) {
        report("init", actionSetId, secretKey);
    }

    public static void logAction(String actionType) {
        report("logAction", actionType);
    }

    /** In-order copy of the reports so far, e.g. "logAction(START_APP)". */
    public static synchronized List<String> reports() {
        return new ArrayList<String>(REPORTS);
    }

    public static synchronized void reset() {
        REPORTS.clear();
    }

    /** Formats name(arg1,arg2,...) with String.valueOf of each argument, logs and keeps it. */
    static synchronized void report(String name, Object... args) {
        StringBuilder sb = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(String.valueOf(args[i]));
        }
        String line = sb.append(')').toString();
        Log.i(TAG, line);
        REPORTS.add(line);
    }
}
