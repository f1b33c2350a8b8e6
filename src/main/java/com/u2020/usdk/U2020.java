/*
 * Groups the SDK's public contracts as nested interfaces inside a final, package-private holder
 * class that has no code of its own. SDK lists the entry calls a game makes, such as init, login,
 * pay and exit. Function carries screen-orientation control, and SDKParam is empty. LifeCycle
 * lists the activity and application callbacks an implementation receives.
 */
package com.u2020.usdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * U2020 公共接口，定义或声明与整个SDK相关的公共接口。
 */
final class U2020 {

    public interface SDK {
        void init();

        void login();

        void bindPhone();

        void logout();

        void submitExtendData();

        void pay();

        void exit();
        /**
         * The only SDK method that takes an argument; its caller supplies the Activity.
         */
        void   accountCenter(Activity activity);
     void  startGameCenter();
    }

    public interface Function {
        void setScreenOrientation(int screenOrientation);
    }

    /**
     * Declares no methods, so any class can implement it without extra code.
     */
    public interface SDKParam {

    }


    public interface LifeCycle {

        void onLauncherCreate(Activity activity);

        void onLauncherNewIntent(Intent intent);

        void onSaveInstanceState(Bundle savedInstanceState);

        void onRestoreInstanceState(Bundle savedInstanceState);

        void onRestart();

        void onStop();

        void onDestroy();

        void onResume();

        void onLauncherResume(Activity activity);

        void onPause();

        void onNewIntent(Intent intent);

        void onWindowFocusChanged(boolean hasFocus);

        void onStart();

        void onConfigurationChanged(Configuration newConfig);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        /**
         * onAppCreate, onAppAttachBaseContext and onAppConfigurationChanged take the Application
         * rather than an Activity, which separates process-level callbacks from the activity ones
         * above.
         */
        void onAppCreate(Application application);

        void onAppAttachBaseContext(Application application, Context base);

        void onAppConfigurationChanged(Application application, Configuration newConfig);

        void onAppTerminate();
    }
}
