/*
 * Bridges the host BzSDK to the YSDK library. init reads payment settings from manifest meta-data,
 * starts YSDK and forwards the host activity's lifecycle to it. Login either reuses a stored YSDK
 * login record or opens ChooseLoginTypeActivity, whose choice reaches login(int); once a record is
 * valid, letUserLogin packs its tokens into JSON for BzSDK.onLoginResult. Those tokens stay in
 * singleton fields and are later sent, with an MD5 sign, to the configured query or pay URL.
 * Payment takes two calls: pay stores payData and starts a query task, then chargeWhenPaySuccess
 * sends a charge request for the same order and clears payData.
 */
package com.fensatia.gamesdk.ysdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fensatia.game.sdk.BzActivityCallbackAdapter;
import com.fensatia.game.sdk.BzPayParams;
import com.fensatia.game.sdk.BzSDK;
import com.fensatia.game.sdk.BzSDKParams;
import com.fensatia.game.sdk.BzUserExtraData;
import com.fensatia.gamesdk.base.BzBaseInfo;
import com.fensatia.gamesdk.connect.BzControlCenter;
import com.fensatia.gamesdk.dialog.BzLoadingDialog;
import com.fensatia.gamesdk.net.utils.HttpUtils;
import com.fensatia.gamesdk.utils.BzUtils;
import com.fensatia.gamesdk.utils.EncryptUtils;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class Ysdk {
	/**
	 * Single shared instance, so the login tokens and payData below are the same state for
	 * YsdkUser and YsdkPay.
	 */
	private static Ysdk instance;
	/**
	 * These tokens are copied from the YSDK login record in letUserLogin, stay null until a login
	 * succeeds, and are sent unchanged in every query or charge request.
	 */
	private String payToken;
	private String openKey;
	private String pf;
	private String pfKey;
	private String openId;
	private String accessToken;
	private UserLoginRet ret;
	private String payUrl;
	private String queryUrl;
	/**
	 * Read from WG_RATIO meta-data and only handed on to the query task started by pay.
	 */
	private int ratio;
	private Boolean fixedPay;
	private String coinIconName;
	/**
	 * Set by pay and cleared by chargeWhenPaySuccess, so a charge can only follow a pay call, and
	 * only once per pay.
	 */
	private BzPayParams payData;
	private boolean multiServers;
	/**
	 * Written by PayReqTask on its background thread with the server id of the latest charge
	 * request.
	 */
	private String zoneID;
	public static final int REQ_TYPE_QUERY = 1;
	public static final int REQ_TYPE_CHARGE = 2;
	private boolean isFirstLogin;
	/**
	 * Only updated for WX logins; a QQ login leaves whatever value it held before, which is empty
	 * if there was none.
	 */
	private String refreshToken = "";
	private boolean isNeedNewIntent = true;

	private Ysdk() {
	}

	public static Ysdk getInstance() {
		if (instance == null)
			instance = new Ysdk();
		return instance;
	}

	/**
	 * Settings are read first, then YSDK is started, which ends by reporting init success to
	 * BzSDK.
	 */
	public void init(BzSDKParams params) {
		// 1.获取参数
		getParams(params);
		// 2.初始化SDK
		initYsdk();
	}

	private void getParams(BzSDKParams params) {
		Log.i("fensatia", "s get params");
		// All six settings come from application meta-data through the host context. pay and
		// reqCharge read these fields later, and multiServers decides whether the real server id
		// or the fixed "1" becomes the zone id.
		fixedPay = BzUtils.getBooleanFromMetaData(BzSDK.getInstance()
				.getContext(), "WG_FIXED_PAY");
		coinIconName = BzUtils.getStringFromMetaData(BzSDK.getInstance()
				.getContext(), "WG_COIN_ICON_NAME");
		multiServers = BzUtils.getBooleanFromMetaData(BzSDK.getInstance()
				.getContext(), "WG_MULTI_SERVERS");
		queryUrl = BzUtils.getStringFromMetaData(BzSDK.getInstance()
				.getContext(), "WG_QUERY_URL");
		payUrl = BzUtils.getStringFromMetaData(BzSDK.getInstance()
				.getContext(), "WG_PAY_URL");
		ratio = BzUtils.getIntFromMetaData(BzSDK.getInstance().getContext(),
				"WG_RATIO");
		Log.i("fensatia", "fixedPay : " + fixedPay);
		Log.i("fensatia", "coinIconName : " + coinIconName);
		Log.i("fensatia", "multiServers : " + multiServers);
		Log.i("fensatia", "queryUrl : " + queryUrl);
		Log.i("fensatia", "payUrl : " + payUrl);
		Log.i("fensatia", "ratio : " + ratio);
	}

	private void initYsdk() {
		Log.i("fensatia", "s init sdk");
		// YSDK is created with the host activity, then given its user and Bugly listeners, each a
		// separate YSDKCallback instance.
		YSDKApi.onCreate(BzSDK.getInstance().getContext());
		YSDKApi.setUserListener(new YSDKCallback());
		YSDKApi.setBuglyListener(new YSDKCallback());
		// Each host activity event is passed straight to the matching YSDK call; onNewIntent and
		// onActivityResult hand over their intent data unchanged.
		BzSDK.getInstance().setActivityCallback(
				new BzActivityCallbackAdapter() {
					@Override
					public void onResume() {
						Log.i("checkysdk", "YSDKApi.onResume");
						YSDKApi.onResume(BzSDK.getInstance().getContext());
					}

					@Override
					public void onRestart() {
						Log.i("checkysdk", "YSDKApi.onRestart");
						YSDKApi.onRestart(BzSDK.getInstance().getContext());
					}

					@Override
					public void onPause() {
						Log.i("checkysdk", "YSDKApi.onPause");
						YSDKApi.onPause(BzSDK.getInstance().getContext());
					}

					@Override
					public void onStop() {
						Log.i("checkysdk", "YSDKApi.onStop");
						YSDKApi.onStop(BzSDK.getInstance().getContext());
					}

					@Override
					public void onNewIntent(Intent newIntent) {
						Log.i("checkysdk", "YSDKApi.onNewIntent");
						YSDKApi.handleIntent(newIntent);
					}

					@Override
					public void onDestroy() {
						Log.i("checkysdk", "YSDKApi.onDestroy");
						YSDKApi.onDestroy(BzSDK.getInstance().getContext());
					}

					@Override
					public void onActivityResult(int requestCode,
							int resultCode, Intent data) {
						Log.i("checkysdk", "YSDKApi.onActivityResult");
						YSDKApi.onActivityResult(requestCode, resultCode, data);
					}
				});
		// Supplies screenshots to YSDK by rendering the host window's decor view into its drawing
		// cache and copying that cache into a new Bitmap.
		YSDKApi.setScreenCapturer(new IScreenImageCapturer() {
			@Override
			public Bitmap caputureImage() {
				Log.i("fensatia", "caputureImage");
				View dView = BzSDK.getInstance().getContext().getWindow()
						.getDecorView();
				dView.setDrawingCacheEnabled(true);
				dView.buildDrawingCache();
				return Bitmap.createBitmap(dView
						.getDrawingCache());
			}
		});
		Log.i("fensatia", "init success");
		BzSDK.getInstance().onResult(1, "init success");
	}

	public void login() {
		Log.i("fensatia", "s login sdk");
		// A valid stored record has already been turned into a login result by checkIsAutoLogin;
		// otherwise the record was logged out and the user picks QQ or WX in
		// ChooseLoginTypeActivity.
		if (!checkIsAutoLogin()) {
			Intent intent = new Intent(BzSDK.getInstance().getContext(),
					ChooseLoginTypeActivity.class);
			BzSDK.getInstance().getContext().startActivity(intent);
		}
	}

	public static final int LOGIN_TYPE_QQ = 1;
	public static final int LOGIN_TYPE_WX = 2;

	/**
	 * A YSDK login starts only when no stored login exists (platform None). If the stored platform
	 * matches, nothing happens; if it is the other one, code 5 asks the user to click again.
	 * Example: stored WX and loginType 1 take the default branch. Other loginType values do
	 * nothing.
	 */
	public void login(int loginType) {
		ePlatform platform = getPlatform();
		Log.i("fensatia", "loginType : 1:QQ，2:wx ： " + loginType);
		Log.i("fensatia", "platform :  " + platform);
		switch (loginType) {
		case LOGIN_TYPE_QQ:
			switch (platform) {
			case None:
				Log.i("fensatia", "user qq");
				YSDKApi.login(ePlatform.QQ);
				break;
			case QQ:
				break;
			default:
				BzSDK.getInstance()
						.onResult(5, "请重新点击QQ登录");
				break;
			}
			break;
		case LOGIN_TYPE_WX:
			switch (platform) {
			case None:
				Log.i("fensatia", "user wx");
				YSDKApi.login(ePlatform.WX);
				break;
			case WX:
				break;
			default:
				BzSDK.getInstance()
						.onResult(5, "请重新点击微信登录");
				break;
			}
			break;
		}
	}

	private ePlatform getPlatform() {
		// Reads the stored record into a fresh UserLoginRet; flag 0 means a usable record, mapped
		// to an ePlatform through getEnum, otherwise None.
		ePlatform pf = ePlatform.None; // 没有在本地取到登录态
		UserLoginRet ret = new UserLoginRet();
		YSDKApi.getLoginRecord(ret);
		if (ret.flag == 0) { // 成功
			pf = ePlatform.getEnum(ret.platform);
		}
		return pf;
	}

	private boolean checkIsAutoLogin() {
		// Kept in the field because LoginRet reads the record from there rather than from a
		// parameter.
		ret = new UserLoginRet();
		YSDKApi.getLoginRecord(ret);
		Log.i("fensatia", "checkIsAutoLogin msg : " + ret.msg);
		Log.i("fensatia", "checkIsAutoLogin ret : " + ret.ret);
		return LoginRet();
	}

	private boolean LoginRet() {
		boolean result = false;
		Log.i("fensatia", "auto ret.flag : " + ret.flag);
		// Flag 0 goes to letUserLogin, which sends the login result. Any other flag logs YSDK out
		// so the next login starts clean, and the false return makes login() open the chooser.
		switch (ret.flag) {
		case 0:
			Log.i("fensatia", "auto : " + ret.flag);
			letUserLogin();
			result = true;
			break;
		default:
			Log.i("fensatia", "auto : " + ret.flag);
			YSDKApi.logout();
			break;
		}

		return result;
	}

	public void letUserLogin() {
		// Reads the record again; this local ret hides the field. A nonzero ret reports code 5.
		// Platform 1 is QQ and 2 is WX; for any other platform requesttype stays -1 and openKey
		// keeps its earlier value.
		UserLoginRet ret = new UserLoginRet();
		YSDKApi.getLoginRecord(ret);
		Log.d("fensatia", "flag: " + ret.flag);
		Log.d("fensatia", "platform: " + ret.platform);
		if (ret.ret != 0) {
			Log.d("fensatia", "UserLogin error!!!");
			BzSDK.getInstance().onResult(5,
					"login failed.");
		} else {
			openId = ret.open_id;
			Log.i("fensatia", "openId : " + openId);
			int requesttype = -1;
			if (ret.platform == 1) { // QQ登录
				requesttype = LOGIN_TYPE_QQ;
				openKey = ret.getAccessToken();
			} else if (ret.platform == 2) { // 微信登录
				requesttype = LOGIN_TYPE_WX;
				openKey = ret.getAccessToken();
				refreshToken = ret.getRefreshToken();
			}
			pf = ret.pf;
			Log.i("fensatia", "pf : " + pf);
			pfKey = ret.pf_key;
			Log.i("fensatia", "pfKey : " + pfKey);
			payToken = ret.getPayToken();
			accessToken = ret.getAccessToken();
			String result = encodeLoginResult(requesttype, ret.open_id,
					refreshToken, openKey, accessToken, payToken);
			Log.i("fensatia", "now to gettoken");
			BzSDK.getInstance().onLoginResult(result);
		}
	}

	/**
	 * Builds the JSON login payload; pf and pfkey come from the fields letUserLogin set just
	 * before, not from parameters. org.json drops a key whose value is null. A JSONException is
	 * only printed, and the partly built object is still returned.
	 */
	private String encodeLoginResult(int requesttype, String openId,
			String refreshToken, String openkey, String accesstoken,
			String paytoken) {
		JSONObject ext = new JSONObject();
		try {
			ext.put("account_type", requesttype);
			ext.put("partner_uid", openId);
			ext.put("token", openkey);
			ext.put("pf", pf);
			ext.put("pfkey", pfKey);
			ext.put("refreshToken", refreshToken);
			ext.put("pay_token", paytoken);
			ext.put("accesstoken", accesstoken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ext.toString();
	}

	public void logout() {
		Log.i("fensatia", "s logout sdk");
		// Always reports code 8 right after asking YSDK to log out, without waiting for any YSDK
		// callback.
		YSDKApi.logout();
		BzSDK.getInstance()
				.onResult(8, "logout success");
	}

	public void submitExtraData(BzUserExtraData extraData) {
	}

	public void exit() {
		Log.i("fensatia", "exit sdk");
		// Only reports code 36; YSDK itself is not told.
		BzSDK.getInstance().onResult(36,
				"exit success");
	}

	public void pay(BzPayParams params) {
		Log.i("fensatia", "s pay");
		// Kept for chargeWhenPaySuccess.
		payData = params;
		Log.i("fensatia", "YSDK.this.pfkey : " + pfKey);
		final LinkedBlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<Runnable>();
		// A single-thread executor is built for each call. shutdown right after executeOnExecutor
		// still lets the queued task run, and the thread ends when it is done.
		final ExecutorService exec = new ThreadPoolExecutor(
				1, 1, 0L, TimeUnit.MILLISECONDS, blockingQueue);
		QueryReqTask payReqTask = new QueryReqTask(true, payData.getServerId(),
				payUrl, REQ_TYPE_CHARGE, REQ_TYPE_QUERY, queryUrl, openId,
				openKey, pf, pfKey, payToken, accessToken, ratio, payData,
				multiServers, fixedPay, coinIconName);
		// The task gets the current tokens and settings; args are opType, the order id from
		// BzControlCenter, and the zone id, which is "1" unless multiServers.
		payReqTask.executeOnExecutor(
				exec,
				new String[] {
						String.valueOf(REQ_TYPE_QUERY),
						BzControlCenter.getInstance().getOrder()
								.getOrder_id(),
						multiServers ? payData.getServerId() : "1" });
		exec.shutdown();
	}

	public void chargeWhenPaySuccess() {
		// Without an earlier pay call this only logs an error.
		if (payData == null) {
			Log.e("fensatia", "the payData is null");
		} else {
			final LinkedBlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<Runnable>();
			final ExecutorService exec = new ThreadPoolExecutor(
					1, 1, 0L, TimeUnit.MILLISECONDS, blockingQueue);
			PayReqTask payReqTask = new PayReqTask(true);
			// Same args layout as pay but with REQ_TYPE_CHARGE. The array is built, reading
			// payData, before payData is cleared below, so a second call only logs the error.
			payReqTask
					.executeOnExecutor(
							exec,
							new String[] {
									String.valueOf(REQ_TYPE_CHARGE),
									BzControlCenter.getInstance().getOrder()
											.getOrder_id(),
									multiServers ? payData.getServerId() : "1" });
			exec.shutdown();
			payData = null;
		}
	}

	/**
	 * Shows a loading dialog first, calls reqCharge off the main thread, and maps the JSON reply
	 * to code 10 or 11.
	 */
	public class PayReqTask extends AsyncTask<String, Void, String> {
		private boolean showTip = false;
		public PayReqTask(boolean showTip) {
			this.showTip = showTip;
		}
		// 显示加载提示
		@Override
		protected void onPreExecute() {
			if (showTip) {
				BzSDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						BzLoadingDialog
								.showDialogForLoading(BzSDK.getInstance()
										.getContext(), "正在处理,请稍候...", true);
					}
				});
			}
		}

		// 后台请求服务器
		@Override
		protected String doInBackground(String... args) {
			// args must hold opType as a decimal string, then the order id, then the zone id;
			// Integer.valueOf throws on anything else.
			String opType = args[0];
			// 订单号
			String orderID = args[1];
			zoneID = args[2];
			return reqCharge(Integer.valueOf(opType), orderID, zoneID);
		}

		// 根据服务器返回的state回调支付结果
		@Override
		protected void onPostExecute(final String result) {
			// The dialog is cancelled whether or not one was shown. Only a "state" of 1 counts as
			// success. A null or empty result, bad JSON or a missing state all reach the catch and
			// report code 11; {"state":0} also gives 11.
			Log.d("fensatia", "showTip1:" + result);
			try {
				BzSDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						BzLoadingDialog.cancelDialogForLoading();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				JSONObject json = new JSONObject(result);
				int strResult = json.getInt("state");
				Log.d("fensatia", "strResult:" + strResult);

				if (strResult == 1) {
					Log.d("fensatia", "showTip2:" + result);
					BzSDK.getInstance().onResult(10,
							"pay success");
				} else {
					Log.d("fensatia", "showTip3:" + result);
					BzSDK.getInstance().onResult(11,
							"pay fail");
				}
			} catch (Exception e) {
				BzSDK.getInstance().onResult(11, "pay fail");
			}
		}
	}

	/**
	 * Returns null without a request when the URL for reqType is empty, "" if building or sending
	 * throws, and otherwise the raw body from HttpUtils.httpGet.
	 */
	private String reqCharge(int reqType, String orderID, String serverID) {
		String result = null;
		if ((reqType == REQ_TYPE_CHARGE) && TextUtils.isEmpty(payUrl)) {
			Log.d("fensatia", "the pay url is not config");
		} else if ((reqType == REQ_TYPE_QUERY) && TextUtils.isEmpty(queryUrl)) {
			Log.e("fensatia", "the query url is not config");
		} else {
			try {
				int tmpLoginType;
				ePlatform p = getPlatform();
				// account_type follows the platform of the stored record: WX gives 2, anything
				// else including None gives 1.
				if (p == ePlatform.WX) {
					tmpLoginType = LOGIN_TYPE_WX;
				} else {
					tmpLoginType = LOGIN_TYPE_QQ;
				}
				Map<String, String> params = new HashMap<String, String>();
				params.put("order_id", orderID);
				params.put("sub_gid", BzBaseInfo.gSubId);
				params.put("opr_cid", BzBaseInfo.gChannelId);
				Log.i("fensatia", "channelId : " + BzBaseInfo.gChannelId);
				params.put("userID",
						"" + BzSDK.getInstance().getUser().getUid());
				params.put("account_type", "" + tmpLoginType);
				params.put("partner_uid", openId);
				params.put("token", openKey);
				params.put("pf", pf);
				params.put("pfkey", pfKey);
				params.put("zoneid", serverID);
				params.put("pay_token", payToken);
				params.put("accesstoken", accessToken);
				// sign is added after the twelve other entries, so the hash covers exactly those
				// and never itself.
				params.put("sign", generateSign(params));
				String url;
				if (reqType == REQ_TYPE_QUERY) {
					url = queryUrl;
				} else {
					url = payUrl;
				}
				result = HttpUtils.httpGet(url, params);
				Log.d("fensatia", "the pay req to server response : " + result);
			} catch (Exception e) {
				e.printStackTrace();
				result = "";
			}
		}
		return result;
	}

	/**
	 * 生成签名
	 */
	private static String generateSign(Map<String, String> params) {
		// Keys are sorted in natural String order, joined as key=value pairs with no separator,
		// and a null value becomes key=. The MD5 of that text is then lowercased. Example: {b=2,
		// a=1} hashes "a=1b=2". For reqCharge the order starts accesstoken, account_type, opr_cid,
		// order_id.
		StringBuffer content = new StringBuffer();
		// 按照key做首字母升序排列
		List<String> keys = new ArrayList<String>(params.keySet());
		Collections.sort(keys);
		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			String value;
			if (params.get(key) == null) {
				value = "";
			} else {
				value = params.get(key).toString();
			}
			if (value != null) {
				content.append(key + "=" + value);
			} else {
				content.append(key + "=");
			}

		}
		return EncryptUtils.md5(content.toString()).toLowerCase(Locale.getDefault());
	}
}
