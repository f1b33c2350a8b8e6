/*
 * Singleton front for a Download implementation that PluginFactory loads for the download plugin
 * type in init. Both isSupport and download consult the private isInitialized null check. Before
 * init, or after a failed load, they return false or do nothing.
 */
package com.u2020.usdk.plugin;

import android.app.Activity;

import com.u2020.usdk.plugin.interfaces.Download;
import com.u2020.usdk.plugin.interfaces.Plugin;

/**
 * 下载接口实现sdk单例模式
 * 
 */
public class DownloadPlugin {
	/**
	 * 实例
	 */
	private static DownloadPlugin instance;
	/**
	 * 下载接口实现
	 */
    private Download download;

    private DownloadPlugin() {

    }

    /**
     * 获取实例
     * @return
     */
    public static DownloadPlugin getInstance() {
        if (instance == null) {
            instance = new DownloadPlugin();
        }
        return instance;
    }

    /**
     * 下载初始化
     * @param context
     */
    public void init(Activity context){
        // A later init replaces the implementation, and a null result disables downloads again.
        this.download = (Download) PluginFactory.getInstance().initPlugin(context, Plugin.PLUGIN_TYPE_DOWNLOAD);
    }

    /**
     * 是否支持某一方法
     * @param method
     * @return
     */
    public boolean isSupport(String method){
        if(!isInitialized()){
            return false;
        } else {
            return this.download.isSupportMethod(method);
        }
    }

    /**
     * 执行下载
     * @param url
     * @param showConfirm
     * @param force
     */
    public void download(String url, boolean showConfirm, boolean force){
        if(isInitialized()){
            // The url and both flags go through as given; no check is made here on the URL.
            this.download.download(url, showConfirm, force);
        }
    }
    
    /**
     * 下载接口是否已经初始化
     * @return
     */
    private boolean isInitialized(){
        if(this.download == null){
            return false;
        } else {
            return true;
        }
    }
}
