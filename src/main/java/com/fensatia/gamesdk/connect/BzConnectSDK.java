/*
 * Facade the game calls: initSDK registers a BzSDK listener, reports to GDT and fetches the
 * server's init data, after which the channel plugins exist. Later calls go to those plugins or to
 * the server APIs, and each outcome comes back as a BzSDK result code that the inner listener maps
 * to a BzInitListener call. Pay keeps its params and order in BzControlCenter for the pay dialog.
 */
package com.fensatia.gamesdk.connect;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.fensatia.game.sdk.BzInitListener;
import com.fensatia.game.sdk.BzPay;
import com.fensatia.game.sdk.BzPayParams;
import com.fensatia.game.sdk.BzSDK;
import com.fensatia.game.sdk.BzSDKListenerAdapter;
import com.fensatia.game.sdk.BzUserAdapter;
import com.fensatia.game.sdk.BzUserExtraData;
import com.fensatia.game.sdk.verify.BzRealNameInfo;
import com.fensatia.game.sdk.verify.BzToken;
import com.fensatia.gamesdk.base.BzBaseInfo;
import com.fensatia.gamesdk.dialog.BzBindCardDialog;
import com.fensatia.gamesdk.dialog.BzStartPayDialog;
import com.fensatia.gamesdk.gdt.GDTSDK;
import com.fensatia.gamesdk.net.api.BzInitAPI;
import com.fensatia.gamesdk.net.api.BzPayAPI;
import com.fensatia.gamesdk.net.api.BzUserAPI;
import com.fensatia.gamesdk.net.bean.BaseResponse;
import com.fensatia.gamesdk.net.bean.InitData;
import com.fensatia.gamesdk.net.bean.OrderData;
import com.fensatia.gamesdk.net.callback.BzHttpCallback;
import com.fensatia.gamesdk.utils.BzUtils;
import com.fensatia.gamesdk.ysdk.YsdkPay;
import com.fensatia.gamesdk.ysdk.YsdkUser;

import org.json.JSONObject;

/**
 * Joins the game's calls to the SDK server and the channel plugins, and turns BzSDK result codes
 * into the game's BzInitListener calls.
 */
public class BzConnectSDK {

    private static BzConnectSDK instance;
    /**
     * The game's listener from initSDK; every mapped result code dereferences it, so initSDK must
     * run before any result arrives.
     */
    private BzInitListener listener;
    /**
     * Null until the init request succeeds, so login, logout, exit and submitExtraData need a
     * successful init first.
     */
    private BzUserAdapter userPlugin;
    private BzPay payPlugin;
    /**
     * The last role data submitted, stored before the upload so it stays even when the server call
     * fails.
     */
    private BzUserExtraData extraData;

    private final BzSDKListenerAdapter sdkListener = new BzSDKListenerAdapter() {
        @Override
        public void onResult(int code, String msg) {
            Log.d("fensatia", "onResult " + code + ": " + msg);
            // Codes not listed here, such as 39, 41 and 42, are only logged and reach no listener
            // call.
            switch (code) {
                case 1:
                    listener.onInitResult(1);
                    break;
                case 4:
                    // The user was stored just before code 4 is raised, so getUser returns the
                    // freshly verified token.
                    listener.onLoginResult(4, BzSDK.getInstance().getUser());
                    break;
                case 5:
                    listener.onLoginResult(5, null);
                    break;
                case 8:
                    // The user is cleared before the game hears of the logout, so a getUser in
                    // onLogoutResult already sees null.
                    BzSDK.getInstance().setUser(null);
                    listener.onLogoutResult(8);
                    break;
                case 10:
                // Codes 10, 11 and 33 reach onPayResult as they are; 11 is also what a failed
                // order creation raises.
                case 11:
                case 33:
                    listener.onPayResult(code);
                    break;
                case 36:
                    listener.onExitSDK(36);
                    break;
            }
        }

        @Override
        public void onLoginResult(String result) {
            BzUserAPI.login(result, new BzHttpCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject data) {
                    BzSDK.getInstance().setUser(new BzToken(data.optString("uid"), data.optString("uname"), data.optString("access_token")));
                    // For a new account code 39 goes out before code 4, so listeners see the
                    // registration first.
                    if (data.optInt("is_new") == 1) {
                        BzSDK.getInstance().onResult(39, "register success");
                    }
                    BzSDK.getInstance().onResult(4, "login success");
                }

                @Override
                public void onFailed(String msg) {
                    BzSDK.getInstance().onResult(5, msg);
                }
            });
        }
    };

    public static BzConnectSDK getInstance() {
        if (instance == null) {
            instance = new BzConnectSDK();
        }
        return instance;
    }

    /**
     * Starts the SDK on the game activity: GDT reporting, then the server's init data, then the
     * channel plugins, whose init reports code 1. A failed init reports code 2.
     */
    public void initSDK(final Activity activity, Bundle savedInstanceState, BzInitListener listener) {
        this.listener = listener;
        BzBaseInfo.gSubId = BzUtils.getStringFromMetaData(activity, "BZ_SUB_GID");
        BzBaseInfo.gChannelId = BzUtils.getStringFromMetaData(activity, "BZ_CHANNEL_ID");
        // init clears every listener before sdkListener is added, so calling initSDK again still
        // leaves exactly one registration.
        BzSDK.getInstance().init(activity);
        BzSDK.getInstance().setSDKListener(sdkListener);
        // GDT is set up and told of the app start before the server request, so it reports even if
        // init fails.
        GDTSDK.getInstance().initSDK(activity);
        GDTSDK.getInstance().init();
        GDTSDK.getInstance().appStart(activity);
        BzInitAPI.init(activity, new BzHttpCallback<InitData>() {
            @Override
            public void onSuccess(InitData data) {
                // Stored before the plugins are built, so they and pay can read gData.
                BzBaseInfo.gData = data;
                userPlugin = new YsdkUser(activity);
                payPlugin = new YsdkPay();
            }

            @Override
            public void onFailed(String msg) {
                Log.e("fensatia", "init failed: " + msg);
                // Reads the field set on entry; code 2 reaches the game directly, not through
                // BzSDK.
                BzConnectSDK.this.listener.onInitResult(2);
            }
        });
    }

    public void loginSDK(Activity activity) {
        userPlugin.login();
    }

    public void logoutSDK(Activity activity) {
        userPlugin.logout();
    }

    public void exitSDK(Activity activity) {
        userPlugin.exit();
    }

    public BzUserExtraData getExtraData() {
        return extraData;
    }

    /**
     * Hands the role data to the channel and the SDK server; code 41 follows once the server has it.
     */
    public void submitExtraData(BzUserExtraData data) {
        extraData = data;
        userPlugin.submitExtraData(data);
        BzUserAPI.role(data, new BzHttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Any code other than 200 is dropped without a result, like a failed request.
                if (response.getCode() == 200) {
                    BzSDK.getInstance().onResult(41, response.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                Log.e("fensatia", "submit extra data failed: " + msg);
            }
        });
    }

    /**
     * Creates the order (code 42), then pays it in the SDK's own pay dialog when the server's
     * switch_pay is "1", or through the channel otherwise. A failed order reports code 11.
     */
    public void pay(final Activity activity, final BzPayParams params) {
        // Stored before the order exists, so a second pay overwrites the first one's params even
        // if its order fails.
        BzControlCenter.getInstance().setPayParams(params);
        BzPayAPI.createOrder(params, new BzHttpCallback<OrderData>() {
            @Override
            public void onSuccess(OrderData order) {
                BzControlCenter.getInstance().setOrder(order);
                BzSDK.getInstance().onResult(42, "order created");
                // "1".equals tolerates a null switch_pay, but gData itself must be set, which only
                // a successful init does.
                if ("1".equals(BzBaseInfo.gData.getSwitch_pay())) {
                    new BzStartPayDialog().show(activity.getFragmentManager(), "payDialog");
                } else {
                    payPlugin.pay(params);
                }
            }

            @Override
            public void onFailed(String msg) {
                BzSDK.getInstance().onResult(11, msg);
            }
        });
    }

    /**
     * A failed query is only logged; the game gets no onRealNameResult.
     */
    public void queryAntiAddiction(Activity activity) {
        BzUserAPI.queryRealName(new BzHttpCallback<BzRealNameInfo>() {
            @Override
            public void onSuccess(BzRealNameInfo info) {
                onRealNameResult(info);
            }

            @Override
            public void onFailed(String msg) {
                Log.e("fensatia", "query anti addiction failed: " + msg);
            }
        });
    }

    public void realNameRegister(Activity activity) {
        // The dialog reports back through onRealNameResult when the server accepts the name and id
        // number.
        new BzBindCardDialog().show(activity.getFragmentManager(), "bindCardDialog");
    }

    /**
     * Shared exit for the query and the bind-card dialog, so both reach the same game callback.
     */
    public void onRealNameResult(BzRealNameInfo info) {
        listener.onRealNameResult(info);
    }
}
