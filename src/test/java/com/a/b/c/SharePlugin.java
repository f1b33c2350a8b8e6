/*
 * Subclass of Ch whose constructor only passes the Activity up.
 */
package com.a.b.c;

public class SharePlugin extends Ch {
    public SharePlugin(android.app.Activity a) { super(a); }
}
