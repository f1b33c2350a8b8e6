/*
 * Base user plugin BzConnectSDK drives for login, logout, role data and exit.
 */
package com.fensatia.game.sdk;

/**
 * A channel's user plugin. Empty bodies, so a channel overrides only what it supports.
 */
public class BzUserAdapter {

    public void login() {
    }

    public void logout() {
    }

    public void submitExtraData(BzUserExtraData extraData) {
    }

    public void exit() {
    }

    /**
     * Reports false for every name unless overridden.
     */
    public boolean isSupportMethod(String methodName) {
        return false;
    }
}
