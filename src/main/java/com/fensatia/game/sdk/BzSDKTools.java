/*
 * Reads the app's own manifest meta-data as text for any caller with a Context.
 */
package com.fensatia.game.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class BzSDKTools {

    /**
     * The manifest meta-data value under key as text, or null when there is none. Numbers and
     * booleans arrive typed and are turned into their text.
     */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data, which gives null just like
            // a missing key.
            Object value = metaData == null ? null : metaData.get(key);
            // An integer entry of 1001 comes back as "1001", a boolean true as "true".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
