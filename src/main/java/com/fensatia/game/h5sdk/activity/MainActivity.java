/*
 * Hosts the H5 game in a full-screen Tencent X5 WebView and bridges it to the Bz game SDK. The SDK
 * is initialised with a listener: a successful init loads the game URL the SDK provides, and login
 * and pay results are pushed back into the page as calls to bzSdk.jsLogin and bzSdk.jsPay. The
 * page drives the SDK through the JSHook object exposed as bz_android, which starts login, logout,
 * payment and role-data reports. Every lifecycle, permission, intent and configuration callback is
 * forwarded to BzAPI after the framework's own handling.
 */
package com.fensatia.game.h5sdk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.fensatia.game.h5sdk.R;
import com.fensatia.game.h5sdk.Utils.FensatiaUtils;
import com.fensatia.game.sdk.BzInitListener;
import com.fensatia.game.sdk.BzPayParams;
import com.fensatia.game.sdk.BzUserExtraData;
import com.fensatia.game.sdk.verify.BzRealNameInfo;
import com.fensatia.game.sdk.verify.BzToken;
import com.fensatia.gamesdk.BzAPI;
import com.fensatia.gamesdk.base.BzBaseInfo;
import com.fensatia.gamesdk.net.api.BzInitAPI;
import com.fensatia.gamesdk.net.bean.BaseResponse;
import com.fensatia.gamesdk.net.callback.BzHttpCallback;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    /**
     * Created in initView; the SDK listener callbacks and uploadLogin/uploadPay all push their
     * JavaScript through it.
     */
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, which is why it
        // comes ahead of the setContentView call inside initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // 初始化 SDK
        initSDK(savedInstanceState);
        // Builds the WebView and registers the bz_android bridge; the page itself is only loaded
        // later, from onInitResult.
        initView();
    }

    /**
     * 清除缓存
     */
    private void clearCookies() {
        // 清除WebView缓存
        mWebView.clearCache(true);
        // 清除Cookies
        CookieSyncManager.createInstance(this);
        // Runs after the cache and its disk files are cleared, so no cookie the page set survives
        // the activity.
        CookieManager.getInstance().removeAllCookie();
    }

    private void initSDK(Bundle savedInstanceState) {
        // The result codes tested below are the only ones acted on: 1 for init, 4 for login and 8
        // for logout.
        BzAPI.getInstance().initSDK(MainActivity.this, savedInstanceState, new BzInitListener() {
            @Override
            public void onExitSDK(int code) {
                // Shown when the SDK asks to exit; the dialog can be dismissed with back, which
                // keeps the game running.
                AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
                dialog.setTitle("退出游戏");
                dialog.setMessage("是否退出游戏");
                dialog.setCancelable(true);
                // Empty listener: the button only closes the dialog.
                dialog.setPositiveButton("继续游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                dialog.setNeutralButton("退出游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish() alone would leave the process alive, so System.exit(0) ends the
                        // whole process right after.
                        MainActivity.this.finish();
                        System.exit(0);
                    }
                });

                dialog.show();
            }

            @Override
            public void onInitResult(int code) {
                // Written for any code, before the code is checked.
                Log.d("fensatia", "init success");
                if (code == 1) {
                    log("init", "init success");
                    // The URL comes from the data the SDK filled during init; an empty one is
                    // reported remotely and the WebView stays blank.
                    String url = BzBaseInfo.gData.getH5_url();
                    if (!TextUtils.isEmpty(url)) {
                        mWebView.loadUrl(url);
                    } else {
                        log("init", "init fail");
                    }
                }
            }

            @Override
            public void onLoginResult(int code, BzToken bzToken) {
                // Any other login code is ignored, so the page hears nothing about failed or
                // cancelled logins.
                if (code == 4) {
                    uploadLogin(bzToken);
                }
            }

            @Override
            public void onPayResult(int code) {
                // Every pay code is passed on unchanged; the page decides what it means.
                uploadPay(code);
            }

            @Override
            public void onRealNameResult(BzRealNameInfo realNameInfo) {
            }

            @Override
            public void onLogoutResult(int code) {
                if (code == 8) {
                    Log.d("fensatia", "logout fensatia sdk ");
                }
            }
        });
    }

    private void initView() {
        setContentView(R.layout.activity_main);
        mWebView = findViewById(R.id.fensatia_wv_game);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // Fixed at 100 so the system font-size setting does not rescale the game's text.
        mWebView.getSettings().setTextZoom(100);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The page reaches JSHook's annotated methods as window.bz_android.<method>.
        mWebView.addJavascriptInterface(new JSHook(), "bz_android");
        mWebView.getSettings().setDomStorageEnabled(true);
    }

    /**
     * 日志上传
     *
     * @param type    类型
     */
    private void log(String type, String content) {
        // Sends the type and text to the SDK's remote crash log; both callbacks are empty, so
        // success or failure is ignored.
        BzInitAPI.crashLog(MainActivity.this, type, content, new BzHttpCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onFailed(String err) {
            }
        });
    }

    private void uploadLogin(BzToken bzToken) {
        String json = FensatiaUtils.getThirdLoginParam(bzToken.getUid(), bzToken.getUname(), bzToken.getAccess_token());
        Log.d("fensatia", "json: " + json);
        // 转义后放入单引号 JS 字符串
        String escaped = json == null ? null : json.replace("\\", "\\\\").replace("'", "\\'");
        // A null JSON string is concatenated as the text null, so the page then receives 'null'.
        mWebView.loadUrl("javascript:bzSdk.jsLogin('" + escaped + "')");
    }


    private void uploadPay(int code) {
        // The int code is sent as a quoted string, e.g. code 0 gives bzSdk.jsPay('0').
        mWebView.loadUrl("javascript:bzSdk.jsPay('" + code + "')");
    }

    /**
     * Each public annotated method is callable from page script through the bz_android name.
     */
    public class JSHook {
        @JavascriptInterface
        public void javaAlert(String json0) {
            Log.d("fensatia", "javaAlert json: " + json0);
        }

        @JavascriptInterface
        public void showLogin() {
            Log.d("fensatia", "Login fensatia sdk ");
            // The outcome arrives later in onLoginResult, which pushes it back into the page.
            BzAPI.getInstance().login(MainActivity.this);
        }

        @JavascriptInterface
        public void doReportLog(String json0) {
            Log.d("fensatia", "extraData json: " + json0);
            BzUserExtraData data = new BzUserExtraData();
            try {
                // Every key below is required; the first missing or mistyped one throws and leaves
                // the rest of the fields unset.
                JSONObject json = new JSONObject(json0);
                data.setDataType(json.getString("rtype"));
                // The server id arrives as a string and is parsed to int here, while gold and
                // gender are read directly as ints.
                data.setServerID(Integer.parseInt(json.getString("cp_server_id")));
                data.setServerName(json.getString("cp_server_name"));
                data.setRoleID(json.getString("role_id"));
                data.setRoleName(json.getString("role_name"));
                data.setRoleLevel(json.getString("level"));
                data.setMoneyNum(json.getInt("gold"));
                data.setRoleCreateTime(json.getString("create_ts"));
                data.setVip(json.getString("vip_lv"));
                data.setRoleGender(json.getInt("gender"));
                data.setPower(json.getString("power"));
                data.setPartyID(json.getString("part_id"));
                data.setPartyName(json.getString("part_name"));
                data.setPartyMasterID(json.getString("part_leader_id"));
                data.setPartyMasterName(json.getString("part_leader_name"));
                data.setProfessionID(json.getString("profession_id"));
                data.setProfessionName(json.getString("profession_name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Submitted even when parsing failed part-way, so the SDK can get a partly filled
            // object.
            BzAPI.getInstance().submitExtendData(data);
        }

        @JavascriptInterface
        public void logout() {
            Log.d("fensatia", "logout fensatia sdk ");
            BzAPI.getInstance().logout(MainActivity.this);
        }

        @JavascriptInterface
        public void doGenOrder(String json0) {
            Log.d("fensatia", "order json: " + json0);
            BzPayParams params = new BzPayParams();
            try {
                JSONObject json = new JSONObject(json0);
                // pay_money is read as a string and parsed, e.g. "6.00" becomes 6.0f.
                params.setPrice(Float.parseFloat(json.getString("pay_money")));
                params.setRoleId(json.getString("role_id"));
                params.setRoleName(json.getString("role_name"));
                params.setRoleLevel(json.getInt("level"));
                params.setServerId(json.getString("cp_server_id"));
                params.setServerName(json.getString("cp_server_name"));
                params.setProductId(json.getString("product_id"));
                params.setProductName(json.getString("product_name"));
                params.setProductDesc(json.getString("product_desc"));
                params.setOrderID(json.getString("cp_order_id"));
                params.setVip(json.getString("vip_lv"));
                params.setExtension(json.getString("ext"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("fensatia", "params: " + params.toString());
            // The payment result comes back through onPayResult and then bzSdk.jsPay.
            BzAPI.getInstance().pay(MainActivity.this, params);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This and the following overrides call the framework first and then forward the same
        // event to BzAPI.
        BzAPI.getInstance().onStart(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BzAPI.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BzAPI.getInstance().onRequestPermissionResult(MainActivity.this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BzAPI.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        BzAPI.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BzAPI.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BzAPI.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BzAPI.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BzAPI.getInstance().onDestroy(this);
        // Runs after the SDK has been told of the destroy.
        clearCookies();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not finish the activity; leaving goes
        // through the SDK exit flow.
        BzAPI.getInstance().exit(this);
        BzAPI.getInstance().onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BzAPI.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BzAPI.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back presses reach the SDK exit flow here and again in onBackPressed.
            BzAPI.getInstance().exit(this);
        }
        // Returning false reports every key, back included, as not handled by this activity.
        return false;
    }

}
