/*
 * Static globals filled by BzConnectSDK.initSDK; gData stays null until the init request succeeds.
 */
package com.fensatia.gamesdk.base;

import com.fensatia.gamesdk.net.bean.InitData;

/**
 * Values the SDK reads everywhere: the server's init data and the ids from the manifest.
 */
public class BzBaseInfo {

    public static InitData gData;
    public static String gSubId;
    public static String gChannelId;
}
