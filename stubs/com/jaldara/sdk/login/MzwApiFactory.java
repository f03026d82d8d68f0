// Stand-in for the channel's login/pay SDK, which can't be had here: init and login succeed,
// every payment comes back unpaid (4, the player closed the pay screen).
package com.jaldara.sdk.login;

import android.app.Activity;
import android.util.Log;

import com.jaldara.sdk.pay.domain.Order;

import java.util.UUID;

public class MzwApiFactory {
	private static final String TAG = "MzwApiFactory";
	protected static MzwApiFactory instance = null;
	private String token = null;

	public static synchronized MzwApiFactory getInstance() {
		if (instance == null) {
			instance = new MzwApiFactory();
		}
		return instance;
	}

	public void init(Activity activity, int orientation, MzwApiCallback callback) {
		callback.onResult(1, null);
	}

	public void doLogin(Activity activity, MzwApiCallback callback) {
		token = UUID.randomUUID().toString();
		callback.onResult(1, token);
	}

	public void doLogout(Activity activity) {
		token = null;
	}

	public void doPay(Activity activity, Order order, MzwApiCallback callback) {
		Log.i(TAG, "pay " + order.getMoney() + " for " + order.getExtern() + ", token " + token);
		callback.onResult(4, order);
	}

	public void destroy(Activity activity) {
		token = null;
	}
}
