/*
 * Sits between HttpUtils.request and a typed callback. It takes the raw BaseResponse and sends the
 * inner callback exactly one call: parsed data on code 200, or else a message.
 */
package com.fensatia.gamesdk.net.callback;

import com.fensatia.gamesdk.net.bean.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns an answer into its data for a typed callback: data on code 200, the message otherwise.
 */
public abstract class BzDataCallback<T> implements BzHttpCallback<BaseResponse> {

    private final BzHttpCallback<T> callback;

    protected BzDataCallback(BzHttpCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Runs on the main thread for code 200 answers only. A JSONException thrown here reaches the
     * inner callback as onFailed.
     */
    protected abstract T parse(JSONObject data) throws JSONException;

    @Override
    public void onSuccess(BaseResponse response) {
        // Any other code stops here. Code 500 with msg "x" gives callback.onFailed("x"), and parse
        // never runs.
        if (response.getCode() != 200) {
            callback.onFailed(response.getMsg());
            return;
        }
        try {
            callback.onSuccess(parse(response.getData()));
        } catch (JSONException e) {
            callback.onFailed(e.getMessage());
        }
    }

    @Override
    public void onFailed(String msg) {
        // Network and parse failures from HttpUtils pass through unchanged.
        callback.onFailed(msg);
    }
}
