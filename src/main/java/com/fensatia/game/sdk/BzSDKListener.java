/*
 * Receives BzSDK result codes and the channel's raw login result.
 */
package com.fensatia.game.sdk;

public interface BzSDKListener {

    void onResult(int code, String msg);

    void onLoginResult(String result);
}
