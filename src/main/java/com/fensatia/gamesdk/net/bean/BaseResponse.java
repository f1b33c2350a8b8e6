/*
 * Holds one parsed server answer: the code, the message and the data object, all read once in the
 * constructor.
 */
package com.fensatia.gamesdk.net.bean;

import org.json.JSONObject;

/**
 * The SDK server's answer: code 200 is success; data is empty when the answer has none.
 */
public class BaseResponse {

    private final int code;
    private final String msg;
    private final JSONObject data;

    public BaseResponse(JSONObject json) {
        // A missing code reads as 0, so such an answer never counts as code 200. A missing msg
        // reads as "".
        code = json.optInt("code");
        msg = json.optString("msg");
        JSONObject data = json.optJSONObject("data");
        // The empty object keeps getData from returning null, so parsers never see null.
        this.data = data == null ? new JSONObject() : data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JSONObject getData() {
        return data;
    }
}
