package com.u2020.usdk.plugin.interfaces;

/**
 * Plugin
 */
public interface Plugin {
    /**用户登录插件*/
    int PLUGIN_TYPE_USER         = 1;
    /**支付插件*/
    int PLUGIN_TYPE_PAY          = 2;
    /**推送插件*/
    int PLUGIN_TYPE_PUSH         = 3;
    /**分享插件*/
    int PLUGIN_TYPE_SHARE        = 4;
    /**数据分析插件*/
    int PLUGIN_TYPE_ANALYTICS    = 5;
    /**下载插件*/
    int PLUGIN_TYPE_DOWNLOAD     = 6;

    /**
     * 判断渠道在SDK中是否实现了这个Plugin
     */
    boolean isSupportMethod(String method);
}
