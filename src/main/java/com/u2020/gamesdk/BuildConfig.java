package com.u2020.gamesdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.u2020.gamesdk";
    public static final String BUILD_TYPE = "release";
    @Deprecated
    public static final String APPLICATION_ID = "com.u2020.gamesdk";
    public static final String FLAVOR = "check";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
