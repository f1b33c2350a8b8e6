/*
 * Payment entry for the host framework: pay hands its params to the shared Ysdk singleton, and
 * every method name is reported as supported.
 */
package com.fensatia.gamesdk.ysdk;

import com.fensatia.game.sdk.BzPay;
import com.fensatia.game.sdk.BzPayParams;

public class YsdkPay implements BzPay {

	public YsdkPay() {

	}

	@Override
	public void pay(BzPayParams data) {
		Ysdk.getInstance().pay(data);
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return true;
	}

}
