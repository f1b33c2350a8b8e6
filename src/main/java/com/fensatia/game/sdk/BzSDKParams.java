/*
 * Defines an empty public class that holds no state and has no methods.
 */
package com.fensatia.game.sdk;

public class BzSDKParams {
}
