/*
 * Empty listener so a subclass overrides only the method it needs, as BzConnectSDK does.
 */
package com.fensatia.game.sdk;

public class BzSDKListenerAdapter implements BzSDKListener {

    @Override
    public void onResult(int code, String msg) {
    }

    @Override
    public void onLoginResult(String result) {
    }
}
