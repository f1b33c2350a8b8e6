/*
 * Wraps two SDK server calls. init fetches the game's start-up settings and maps the answer's data
 * into an InitData. crashLog sends one typed log line and passes back the raw answer. Both go
 * through HttpUtils.request, which adds the shared query fields and calls back on the main thread.
 */
package com.fensatia.gamesdk.net.api;

import android.content.Context;

import com.fensatia.gamesdk.net.bean.BaseResponse;
import com.fensatia.gamesdk.net.bean.InitData;
import com.fensatia.gamesdk.net.callback.BzDataCallback;
import com.fensatia.gamesdk.net.callback.BzHttpCallback;
import com.fensatia.gamesdk.net.utils.HttpUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BzInitAPI {

    public static void init(Context context, BzHttpCallback<InitData> callback) {
        // The params map is empty, so only the fields that HttpUtils.request adds are sent.
        HttpUtils.request(context, "init", new HashMap<String, String>(), new BzDataCallback<InitData>(callback) {
            @Override
            protected InitData parse(JSONObject data) {
                // Runs only for code 200 answers, because BzDataCallback sends any other code to
                // onFailed. optString gives "" for a missing key, so every InitData field is a
                // string and never null.
                InitData init = new InitData();
                init.setApple_id(data.optString("apple_id"));
                init.setPay_notify_url(data.optString("pay_notify_url"));
                init.setH5_url(data.optString("h5_url"));
                init.setQuick_login(data.optString("quick_login"));
                init.setBind_phone(data.optString("bind_phone"));
                init.setBind_idcard(data.optString("bind_idcard"));
                init.setApple_check(data.optString("apple_check"));
                init.setIs_vertical(data.optString("is_vertical"));
                init.setLayout(data.optString("layout"));
                init.setShow_init(data.optString("show_init"));
                init.setLang(data.optString("lang"));
                init.setSwitch_pay(data.optString("switch_pay"));
                init.setPay_rule(data.optString("pay_rule"));
                init.setH5_apple(data.optString("h5_apple"));
                init.setRemark(data.optString("remark"));
                return init;
            }
        });
    }

    /**
     * Sends a log line of the given type to the SDK server.
     */
    public static void crashLog(Context context, String type, String content, BzHttpCallback<BaseResponse> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("content", content);
        // No BzDataCallback here, so the callback gets the BaseResponse whatever its code.
        HttpUtils.request(context, "log", params, callback);
    }
}
