/*
 * Turns a verified login into the JSON text the page reads, through one stateless static call.
 */
package com.fensatia.game.h5sdk.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class FensatiaUtils {

    /**
     * The verified login as the page takes it: JSON with uid, uname and access_token.
     */
    public static String getThirdLoginParam(String uid, String uname, String access_token) {
        JSONObject json = new JSONObject();
        // Android's org.json drops a key whose value is null, so a null argument leaves that key
        // out rather than failing.
        try {
            json.put("uid", uid);
            json.put("uname", uname);
            json.put("access_token", access_token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
