/*
 * Looks up app resources and manifest meta-data for the SDK. Resource ids are found by name in the
 * app's package through BzSDK's context. Meta-data values are read through BzSDKTools and returned
 * as a string, boolean or int.
 */
package com.fensatia.gamesdk.utils;

import android.content.Context;

import com.fensatia.game.sdk.BzSDK;
import com.fensatia.game.sdk.BzSDKTools;

public class BzUtils {

    /**
     * The id of the resource of type (such as "id" or "layout") and name in the app's package, so
     * the SDK needs no R of its own. Returns 0 when there is none.
     */
    public static int addRInfo(String type, String name) {
        Context context = BzSDK.getInstance().getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getStringFromMetaData(Context context, String key) {
        return BzSDKTools.getMetaData(context, key);
    }

    public static boolean getBooleanFromMetaData(Context context, String key) {
        // parseBoolean is true only for "true", in any letter case. Null or any other text gives
        // false.
        return Boolean.parseBoolean(BzSDKTools.getMetaData(context, key));
    }

    /**
     * Returns 0 when the key is missing.
     */
    public static int getIntFromMetaData(Context context, String key) {
        String value = BzSDKTools.getMetaData(context, key);
        // A value that is not a whole number throws NumberFormatException to the caller.
        return value == null ? 0 : Integer.parseInt(value);
    }
}
