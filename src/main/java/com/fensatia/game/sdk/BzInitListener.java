/*
 * Result calls BzConnectSDK makes to the game, each driven by a BzSDK result code or a server
 * answer.
 */
package com.fensatia.game.sdk;

import com.fensatia.game.sdk.verify.BzRealNameInfo;
import com.fensatia.game.sdk.verify.BzToken;

/**
 * The game's view of the SDK results.
 */
public interface BzInitListener {

    void onInitResult(int code);

    /**
     * bzToken is the verified user on code 4 and null on code 5.
     */
    void onLoginResult(int code, BzToken bzToken);

    void onPayResult(int code);

    void onRealNameResult(BzRealNameInfo realNameInfo);

    void onLogoutResult(int code);

    void onExitSDK(int code);
}
