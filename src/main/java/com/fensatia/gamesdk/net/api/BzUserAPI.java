/*
 * Sends the account calls to the SDK server: channel login, role reports, real-name submit and
 * query, phone codes and password changes. Each call builds a query map and hands it to
 * HttpUtils.request. login and the two real-name calls wrap the callback in a BzDataCallback, so
 * only code 200 answers reach onSuccess, and they arrive with parsed data. role, code and password
 * pass the raw BaseResponse through whatever its code.
 */
package com.fensatia.gamesdk.net.api;

import com.fensatia.game.sdk.BzSDK;
import com.fensatia.game.sdk.BzUserExtraData;
import com.fensatia.game.sdk.verify.BzRealNameInfo;
import com.fensatia.gamesdk.net.bean.BaseResponse;
import com.fensatia.gamesdk.net.callback.BzDataCallback;
import com.fensatia.gamesdk.net.callback.BzHttpCallback;
import com.fensatia.gamesdk.net.utils.HttpUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BzUserAPI {

    /**
     * Verifies the channel's login (ext) with the SDK server; the data holds uid, uname,
     * access_token and is_new.
     */
    public static void login(String ext, BzHttpCallback<JSONObject> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ext", ext);
        // parse returns the data unchanged. BaseResponse never holds a null data object, so a code
        // 200 answer without data gives an empty JSONObject, not null.
        HttpUtils.request(BzSDK.getInstance().getContext(), "login", params, new BzDataCallback<JSONObject>(callback) {
            @Override
            protected JSONObject parse(JSONObject data) {
                return data;
            }
        });
    }

    /**
     * Numeric fields become text through String.valueOf, and the rest are sent as given. A null
     * value is sent as an empty field by httpGet.
     */
    public static void role(BzUserExtraData data, BzHttpCallback<BaseResponse> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("data_type", data.getDataType());
        params.put("server_id", String.valueOf(data.getServerID()));
        params.put("server_name", data.getServerName());
        params.put("role_id", data.getRoleID());
        params.put("role_name", data.getRoleName());
        params.put("role_level", data.getRoleLevel());
        params.put("money_num", String.valueOf(data.getMoneyNum()));
        params.put("role_create_time", data.getRoleCreateTime());
        params.put("vip", data.getVip());
        params.put("role_gender", String.valueOf(data.getRoleGender()));
        params.put("power", data.getPower());
        params.put("party_id", data.getPartyID());
        params.put("party_name", data.getPartyName());
        params.put("party_master_id", data.getPartyMasterID());
        params.put("party_master_name", data.getPartyMasterName());
        params.put("profession_id", data.getProfessionID());
        params.put("profession_name", data.getProfessionName());
        HttpUtils.request(BzSDK.getInstance().getContext(), "role", params, callback);
    }

    public static void realName(String name, String idcard, BzHttpCallback<BzRealNameInfo> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("idcard", idcard);
        HttpUtils.request(BzSDK.getInstance().getContext(), "realname", params, realNameCallback(callback));
    }

    public static void queryRealName(BzHttpCallback<BzRealNameInfo> callback) {
        HttpUtils.request(BzSDK.getInstance().getContext(), "realname/query", new HashMap<String, String>(), realNameCallback(callback));
    }

    /**
     * Both real-name calls share this parser, so a submit and a query fill BzRealNameInfo the same
     * way.
     */
    private static BzDataCallback<BzRealNameInfo> realNameCallback(BzHttpCallback<BzRealNameInfo> callback) {
        return new BzDataCallback<BzRealNameInfo>(callback) {
            @Override
            protected BzRealNameInfo parse(JSONObject data) {
                // optInt gives 0 for a missing or non-numeric key. {"is_real":1} gives is_real 1
                // and age 0.
                return new BzRealNameInfo(data.optInt("is_real"), data.optInt("age"));
            }
        };
    }

    /**
     * Asks the server to send a verification code to phone.
     */
    public static void code(String phone, BzHttpCallback<BaseResponse> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        // Only the raw answer comes back; whether a code was sent shows in its code and msg.
        HttpUtils.request(BzSDK.getInstance().getContext(), "code", params, callback);
    }

    /**
     * Sets a new password for phone; code 200 when the verification code matches.
     */
    public static void password(String phone, String code, String password, BzHttpCallback<BaseResponse> callback) {
        // The three values go into the query as given, with no checks here.
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);
        HttpUtils.request(BzSDK.getInstance().getContext(), "password", params, callback);
    }
}
