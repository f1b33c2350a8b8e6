/*
 * Loads the developer settings file usdk_developer_config.properties from the app's assets into a
 * string map and wraps it in a fresh SDKParams on each call.
 */
package com.u2020.usdk.env;

import android.content.Context;

import com.u2020.usdk.SDKParams;
import com.u2020.usdk.util.AssetUtil;

import java.util.Map;

public class PropConfig {

    public SDKParams getSDKParams(Context context) {
        String fileName = "usdk_developer_config.properties";
        Map<String, String> configs = AssetUtil.getAssetPropConfig(context, fileName);
        return new SDKParams(configs);
    }
}
