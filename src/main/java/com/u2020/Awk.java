package com.u2020;

import com.u2020.gamesdk.BuildConfig;

public class Awk {

    /**
     * Returns the SDK version name, BuildConfig.VERSION_NAME.
     */
    public String awk() {
        return BuildConfig.VERSION_NAME;
    }
}
