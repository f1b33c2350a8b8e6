/*
 * Application subclass that passes its creation, base-context attachment, configuration-change and
 * termination callbacks to the USDK singleton, each time after the framework's own handling has
 * run.
 */
package com.u2020.usdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class USDKApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        USDK.getInstance().onAppCreate(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Attaches the base context, then hands it to USDK.
        super.attachBaseContext(base);
        USDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Routes to USDK.onConfigurationChanged, not to a method that takes the Application.
        USDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        USDK.getInstance().onAppTerminate();
    }
}
