/*
 * Singleton front for a Pay implementation loaded by PluginFactory for the pay plugin type. init
 * logs a warning when loading yields null. After that, pay drops each request without any log, and
 * isSupport answers false.
 */
package com.u2020.usdk.plugin;

import android.app.Activity;

import com.u2020.log.Logger;
import com.u2020.usdk.model.PayParams;
import com.u2020.usdk.plugin.interfaces.Pay;
import com.u2020.usdk.plugin.interfaces.Plugin;

/**
 * <pre>
 * 支付插件
 * </pre>
 */
public class PayPlugin {
    /**
     * 实例
     */
    private static PayPlugin instance;
    /**
     * 支付实例
     */
    private Pay pay;

    private PayPlugin() {

    }

    public static PayPlugin getInstance() {
        if (instance == null) {
            instance = new PayPlugin();
        }
        return instance;
    }

    /**
     * 初始化支付
     *
     * @param context
     */
    public void init(Activity context) {
        // Runs again on each init call, replacing any earlier implementation.
        this.pay = (Pay) PluginFactory.getInstance().initPlugin(context, Plugin.PLUGIN_TYPE_PAY);
        if (this.pay == null) {
            Logger.w("PayPlugin is null");
        }
    }

    /**
     * 检查接口是否支持某一方法
     *
     * @param method
     * @return
     */
    public boolean isSupport(String method) {
        if (this.pay == null) {
            return false;
        } else {
            return this.pay.isSupportMethod(method);
        }
    }

    /**
     * 执行支付
     *
     * @param parameter
     */
    public void pay(PayParams parameter) {
        if (this.pay != null) {
            // PayParams is passed through unchanged; its contents are not inspected here.
            this.pay.pay(parameter);
        }
    }
}
