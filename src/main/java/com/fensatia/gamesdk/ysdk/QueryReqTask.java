/*
 * Checks a player's YSDK balance through the game server and then starts or finishes a purchase.
 * Call execute(opType, orderID, zoneID): onPreExecute may show a loading dialog, doInBackground
 * sends a signed GET to the query or pay URL, and onPostExecute parses the JSON reply. If there is
 * a balance and showTip is set, a dialog offers to use it. Confirming goes to
 * chargeWhenPaySuccess, or to payInternal with the balance to take off; cancelling calls
 * payInternal(0). payInternal starts YSDKApi.recharge, and YSDKCallback receives the outcome.
 */
package com.fensatia.gamesdk.ysdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.fensatia.game.sdk.BzPayParams;
import com.fensatia.game.sdk.BzSDK;
import com.fensatia.game.sdk.utils.BzResourceHelper;
import com.fensatia.gamesdk.base.BzBaseInfo;
import com.fensatia.gamesdk.connect.BzControlCenter;
import com.fensatia.gamesdk.dialog.BzLoadingDialog;
import com.fensatia.gamesdk.net.utils.HttpUtils;
import com.fensatia.gamesdk.utils.EncryptUtils;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three execute arguments are a decimal request type, the order ID and the zone ID. A
 * non-numeric type makes Integer.valueOf throw on the background thread.
 */
public class QueryReqTask extends AsyncTask<String, Void, String> {
	private boolean showTip;
    private String serverID;
    
    private String payUrl;
	
	/**
	 * Request type codes supplied by the caller. reqCharge compares the parsed opType with them to
	 * choose the URL and to check that this URL is configured.
	 */
	private int REQ_TYPE_CHARGE;
	private int REQ_TYPE_QUERY;
	
    private String queryUrl;
    private String openId;
    private String openKey;
    private String pf;
    private String pfkey;
    private String token;
    private String assesstoken;
   
	/**
	 * Scale between balance units and payData.getPrice(). The balance is divided by it for the
	 * dialog, and the price is multiplied by it for the recharge amount, so a zero value makes the
	 * division throw.
	 */
	private int ratio;
	
	/**
	 * Set to null by chargeWhenPaySuccess, so a second confirm only logs an error instead of
	 * starting another charge request.
	 */
	private BzPayParams payData ;
	private boolean multiServers;
	private boolean fixedPay;
	private String coinIconName;
	
	public QueryReqTask(boolean showTip,
			 			String serverID,
			 			String payUrl,
			 			int REQ_TYPE_CHARGE, 
			 			int REQ_TYPE_QUERY,
					    String queryUrl,
					    String openId,
					    String openKey,
					    String pf,
					    String pfkey,
					    String token,
					    String assesstoken,
					    int ratio,
					   	BzPayParams payData,
					   	boolean multiServers,
					   	boolean fixedPay,
					   	String coinIconName)
	{
		this.showTip = showTip;
		this.serverID = serverID;
		this.payUrl = payUrl;
		this.REQ_TYPE_CHARGE = REQ_TYPE_CHARGE;
		this.REQ_TYPE_QUERY = REQ_TYPE_QUERY;
		this.queryUrl = queryUrl;
		this.openId = openId;
		this.openKey = openKey;
		this.pf = pf;
		this.pfkey = pfkey;
		this.token = token;
		this.assesstoken = assesstoken;
		this.ratio = ratio;
		this.payData = payData;
		this.multiServers = multiServers;
		this.fixedPay = fixedPay;
		this.coinIconName = coinIconName;
		
		Log.i("fensatia", "showTip : " + showTip);
        Log.i("fensatia", "serverID : " + serverID);
        Log.i("fensatia", "payUrl : " + payUrl);
        Log.i("fensatia", "REQ_TYPE_CHARGE : " + REQ_TYPE_CHARGE);
        Log.i("fensatia", "REQ_TYPE_QUERY : " + REQ_TYPE_QUERY);
        Log.i("fensatia", "queryUrl : " + queryUrl);
        Log.i("fensatia", "openId : " + openId);
        Log.i("fensatia", "pf : " + pf);
        Log.i("fensatia", "ratio : " + ratio);
        Log.i("fensatia", "payData : " + payData);
        Log.i("fensatia", "multiServers : " + multiServers);
        Log.i("fensatia", "fixedPay : " + fixedPay);
        Log.i("fensatia", "coinIconName : " + coinIconName);
	}

	/**
	 * The dialog is posted through BzSDK to the main thread. onPostExecute always cancels it, even
	 * when showTip was false and nothing was shown.
	 */
	protected void onPreExecute(){
		if (showTip) {
			BzSDK.getInstance().runOnMainThread(new Runnable() {
				public void run() {
					BzLoadingDialog.showDialogForLoading(
							BzSDK.getInstance().getContext(),
							"正在查询余额，请稍后...", true);
		
				}
			});
		}
	}

	@Override
	protected String doInBackground(String... params) {
		// Fewer than three execute arguments throw ArrayIndexOutOfBoundsException here.
		String opType = params[0];
		String orderID = params[1];
		String zoneID = params[2];
		
		Log.i("fensatia", "opType : " + opType);
        Log.i("fensatia", "orderID : " + orderID);
        Log.i("fensatia", "zoneID : " + zoneID);
		
		// zoneID is passed into reqCharge's serverID parameter, which shadows the field, so the
		// field never reaches the request.
		return reqCharge(Integer.valueOf(opType),
								  orderID,
						 		  zoneID, 
                                  payUrl, 
                                  REQ_TYPE_CHARGE, 
                                  REQ_TYPE_QUERY, 
                                  queryUrl, 
                                  openId, 
                                  openKey, 
                                  pf, 
                                  pfkey, 
                                  token, 
                                  assesstoken);
	}

	@Override
	protected void onPostExecute(final String result) {
		super.onPostExecute(result);

		BzSDK.getInstance().runOnMainThread(new Runnable() {
			public void run() {
				BzLoadingDialog.cancelDialogForLoading();
			}
		});

		// reqCharge returns null when the needed URL is not configured, and that case arrives here
		// and is reported as "pay fail".
		if (!TextUtils.isEmpty(result)) {
			// Removes byte order marks, which JSONObject would otherwise reject at the start of
			// the text.
			String results = formatString(result);

			try {
				JSONObject json = new JSONObject(results);

				// Any code other than 200 reports the raw response with code 11 and starts no
				// payment.
				int result_code = json.getInt("code");
				if (result_code == 200) // 成功
				{
					final int money = json.getJSONObject("data").getInt("balance");
					Log.d("fensatia", "the left money is " + money);

					//依据money来进行充值
					if (showTip && money > 0) {
						// Integer division truncates: a balance of 250 with ratio 10 gives 25, and
						// 259 also gives 25.
						final int leftRmby = money / ratio; // 换算成人民币
						// With enough balance, confirming skips the YSDK recharge dialog and goes
						// straight to the server charge request.
						if (leftRmby >= payData.getPrice()) {
							BzSDK.getInstance().runOnMainThread(new Runnable() {
								public void run() {
									AlertDialog.Builder builder = new AlertDialog.Builder(
											BzSDK.getInstance().getContext());
									builder.setTitle("购买确认");
									builder.setMessage("您当前拥有" + leftRmby
											+ "元余额，是否使用余额支付？");
									builder.setCancelable(true);
									builder.setPositiveButton("确  定",
											new DialogInterface.OnClickListener() {
												public void onClick(
														final DialogInterface dialog,
														final int whichButton) {
													chargeWhenPaySuccess();
												}
											});

									builder.setNeutralButton("取  消",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													// Cancelling ignores the balance and recharges the
													// full price.
													payInternal(0);
												}
											});

									builder.show();
								}
							});
						} else {
							// The balance is not enough for the price, so the player is offered to
							// put all of it toward the payment.
							BzSDK.getInstance().runOnMainThread(new Runnable() {
								public void run() {
									AlertDialog.Builder builder = new AlertDialog.Builder(
											BzSDK.getInstance().getContext());
									builder.setTitle("购买确认");
									builder.setMessage("您当前拥有" + leftRmby
											+ "元余额，是否使用这部分余额？");
									builder.setCancelable(true);
									builder.setPositiveButton("确  定",
											new DialogInterface.OnClickListener() {
												public void onClick(
														final DialogInterface dialog,
														final int whichButton) {
													// Passes the raw balance in balance units, not the
													// truncated yuan figure, so payInternal subtracts it
													// from price times ratio.
													payInternal(money);
												}
											});

									builder.setNeutralButton("取  消",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													payInternal(0);
												}
											});

									builder.show();
								}
							});

						}

					} else {
						// Reached when showTip is false or the balance is zero or negative: no
						// dialog, and a full-price recharge.
						Log.d("fensatia", "the query result is " + result);

						payInternal(0);
					}
				} else {
					BzSDK.getInstance().onResult(11, result);
				}

			} catch (JSONException e) {
				// Also catches a missing "data" object or "balance" field, not only malformed
				// text.
				BzSDK.getInstance().onResult(11, e.getMessage());
				e.printStackTrace();
			}

		} else {
			BzSDK.getInstance().onResult(11, "pay fail");
		}
	}
	
	/**
	 * Returns the raw response body, or null when the URL for the requested type is empty; it
	 * performs no parsing.
	 */
	private String reqCharge(int reqType,
						     String orderID, 
						     String serverID,
			                 String payUrl,
			                 int REQ_TYPE_CHARGE, 
			                 int REQ_TYPE_QUERY, 
			                 String queryUrl, 
				             String openId, 
				             String openKey,
				             String pf, 
				             String pfKey,
				             String payToken,
				             String accessToken) {
		String result = null;

		if (reqType == REQ_TYPE_CHARGE && TextUtils.isEmpty(payUrl)) {
			Log.d("fensatia", "the pay url is not config");

			return null;
		} else if (reqType == REQ_TYPE_QUERY && TextUtils.isEmpty(queryUrl)) {
			Log.e("fensatia", "the query url is not config");
			return null;
		}

		// When there is no valid login record the platform is None, which keeps the QQ account
		// type.
		ePlatform p = getPlatform();

		// 1 手Q平台， 2 微信平台
		int accountType = Ysdk.LOGIN_TYPE_QQ;
		if (p == ePlatform.WX)
			accountType = Ysdk.LOGIN_TYPE_WX;

		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderID);
		params.put("sub_gid", BzBaseInfo.gSubId);
		params.put("opr_cid", BzBaseInfo.gChannelId);
		Log.i("fensatia", "channelId : " + BzBaseInfo.gChannelId);
		params.put("userID", "" + BzSDK.getInstance().getUser().getUid());
		params.put("account_type", "" + accountType);
		params.put("partner_uid", openId);
		params.put("token", openKey);
		params.put("pf", pf);
		params.put("pfkey", pfKey);
		params.put("zoneid", serverID);
		params.put("pay_token", payToken);
		params.put("accesstoken", accessToken);

		// 生成签名
		String sig = generateSign(params);
		// The signature is computed before "sign" is added, so the sign key is never part of its
		// own input.
		params.put("sign", sig);

		String url;
		// Any type other than REQ_TYPE_QUERY uses payUrl.
		if (reqType == REQ_TYPE_QUERY)
			url = queryUrl;
		else
			url = payUrl;

		result = HttpUtils.httpGet(url, params);
		Log.d("fensatia", "the pay req to baizeserver response : " + result);

		return result;
	}
	
	/**
	 * Runs on the main thread because it builds a Bitmap and opens the YSDK recharge UI. leftMoney
	 * is in balance units and is subtracted from the amount to recharge.
	 */
	public void payInternal(final int leftMoney) {
		Log.d("fensatia", "payInternal Start");
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			public void run() {
				// Single-server games always use zone "1"; only multiServers takes the zone from
				// payData.
				String zoneID = "1";
				if (multiServers)
					zoneID = payData.getServerId();

				// Example: price 6, ratio 10, leftMoney 20 gives 60 - 20 = 40, sent as the string
				// "40".
				final int savedValue = (int) (payData.getPrice() * ratio - leftMoney);
				// When fixedPay is false, the amount is passed to recharge as changeable.
				final boolean isCanChange= !fixedPay;
				// The coin icon drawable is looked up by name, then re-encoded as PNG bytes for
				// the recharge call.
				int resID = BzResourceHelper.getIdentifier(BzSDK.getInstance().getContext(), "R.drawable." + coinIconName);
				Bitmap bmp = BitmapFactory.decodeResource(BzSDK.getInstance().getContext().getResources(), resID);  
				ByteArrayOutputStream baos = new ByteArrayOutputStream();    
				bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);    
                final byte[] resData = baos.toByteArray(); 
                
                Log.i("fensatia", "now ysdkpay is begin");
                Log.i("fensatia", "zoneID : " + zoneID);
				Log.i("fensatia", "savedValue : " + savedValue);
				Log.i("fensatia", "isCanChange : " + isCanChange);
				Log.i("fensatia", "resData : " + resData);
				Log.i("fensatia", "payData.getOrderID() : " + BzControlCenter.getInstance().getOrder().getOrder_id());

                // The order ID comes from BzControlCenter's current order rather than payData. The
                // payment result arrives in YSDKCallback.OnPayNotify.
                YSDKApi.recharge(
                		zoneID,
                		savedValue+"",
                		isCanChange,
                		resData,
                		BzControlCenter.getInstance().getOrder().getOrder_id(),
                		new YSDKCallback());
			}
		});

	}
	
	/**
	 * Starts Ysdk's charge request for the current order with the same zone rule as payInternal,
	 * then clears payData.
	 */
	public void chargeWhenPaySuccess() {
		if (payData == null) {
			Log.e("fensatia", "the payData is null");
		} else {
			// PayReqTask is an inner class of Ysdk, so it is created on the singleton instance.
			Ysdk.PayReqTask task = Ysdk.getInstance().new PayReqTask(true);
			task.execute(
					REQ_TYPE_CHARGE + "", 
					BzControlCenter.getInstance().getOrder().getOrder_id(),
					multiServers ? payData.getServerId()
							: "1");
			payData = null; // 重置到null状态
		}
	}
	
	/**
	 * Reads the stored login record rather than asking the user. Any flag other than 0 yields
	 * ePlatform.None.
	 */
	private ePlatform getPlatform() {
		ePlatform platform = ePlatform.None;
		UserLoginRet loginRet = new UserLoginRet();
		YSDKApi.getLoginRecord(loginRet);
		// flag 为 0 表示登录记录有效
		if (loginRet.flag == 0) {
			platform = ePlatform.getEnum(loginRet.platform);
		}

		return platform;
	}
	
	/**
	 * Sorts the keys and joins key=value pairs with no separator, then returns the lowercase MD5.
	 * Example: {b=2, a=1} becomes "a=1b=2". Null values contribute "key=".
	 */
	private static String generateSign(Map<String, String> params) {
		StringBuffer content = new StringBuffer();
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

	private static String formatString(String s) {
		// A null input is returned unchanged.
		return s != null ? s.replaceAll("\ufeff", "") : s;
	}
}
