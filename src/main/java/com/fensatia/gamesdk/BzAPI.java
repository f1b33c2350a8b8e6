/*
 * Gives a game one shared BzAPI object to drive the SDK through. Account, anti-addiction,
 * real-name, payment, extra-data and exit calls pass straight to the BzConnectSDK singleton.
 * Activity lifecycle events pass to the BzSDK singleton. Three launcher hooks talk to Tencent's
 * YSDKApi directly, so the launch Activity calls them in addition to the ordinary lifecycle
 * forwards. No method returns a value from the SDKs; each call simply hands its arguments on.
 */
package com.fensatia.gamesdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.fensatia.game.sdk.BzInitListener;
import com.fensatia.game.sdk.BzPayParams;
import com.fensatia.game.sdk.BzSDK;
import com.fensatia.game.sdk.BzUserExtraData;
import com.fensatia.gamesdk.connect.BzConnectSDK;
import com.fensatia.gamesdk.utils.PermissionsUtils;
import com.tencent.ysdk.api.YSDKApi;

/**
 * 佰泽SDK 外部调用接口类
 */
public class BzAPI {

    //SDK 竖屏
    public static final int SCREEN_ORIENTATION_PORTRAIT = 0x00000000;
    //SDK 横屏
    public static final int SCREEN_ORIENTATION_LANDSCAPE = 0x00000001;
    //SDK 自适应
    public static final int SCREEN_ORIENTATION_AUTO = 0x00000002;
    //SDK 传感器横屏
    public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 0x00000003;
    //SDK实例唯一
    private static BzAPI instance;
    private boolean mIsMoreAct = false;

    /**
     * 获取唯一实例
     */
    public static BzAPI getInstance() {
        // The object is created on the first call and kept in the static field, so every later
        // call returns that same object.
        if (instance == null) {
            instance = new BzAPI();
        }
        return instance;
    }

    /**
     * BzSDK初始化
     */
    public void initSDK(Activity activity, Bundle savedInstanceState, BzInitListener listener) {
        // The Activity, its saved state and the listener go to BzConnectSDK unchanged;
        // savedInstanceState is null on a fresh start, as Android passes it to onCreate.
        BzConnectSDK.getInstance().initSDK(activity, savedInstanceState,listener);
    }

    public void login(Activity activity) {
        BzConnectSDK.getInstance().loginSDK(activity);

    }

    public void logout(Activity activity) {
        BzConnectSDK.getInstance().logoutSDK(activity);
    }

    /**
     * 防沉迷查询
     */
    public void queryAntiAddiction(Activity activity) {
        BzConnectSDK.getInstance().queryAntiAddiction(activity);
    }

    public void realNameRegister(Activity activity) {
        BzConnectSDK.getInstance().realNameRegister(activity);
    }

    public void exit(Activity activity) {
        BzConnectSDK.getInstance().exitSDK(activity);
    }

    /**
     * 提交扩展数据
     */
    public void submitExtendData(BzUserExtraData bzUserExtraData) {
        BzConnectSDK.getInstance().submitExtraData(bzUserExtraData);
    }

    public void pay(Activity activity, BzPayParams mPayParams) {
        // The pay parameters are forwarded as given; no checks on them happen at this level.
        BzConnectSDK.getInstance().pay(activity, mPayParams);
    }

    public void setScreenOrientation(int screenOrientation) {

    }

    /**
     * 获取SDK版本号
     *
     * @return 返回SDK固定的版本号
     */
    public String getBzSdkVersion() {
        // This is a fixed string returned without asking either SDK, so the reported version
        // changes only when this literal does.
        return "1.0.4";
    }

    /**
     * 在启动Activity中初始化腾讯YSDK
     */
    public void onLauncherCreate(Activity activity) {
        Log.e("fensatia", "onLauncher Create");
        // YSDK is first set up for the Activity, and only then given the Intent that started it,
        // so the launch intent reaches an already-created YSDK.
        YSDKApi.onCreate(activity);
        YSDKApi.handleIntent(activity.getIntent());
    }

    public void onLauncherNewIntent(final Intent intent) {
        Log.e("fensatia", "onLauncherNewIntent");
        // This passes on intents delivered to a launcher Activity that is already running;
        // onLauncherCreate only hands over the intent that first created it.
        YSDKApi.handleIntent(intent);
    }

    public void onLauncherResume(final Activity activity) {
        Log.e("fensatia", "onLauncherResume ");
        // Only YSDK is resumed here; the BzSDK resume is the separate onResume forward, so a
        // launcher Activity that uses both SDKs calls both methods.
        YSDKApi.onResume(activity);
    }

    /**
     * Lifecycle callbacks go to BzSDK, while account, payment and init calls go to BzConnectSDK.
     * Each one logs under tag "fensatia" at error level first.
     */
    public void onCreate(Activity activity) {
        Log.e("fensatia", "onCreate");
        BzSDK.getInstance().onCreate(activity);
    }

    public void onStart(Activity activity) {
        Log.e("fensatia", "onStart");
        BzSDK.getInstance().onStart(activity);
    }

    public void onResume(Activity activity) {
        Log.e("fensatia", "onResume");
        BzSDK.getInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        Log.e("fensatia", "onPause");
        BzSDK.getInstance().onPause(activity);
    }

    public void onStop(Activity activity) {
        Log.e("fensatia", "onStop");
        BzSDK.getInstance().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        Log.e("fensatia", "onDestroy");
        BzSDK.getInstance().onDestroy(activity);
    }

    public void onRestart(Activity activity) {
        Log.e("fensatia", "onRestart");
        BzSDK.getInstance().onRestart(activity);
    }

    public void onBackPressed() {
        Log.e("fensatia", "onBackPressed");
        BzSDK.getInstance().onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.e("fensatia", "onConfigurationChanged");
        BzSDK.getInstance().onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.e("fensatia", "onRequestPermissionResult");
        // PermissionsUtils gets the result first, together with the Activity; BzSDK then receives
        // the same code and arrays without it.
        PermissionsUtils.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        BzSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onNewIntent(Intent intent) {
        Log.e("fensatia", "onNewIntent");
        BzSDK.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("fensatia", "onActivityResult");
        BzSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        Log.e("fensatia", "onWindowFocusChanged");
        BzSDK.getInstance().onWindowFocusChanged(hasFocus);
    }

}
