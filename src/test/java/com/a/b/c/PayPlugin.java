/*
 * Subclass of Ch whose constructor only passes the Activity up.
 */
package com.a.b.c;

public class PayPlugin extends Ch {
    public PayPlugin(android.app.Activity a) { super(a); }
}
