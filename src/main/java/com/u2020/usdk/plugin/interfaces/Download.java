/*
 * Declares a plugin whose one call downloads from a URL with two flags.
 */
package com.u2020.usdk.plugin.interfaces;

public interface Download extends Plugin {


    void download(String downloadUrl ,boolean isWifiRequired,boolean showToast);

}
