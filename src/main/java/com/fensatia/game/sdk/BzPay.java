/*
 * Channel payment plugin: BzConnectSDK calls pay with the game's params once the order exists and
 * switch_pay is not "1".
 */
package com.fensatia.game.sdk;

public interface BzPay {

    void pay(BzPayParams data);

    boolean isSupportMethod(String methodName);
}
