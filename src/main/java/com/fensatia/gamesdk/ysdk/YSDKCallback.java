/*
 * Receives YSDK login, wakeup, pay and crash-report callbacks and turns them into calls on the
 * Ysdk singleton and BzSDK.onResult. A successful login hands off to Ysdk.letUserLogin. Any other
 * login flag logs the user out and reports code 5. Wakeup results either do nothing, report code
 * 8, or ask the player which account to keep. Pay results start the server charge on success, or
 * report codes 33 or 11.
 */
package com.fensatia.gamesdk.ysdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.fensatia.game.sdk.BzSDK;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

public class YSDKCallback implements UserListener, BuglyListener,
		PayListener {

	/**
	 * No extra data is attached to crash reports.
	 */
	@Override
	public byte[] OnCrashExtDataNotify() {

		return null;
	}

	@Override
	public String OnCrashExtMessageNotify() {

		return null;
	}

	@Override
	public void OnLoginNotify(UserLoginRet userInfo) {
		Log.i("fensatia", "OnLoginNotify ret = " + (userInfo == null ? null : userInfo.flag));
		if (userInfo == null) {
			Log.e("fensatia", "ret: is null");
		} else {
			Log.e("fensatia", "login notify:" + userInfo.flag);
			switch (userInfo.flag) {
			case 0:
				Ysdk.getInstance().letUserLogin();
				return;
			// 登录失败的错误码
			case 1001:
			case 1002:
			case 1003:
			case 1004:
			case 1005:
			case 2000:
			case 2001:
			case 2002:
			case 2003:
			case 2004:
			case 3100:
			case 3101:
				Log.e("fensatia", "登录失败ret;;;;;flag==" + userInfo.flag);
				// Only flags 2000 and 1004 show a toast, telling the player that WeChat or QQ is
				// not installed.
				if (2000 == userInfo.flag) {
					Toast.makeText(BzSDK.getInstance().getContext(),
							"尚未安装微信", Toast.LENGTH_LONG).show();
				}
				if (1004 == userInfo.flag) {
					Toast.makeText(BzSDK.getInstance().getContext(),
							"尚未安装QQ", Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
			}

			YSDKApi.logout();
			BzSDK.getInstance().onResult(5,
					userInfo.flag + ";" + userInfo.msg);
		}

	}

	@Override
	public void OnRelationNotify(UserRelationRet userRelationRet) {
		Log.i("fensatia", "OnRelationNotify ret = " + userRelationRet.flag);
	}

	@Override
	public void OnWakeupNotify(WakeupRet wakeupRet) {
		Log.i("fensatia", "OnWakeupNotify ret = " + wakeupRet.flag);
		// Flags 0 and 3302 need no action. Every unlisted flag is handled like 3301 and reports
		// code 8.
		switch (wakeupRet.flag) {
		case 0:
		case 3302:
			break;
		case 3301:
			// 需要重新登录
			BzSDK.getInstance().onResult(8,
					"logout success");
			break;
		case 3303:
			// 拉起的账号与本地的不一致
			showDiffLogin();
			break;
		default:
			BzSDK.getInstance().onResult(8,
					"logout success");
			break;
		}

	}

	@Override
	public void OnPayNotify(PayRet ret) {
		Log.i("fensatia", "OnPayNotify ret = " + (ret == null ? null : ret.flag));
		if (ret == null) {
			Log.e("fensatia", "ret: is null");
		} else {
			Log.i("fensatia", "ret.payState = " + ret.payState);
			if (ret.ret == 0) { // 0是成功
				switch (ret.payState) {
				case 0:// 0=支付成功
					Log.e("fensatia", "pay success. now to req charge to sdkserver");
					// Calls Ysdk's own chargeWhenPaySuccess, not QueryReqTask's.
					Ysdk.getInstance().chargeWhenPaySuccess();
					break;
				case 1:// 1=支付中途取消
					BzSDK.getInstance().onResult(33,
							"pay cancel :" + ret.toString());
					break;
				case 2:// 2=支付失败
					BzSDK.getInstance().onResult(11,
							"pay failed:" + ret.msg);
					break;
				default:
					break;
				}
			} else {
				// 支付异常：4001 用户取消，4002 参数错误
				switch (ret.flag) {
				case 4001:
					BzSDK.getInstance().onResult(33,
							"pay cancel :" + ret.toString());
					break;
				case 4002:
					BzSDK.getInstance().onResult(11,
							"支付失败，参数错误" + ret.toString());
					break;
				default:
					BzSDK.getInstance().onResult(11,
							"支付异常" + ret.toString());
					break;
				}
			}
		}
	}

	/**
	 * Each button's toast is shown before switchUser is tried. If the switch returns false, code 8
	 * is reported so the game treats the player as logged out.
	 */
	public void showDiffLogin() {
		AlertDialog.Builder builder = new AlertDialog.Builder(BzSDK
				.getInstance().getContext());
		builder.setTitle("异账号提示");
		builder.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");
		builder.setPositiveButton("本地账号", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog,
					final int whichButton) {
				Toast.makeText(BzSDK.getInstance().getContext(), "选择使用本地账号",
						Toast.LENGTH_LONG).show();
				if (!YSDKApi.switchUser(false)) { // 强制本地登录
					BzSDK.getInstance().onResult(8,
							"logout success");
				}
			}
		});

		builder.setNeutralButton("拉起账号", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog,
					final int whichButton) {
				Toast.makeText(BzSDK.getInstance().getContext(), "选择使用拉起账号",
						Toast.LENGTH_LONG).show();
				if (!YSDKApi.switchUser(true)) { // 强制拉起登录
					BzSDK.getInstance().onResult(8,
							"logout success");
				}
			}
		});

		builder.show();
	}
}
