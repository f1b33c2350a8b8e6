/*
 * Runs SDK server calls. request builds the URL from BZ_SERVER_URL and the path, adds the shared
 * query fields and hands the work to a thread pool. There httpGet fetches the body, which is
 * parsed into a BaseResponse. The result is posted back through a main-looper Handler, so
 * callbacks may touch views. Any I/O or JSON failure becomes a single onFailed with a fixed
 * message. A parsed answer always goes to onSuccess whatever its code, which leaves code checks to
 * BzDataCallback or the caller.
 */
package com.fensatia.gamesdk.net.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fensatia.game.sdk.BzSDK;
import com.fensatia.gamesdk.base.BzBaseInfo;
import com.fensatia.gamesdk.net.bean.BaseResponse;
import com.fensatia.gamesdk.net.callback.BzHttpCallback;
import com.fensatia.gamesdk.utils.BzUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    /**
     * Shared by all requests. Each request holds one pool thread for its whole blocking GET, and
     * the cached pool adds threads when none are idle.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * GET url with params as its query. Returns the body, or null when the request fails.
     */
    public static String httpGet(String url, Map<String, String> params) {
        HttpURLConnection connection = null;
        try {
            // Form encoding turns a space into '+', so {"phone":"1 2"} gives "?phone=1+2". A null
            // value gives "phone=". The parameter order follows the map's iteration order, not the
            // order of insertion.
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(url + query).openConnection();
            // The connect timeout and the read timeout are each 10 seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // For codes of 400 and above the error stream is read, so an error body is still
            // returned. request then reports it as a failure only if it is not a JSON object.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in 4096-byte chunks until read signals the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.e("fensatia", "http get " + url + " failed: " + e);
            return null;
        } finally {
            // Runs on both the success and the failure path.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends path with params, sub_gid, opr_cid and the verified user's uid, to the SDK server that BZ_SERVER_URL names.
     * The request runs off the main thread; the callback gets the answer, whatever its code, on
     * the main thread.
     */
    public static void request(Context context, String path, Map<String, String> params, final BzHttpCallback<BaseResponse> callback) {
        // The meta-data value is joined directly to the path, so it must end with its own
        // separator: "base/" plus "login" gives "base/login".
        final String url = BzUtils.getStringFromMetaData(context, "BZ_SERVER_URL") + path;
        // The copy leaves the caller's map unchanged. The shared fields are put in last, so they
        // replace any caller keys with the same names.
        final Map<String, String> query = new HashMap<String, String>(params);
        query.put("sub_gid", BzBaseInfo.gSubId);
        query.put("opr_cid", BzBaseInfo.gChannelId);
        // uid is added only when BzSDK has a user, so calls made before login go without it.
        if (BzSDK.getInstance().getUser() != null) {
            query.put("uid", BzSDK.getInstance().getUser().getUid());
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                BaseResponse parsed = null;
                try {
                    String body = httpGet(url, query);
                    // A null body, or a JSONException from a body that is not a JSON object,
                    // leaves parsed null.
                    parsed = body == null ? null : new BaseResponse(new JSONObject(body));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final BaseResponse response = parsed;
                // The result is posted even on failure, so every request ends in exactly one
                // callback on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response == null) {
                            callback.onFailed("网络请求失败");
                        } else {
                            callback.onSuccess(response);
                        }
                    }
                });
            }
        });
    }
}
