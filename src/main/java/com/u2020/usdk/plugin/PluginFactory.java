/*
 * Turns a plugin type ID into a new instance of a fixed class chosen by that ID. The class is
 * looked up with Class.forName and built through a constructor taking one Activity. Each call
 * creates a fresh object, and the caller keeps it and casts it to the matching interface.
 */
package com.u2020.usdk.plugin;

import android.app.Activity;

import com.u2020.usdk.plugin.interfaces.Plugin;

import java.lang.reflect.Constructor;

public class PluginFactory {
	private static PluginFactory instance;

	private PluginFactory() {

	}

	public static PluginFactory getInstance() {
		if (instance == null) {
			instance = new PluginFactory();
		}
		return instance;
	}

	/**
	 * 动态加载sdk插件
	 * @param activity
	 * @param extendID
	 * @return
	 */
	public Object initPlugin(Activity activity, int extendID) {
		Object obj = null;
		Class<?> classType = null;

		// 按插件类型加载对应的渠道插件
		try {
			// For example, PLUGIN_TYPE_PAY selects com.a.b.c.PayPlugin. An ID matching none of the
			// branches leaves classType null, and the method returns null without printing
			// anything.
			if (extendID == Plugin.PLUGIN_TYPE_USER) {
				classType = Class.forName("com.a.b.c.UserPlugin");
			} else if (extendID == Plugin.PLUGIN_TYPE_PAY) {
				classType = Class.forName("com.a.b.c.PayPlugin");
			} else if (extendID == Plugin.PLUGIN_TYPE_PUSH) {
				classType = Class.forName("com.a.b.c.PushPlugin");
			} else if (extendID == Plugin.PLUGIN_TYPE_SHARE) {
				classType = Class.forName("com.a.b.c.SharePlugin");
			} else if (extendID == Plugin.PLUGIN_TYPE_ANALYTICS) {
				classType = Class.forName("com.a.b.c.AnalyticsPlugin");
			} else if (extendID == Plugin.PLUGIN_TYPE_DOWNLOAD) {
				classType = Class.forName("com.a.b.c.DownloadPlugin");
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		if (classType != null) {
			try {
				// Any failure here, such as no matching constructor or an inaccessible or throwing
				// constructor, is printed and leaves obj null.
				Constructor<?> declaredConstructor = classType.getDeclaredConstructor(Activity.class);
				obj = declaredConstructor.newInstance(activity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return obj;
	}
}
