/*
 * User entry for the host framework that forwards login, logout, extra data and exit to the shared
 * Ysdk singleton. Only the Activity constructor initializes Ysdk with BzSDK's params; the
 * no-argument constructor does not.
 */
package com.fensatia.gamesdk.ysdk;

import android.app.Activity;
import android.util.Log;

import com.fensatia.game.sdk.BzSDK;
import com.fensatia.game.sdk.BzUserAdapter;
import com.fensatia.game.sdk.BzUserExtraData;
import com.fensatia.game.sdk.utils.Arrays;

public class YsdkUser extends BzUserAdapter {
	private String[] supportedMethods = { // SDK提供的功能函数 需要在这里列出
	"login", "switchLogin",
			"logout",
			"exit"
	};

	public YsdkUser() {

	}

	public YsdkUser(Activity activity) {
		// Reads the settings, starts YSDK and registers lifecycle forwarding; the activity
		// argument itself is not used.
		Ysdk.getInstance().init(BzSDK.getInstance().getSDKParams());
	}

	@Override
	public void login() {
		Log.d("fensatia", "login sdk");
		Ysdk.getInstance().login();
	}

	@Override
	public void logout() {
		Log.d("fensatia", "logout sdk");
		Ysdk.getInstance().logout();
	}

	/**
	 * 上传游戏相关数据
	 */
	@Override
	public void submitExtraData(BzUserExtraData extraData) {
		Ysdk.getInstance().submitExtraData(extraData);
	}

	/**
	 * 退出sdk
	 */
	@Override
	public void exit() {
		Log.d("fensatia", "exit sdk");
		Ysdk.getInstance().exit();
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		// Answers from the fixed supportedMethods list above rather than from what this class
		// overrides.
		return Arrays.contain(supportedMethods, methodName);
	}

}
