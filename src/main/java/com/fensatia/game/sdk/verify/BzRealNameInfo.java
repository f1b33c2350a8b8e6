/*
 * Immutable pair of real-name status and age, built from a server answer and handed to the game's
 * onRealNameResult.
 */
package com.fensatia.game.sdk.verify;

/**
 * Real-name state from the SDK server: is_real 1 once registered, and the age from the id number.
 */
public class BzRealNameInfo {

    private final int is_real;
    private final int age;

    public BzRealNameInfo(int is_real, int age) {
        this.is_real = is_real;
        this.age = age;
    }

    public int getIs_real() {
        return is_real;
    }

    public int getAge() {
        return age;
    }
}
