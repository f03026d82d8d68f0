// Stand-in for the channel's login/pay SDK, which can't be had here; every payment comes back unpaid.
package com.jaldara.sdk.login;

import android.app.Activity;

import com.jaldara.sdk.pay.domain.Order;

import java.util.UUID;

public class MzwApiFactory {
	protected static MzwApiFactory instance = null;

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
		callback.onResult(1, UUID.randomUUID().toString());
	}

	public void doLogout(Activity activity) {
	}

	public void doPay(Activity activity, Order order, MzwApiCallback callback) {
		callback.onResult(4, order);
	}

	public void destroy(Activity activity) {
	}
}
