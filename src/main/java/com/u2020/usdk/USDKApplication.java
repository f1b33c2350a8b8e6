package com.u2020.usdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class USDKApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Runs after super.onCreate, so the Application is fully created before USDK receives it.
        USDK.getInstance().onAppCreate(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        // This override does not call super, so attaching the base context is left to USDK.
        USDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        USDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        USDK.getInstance().onAppTerminate();
    }
}
