// Stand-in for the Tencent YSDK sign-in and billing service: keeps a local login record with
// fresh tokens, notifies the registered listeners synchronously, answers recharges as unpaid
// unless a test says otherwise, and records every call in order for tests.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class YSDKApi {
    private static final String TAG = "YSDK";
    /** Flag of getLoginRecord when nobody is logged in. */
    public static final int FLAG_NO_LOGIN = 3100;
    /** Intent extra carrying the platform's wake-up flag. */
    public static final String EXTRA_WAKEUP_FLAG = "wakeup_flag";

    private static final List<String> CALLS = new ArrayList<String>();
    private static UserLoginRet record;
    private static UserListener userListener;
    private static Integer failNextLoginFlag;
    private static int rechargeRet = 0;
    private static int rechargeFlag = 0;
    private static int rechargePayState = 2;

    private YSDKApi() {
    }

    // ---- test hooks ----

    /** In-order copy of the calls made so far, e.g. "onCreate", "login QQ", "recharge 1 60". */
    public static synchronized List<String> calls() {
        return new ArrayList<String>(CALLS);
    }

    /** Clears the call record, the login, the listeners and the test answers. */
    public static synchronized void reset() {
        CALLS.clear();
        record = null;
        userListener = null;
        failNextLoginFlag = null;
        rechargeRet = 0;
        rechargeFlag = 0;
        rechargePayState = 2;
    }

    /** The next login records nothing and notifies a failed UserLoginRet with this flag. */
    public static synchronized void failNextLogin(int flag) {
        failNextLoginFlag = flag;
    }

    /** Sets what every following recharge answers (e.g. 0,0,0 paid; 1,4001,0 cancelled) until reset(). */
    public static synchronized void answerRecharge(int ret, int flag, int payState) {
        rechargeRet = ret;
        rechargeFlag = flag;
        rechargePayState = payState;
    }

    private static synchronized void record(String call) {
        Log.i(TAG, call);
        CALLS.add(call);
    }

    // ---- lifecycle ----

    public static void onCreate(Activity activity) {
        // Lifecycle calls are only recorded here, while the real YSDK sets itself up in onCreate
        // and follows the activity through the other calls.
        record("onCreate");
    }

    public static void handleIntent(Intent intent) {
        record("handleIntent");
        if (intent == null || !intent.hasExtra(EXTRA_WAKEUP_FLAG)) {
            return;
        }
        UserListener listener;
        synchronized (YSDKApi.class) {
            listener = userListener;
        }
        if (listener != null) {
            listener.OnWakeupNotify(new WakeupRet(intent.getIntExtra(EXTRA_WAKEUP_FLAG, 0)));
        }
    }

    public static void onResume(Activity activity) {
        record("onResume");
    }

    public static void onRestart(Activity activity) {
        record("onRestart");
    }

    public static void onPause(Activity activity) {
        record("onPause");
    }

    public static void onStop(Activity activity) {
        record("onStop");
    }

    public static void onDestroy(Activity activity) {
        record("onDestroy");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        record("onActivityResult");
    }

    // ---- listeners ----

    public static void setUserListener(UserListener listener) {
        record("setUserListener");
        synchronized (YSDKApi.class) {
            userListener = listener;
        }
    }

    public static void setBuglyListener(BuglyListener listener) {
        record("setBuglyListener");
    }

    public static void setScreenCapturer(IScreenImageCapturer capturer) {
        record("setScreenCapturer");
    }

    // ---- user ----

    public static void login(ePlatform platform) {
        // No QQ or WeChat sign-in screen appears: the open id and tokens are made up on the spot,
        // while the real YSDK sends its notification only after the user finishes signing in.
        record("login " + platform);
        UserLoginRet notify = new UserLoginRet();
        UserListener listener;
        synchronized (YSDKApi.class) {
            listener = userListener;
            if (failNextLoginFlag != null) {
                notify.flag = failNextLoginFlag;
                notify.ret = 1;
                notify.msg = "login failed (flag " + failNextLoginFlag + ")";
                notify.platform = platformCode(platform);
                failNextLoginFlag = null;
            } else {
                UserLoginRet r = new UserLoginRet();
                r.flag = 0;
                r.ret = 0;
                r.msg = "login success";
                r.platform = platformCode(platform);
                r.open_id = newToken().substring(0, 32).toUpperCase();
                r.pf = "desktop_m_" + (r.platform == 2 ? "wx" : "qq") + "-stub-android";
                r.pf_key = newToken();
                r.setTokens(newToken(), newToken(), newToken());
                record = r;
                r.copyTo(notify);
            }
        }
        if (listener != null) {
            listener.OnLoginNotify(notify);
        }
    }

    public static void logout() {
        record("logout");
        synchronized (YSDKApi.class) {
            record = null;
        }
    }

    public static void getLoginRecord(UserLoginRet ret) {
        record("getLoginRecord");
        synchronized (YSDKApi.class) {
            if (record != null) {
                record.copyTo(ret);
            } else {
                new UserLoginRet().copyTo(ret);
                ret.flag = FLAG_NO_LOGIN;
                ret.ret = 1;
                ret.msg = "no login record";
                ret.platform = 0;
            }
        }
    }

    public static boolean switchUser(boolean useWakeupAccount) {
        // This only reports whether someone is logged in and switches no account, unlike the real
        // call.
        record("switchUser " + useWakeupAccount);
        synchronized (YSDKApi.class) {
            return record != null;
        }
    }

    // ---- billing ----

    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] resData,
                                String ysdkExt, PayListener listener) {
        // isCanChange, resData and ysdkExt are ignored and no payment screen opens: the listener
        // gets the answer set by the test at once on the calling thread, while the real YSDK shows
        // its own payment screen, shaped by those arguments, and answers when the user is done.
        record("recharge " + zoneId + " " + saveValue);
        PayRet ret = new PayRet();
        synchronized (YSDKApi.class) {
            ret.ret = rechargeRet;
            ret.flag = rechargeFlag;
            ret.payState = rechargePayState;
        }
        if (ret.ret == 0 && ret.payState == 0) {
            ret.msg = "pay success";
        } else if (ret.flag == 4001) {
            ret.msg = "pay cancelled by user";
        } else {
            ret.msg = "pay failed";
        }
        Log.i(TAG, "recharge answer " + ret);
        if (listener != null) {
            listener.OnPayNotify(ret);
        }
    }

    private static int platformCode(ePlatform platform) {
        if (platform == ePlatform.QQ) {
            return 1;
        }
        if (platform == ePlatform.WX) {
            return 2;
        }
        return 0;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
    }
}
