/*
 * Creates and checks payment orders on the SDK server. createOrder copies the game's BzPayParams
 * into query fields and parses the answer into an OrderData that holds its pay channels.
 * checkOrder passes the raw answer back unparsed. Both calls take their context from
 * BzSDK.getInstance().
 */
package com.fensatia.gamesdk.net.api;

import com.fensatia.game.sdk.BzPayParams;
import com.fensatia.game.sdk.BzSDK;
import com.fensatia.gamesdk.net.bean.BaseResponse;
import com.fensatia.gamesdk.net.bean.OrderData;
import com.fensatia.gamesdk.net.bean.PayChannelData;
import com.fensatia.gamesdk.net.callback.BzDataCallback;
import com.fensatia.gamesdk.net.callback.BzHttpCallback;
import com.fensatia.gamesdk.net.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BzPayAPI {

    public static void createOrder(BzPayParams payParams, BzHttpCallback<OrderData> callback) {
        Map<String, String> params = new HashMap<String, String>();
        // Numbers become text through String.valueOf. A null text field is still sent, because
        // httpGet encodes a null value as empty, as in "vip=".
        params.put("price", String.valueOf(payParams.getPrice()));
        params.put("role_id", payParams.getRoleId());
        params.put("role_name", payParams.getRoleName());
        params.put("role_level", String.valueOf(payParams.getRoleLevel()));
        params.put("server_id", payParams.getServerId());
        params.put("server_name", payParams.getServerName());
        params.put("product_id", payParams.getProductId());
        params.put("product_name", payParams.getProductName());
        params.put("product_desc", payParams.getProductDesc());
        params.put("cp_order_id", payParams.getOrderID());
        params.put("vip", payParams.getVip());
        params.put("ext", payParams.getExtension());
        HttpUtils.request(BzSDK.getInstance().getContext(), "order/create", params, new BzDataCallback<OrderData>(callback) {
            @Override
            protected OrderData parse(JSONObject data) throws JSONException {
                List<PayChannelData> channels = new ArrayList<PayChannelData>();
                JSONArray array = data.getJSONArray("pay_channel");
                // An empty pay_channel array gives an OrderData with an empty list.
                // [{"paytype":"a","name":"b"}] gives one PayChannelData("a", "b").
                for (int i = 0; i < array.length(); i++) {
                    JSONObject channel = array.getJSONObject(i);
                    channels.add(new PayChannelData(channel.getString("paytype"), channel.getString("name")));
                }
                return new OrderData(data.getString("order_id"), channels);
            }
        });
    }

    /**
     * The callback gets the answer whatever its code: 200 means the order is paid.
     */
    public static void checkOrder(String orderId, BzHttpCallback<BaseResponse> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        // The raw answer is passed on, so callers must check for code 200 themselves.
        HttpUtils.request(BzSDK.getInstance().getContext(), "order/check", params, callback);
    }
}
