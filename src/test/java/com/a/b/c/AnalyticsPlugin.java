/*
 * Records its calls through Ch under the initial A, as in "Alogin[] ".
 */
package com.a.b.c;

public class AnalyticsPlugin extends Ch {
    public AnalyticsPlugin(android.app.Activity a) { super(a); }
}
