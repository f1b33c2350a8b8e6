/*
 * Implements the SDK, function and lifecycle calls in one lazily created instance, and every
 * method shows a toast with its own name, so each call shows up on screen. Two fields carry state
 * from one call to the next. onLauncherCreate keeps the Activity that most toasts use, and
 * onAppCreate keeps the Application that onAppTerminate uses. onAppAttachBaseContext also stores
 * the base context in ContextHolder, and SPUtil needs that context before it can read or write
 * anything.
 */
package com.u2020.usdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.u2020.usdk.util.ContextHolder;

/**
 * Every call only shows a toast with its own method name.
 */
public class USDK implements U2020.SDK, U2020.Function, U2020.LifeCycle {
    private static USDK instance;
    /**
     * Kept by onLauncherCreate; calls without an Activity argument toast on it, and show nothing
     * before it is set.
     */
    private Activity activity;
    /**
     * Kept by onAppCreate for onAppTerminate.
     */
    private Application application;

    private USDK() {

    }

    /**
     * The instance is created on the first call, and every later call returns the same object.
     */
    public static USDK getInstance() {
        if (instance == null) {
            instance = new USDK();
        }
        return instance;
    }

    @Override
    public void init() {
        ToastUtils.toastShow(activity, "init");
    }

    @Override
    public void login() {
        ToastUtils.toastShow(activity, "login");
    }

    @Override
    public void bindPhone() {
        ToastUtils.toastShow(activity, "bindPhone");
    }

    @Override
    public void logout() {
        ToastUtils.toastShow(activity, "logout");
    }

    @Override
    public void submitExtendData() {
        ToastUtils.toastShow(activity, "submitExtendData");
    }

    @Override
    public void pay() {
        ToastUtils.toastShow(activity, "pay");
    }

    @Override
    public void exit() {
        // exit is the only call that uses the long toast.
        ToastUtils.toastLongShow(activity, "exit");
    }

    @Override
    public void accountCenter(Activity activity) {
        // The parameter hides the field, so this toast uses the Activity that was passed in, not
        // the launcher Activity.
        ToastUtils.toastShow(activity, "accountCenter");
    }

    @Override
    public void startGameCenter() {
        ToastUtils.toastShow(activity, "startGameCenter");
    }

    @Override
    public void setScreenOrientation(int screenOrientation) {
        ToastUtils.toastShow(activity, "setScreenOrientation");
    }

    @Override
    public void onLauncherCreate(Activity activity) {
        // The field is set before the toast, so every later call without an Activity argument uses
        // it. A second launcher create replaces it.
        this.activity = activity;
        ToastUtils.toastShow(activity, "onLauncherCreate");
    }

    @Override
    public void onLauncherNewIntent(Intent intent) {
        ToastUtils.toastShow(activity, "onLauncherNewIntent");
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        ToastUtils.toastShow(activity, "onSaveInstanceState");
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        ToastUtils.toastShow(activity, "onRestoreInstanceState");
    }

    @Override
    public void onRestart() {
        ToastUtils.toastShow(activity, "onRestart");
    }

    @Override
    public void onStop() {
        ToastUtils.toastShow(activity, "onStop");
    }

    @Override
    public void onDestroy() {
        ToastUtils.toastShow(activity, "onDestroy");
    }

    @Override
    public void onResume() {
        ToastUtils.toastShow(activity, "onResume");
    }

    @Override
    public void onLauncherResume(Activity activity) {
        // Uses its own argument and leaves the stored Activity unchanged.
        ToastUtils.toastShow(activity, "onLauncherResume");
    }

    @Override
    public void onPause() {
        ToastUtils.toastShow(activity, "onPause");
    }

    @Override
    public void onNewIntent(Intent intent) {
        ToastUtils.toastShow(activity, "onNewIntent");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ToastUtils.toastShow(activity, "onWindowFocusChanged");
    }

    @Override
    public void onStart() {
        ToastUtils.toastShow(activity, "onStart");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ToastUtils.toastShow(activity, "onConfigurationChanged");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ToastUtils.toastShow(activity, "onActivityResult");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ToastUtils.toastShow(activity, "onRequestPermissionsResult");
    }

    @Override
    public void onAppCreate(Application application) {
        this.application = application;
        // The Application is used as the toast's context because no Activity may exist yet.
        ToastUtils.toastShow(application, "onAppCreate");
    }

    @Override
    public void onAppAttachBaseContext(Application application, Context base) {
        // The only place ContextHolder gets its context. It is set before the toast, so SPUtil
        // works from here on.
        ContextHolder.setContext(base);
        // The toast uses the Application, not the base context.
        ToastUtils.toastShow(application, "onAppAttachBaseContext");
    }

    @Override
    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        ToastUtils.toastShow(application, "onAppConfigurationChanged");
    }

    @Override
    public void onAppTerminate() {
        // Relies on the Application that onAppCreate stored.
        ToastUtils.toastShow(application, "onAppTerminate");
    }
}
