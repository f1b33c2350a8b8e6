/*
 * Loads key-value settings from an app asset into a plain map.
 */
package com.u2020.usdk.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AssetUtil {

    /**
     * Reads the asset as a properties file. If it cannot be read, the stack trace is printed and
     * an empty map returned.
     */
    public static Map<String, String> getAssetPropConfig(Context context, String fileName) {
        Map<String, String> configs = new HashMap<String, String>();
        // try-with-resources closes the asset stream whether the load works or fails.
        try (InputStream in = context.getAssets().open(fileName)) {
            Properties prop = new Properties();
            prop.load(in);
            // An asset holding "a=1" gives {a=1}. If load throws, nothing has been copied yet, so
            // the map is either full or empty.
            for (String key : prop.stringPropertyNames()) {
                configs.put(key, prop.getProperty(key));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return configs;
    }
}
