// Stand-in for the channel's login/pay SDK callback, which can't be had here.
package com.jaldara.sdk.login;

public interface MzwApiCallback {
	void onResult(int code, Object data);
}
