/*
 * Singleton front for a Share implementation that PluginFactory loads for the share plugin type.
 * The private isInitialized check logs an error every time it finds no implementation. So each
 * isSupport or share call made before a successful init writes one error line and then returns
 * false or does nothing.
 */
package com.u2020.usdk.plugin;

import android.app.Activity;
import android.util.Log;

import com.u2020.usdk.model.ShareParams;
import com.u2020.usdk.plugin.interfaces.Plugin;
import com.u2020.usdk.plugin.interfaces.Share;

public class SharePlugin {
    private static SharePlugin instance;
    private Share share;

    private SharePlugin() {

    }

    public static SharePlugin getInstance() {
        if (instance == null) {
            instance = new SharePlugin();
        }
        return instance;
    }

    /**
     * 初始化分享接口实现实例
     * @param context
     */
    public void init(Activity context){
        // Overwrites any earlier implementation, including with null when loading fails.
        this.share = (Share) PluginFactory.getInstance().initPlugin(context, Plugin.PLUGIN_TYPE_SHARE);
    }

    /**
     * 分享接口是否支持某一方法
     * @param method
     * @return
     */
    public boolean isSupport(String method){
        if(!isInitialized()){
            return false;
        } else {
            return this.share.isSupportMethod(method);
        }
    }

    /**
     * 执行分享
     * @param parameter
     */
    public void share(ShareParams parameter){
        if(isInitialized()){
            // ShareParams goes to the implementation unchanged.
            this.share.share(parameter);
        }
    }

    /**
     * 检查是否已经初始化
     * @return
     */
    private boolean isInitialized(){
        if(this.share == null){
            Log.e(getClass().getName(), "The share plugin is not isInitialized or isInitialized failed.");
            return false;
        } else {
            return true;
        }
    }
}
