/*
 * Subclass of Ch whose constructor only passes the Activity up.
 */
package com.a.b.c;

public class DownloadPlugin extends Ch {
    public DownloadPlugin(android.app.Activity a) { super(a); }
}
