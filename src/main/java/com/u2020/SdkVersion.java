/*
 * Gives the library's build version name at run time.
 */
package com.u2020;

import com.u2020.gamesdk.BuildConfig;

public class SdkVersion {

    /**
     * Returns the SDK version name, BuildConfig.VERSION_NAME.
     */
    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }
}
