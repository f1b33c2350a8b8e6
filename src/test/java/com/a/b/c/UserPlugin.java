/*
 * Subclass of Ch whose constructor only passes the Activity up. Nothing else is added.
 */
package com.a.b.c;

public class UserPlugin extends Ch {
    public UserPlugin(android.app.Activity a) { super(a); }
}
