/*
 * Implements every channel plugin interface. Each method does nothing but append an entry to the
 * shared calls string, so a test can read which calls reached a plugin and in what order.
 * Construction fails while none is set or when the Activity is null. Subclasses share calls, and
 * each entry starts with the subclass's first letter.
 */
package com.a.b.c;

import android.app.Activity;

import com.u2020.usdk.model.*;
import com.u2020.usdk.plugin.interfaces.*;

import java.util.Arrays;

/** A channel's plugins: calls keeps each call as its class's initial, the method and its arguments. */
public class Ch implements User, Pay, Share, Analytics, Download {
    /**
     * Static, so it is shared across all instances and subclasses and keeps growing until a test
     * sets it back to "".
     */
    public static String calls = "";
    /** When set, no channel plugin loads. */
    public static boolean none;

    Ch(Activity a) {
        // Either condition throws IllegalStateException, so no object is made.
        if (none || a == null) throw new IllegalStateException();
    }

    private void r(String m, Object... args) {
        // AnalyticsPlugin's buy("gem", 2, 1.5) appends "Abuy[gem, 2, 1.5] ", and a call with no
        // arguments appends "[]".
        calls += getClass().getSimpleName().charAt(0) + m + Arrays.toString(args) + " ";
    }

    /**
     * Records the method name it was asked about and always answers true.
     */
    public boolean isSupportMethod(String m) { r("is", m); return true; }
    public void login() { r("login"); }
    public void logout() { r("logout"); }
    public void loginCustom(String s) { r("custom", s); }
    public void switchLogin() { r("switch"); }
    public void postGiftCode(String s) { r("gift", s); }
    /**
     * Only the call itself is recorded, not the data it was given.
     */
    public void submitExtraData(UserExtraData d) { r("extra"); }
    public boolean showAccountCenter() { r("center"); return true; }
    /**
     * These two leave no entry in calls.
     */
    public void queryAntiAddiction() { }
    public void realNameRegister() { }
    public void startGameCenter(String s) { r("game", s); }
    public void exit() { r("exit"); }
    public void pay(PayParams p) { r("pay"); }
    public void share(ShareParams p) { r("share"); }
    public void startLevel(String l) { r("startLevel", l); }
    public void finishLevel(String l) { r("finishLevel", l); }
    public void failLevel(String l) { r("failLevel", l); }
    public void startTask(String t, String n) { r("startTask", t, n); }
    public void finishTask(String t) { r("finishTask", t); }
    public void failTask(String t) { r("failTask", t); }
    public void buy(String i, int n, double p) { r("buy", i, n, p); }
    public void use(String i, int n, double p) { r("use", i, n, p); }
    public void bonus(String i, int n, double p, int t) { r("bonus", i, n, p, t); }
    /**
     * The argument list in the entry tells this call apart from login(), as in "[a]" against "[]".
     */
    public void login(String a) { r("login", a); }
    public void pay(double t, int c) { r("pay", t, c); }
    public void levelup(int l) { r("levelup", l); }
    public void download(String u, boolean w, boolean t) { r("download", u, w, t); }
}
