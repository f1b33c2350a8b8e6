/*
 * Builds and caches a device identifier. A value already stored under u_device_id is reused;
 * otherwise the Android ID and a device ID fetched through SafeLibUtil are joined with a hyphen
 * and stored for later launches.
 */
package com.u2020.usdk.util;

import android.provider.Settings;
import android.text.TextUtils;

public class DeviceUtil extends PackageUtil {

    private static String UUID;
    static           String ANDROID_ID;


    public static String getUUID() {
        if (UUID == null) {
            generateDeviceID();
        }
        return UUID;
    }

    public static String getAndroidId() {
        // Re-reads the setting whenever the cached value is null or empty.
        if (TextUtils.isEmpty(ANDROID_ID)) {
            ANDROID_ID = Settings.Secure.getString(ContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return ANDROID_ID;
    }

    private static void generateDeviceID() {
        if (UUID == null) {
            String id = (String) SPUtil.get("u_device_id", null);
            if (id != null) {
                UUID = id;
            } else {
                ANDROID_ID = getAndroidId();
                // A null part becomes the text "null" in the joined string, e.g. "abc-null".
                UUID = ANDROID_ID + "-" + SafeLibUtil.getDeviceId(ContextHolder.getContext());
                SPUtil.put("u_device_id", UUID);
            }
        }
    }
}
