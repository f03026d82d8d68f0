/*
 * Base for a channel SDK binding: subclasses implement init, login, pay and user center, and the
 * static callbacks wrap each result in MsgSdkData and post it to MessageQueues for the game to
 * poll. The constructor stores the Activity in a static field for PlatformUtil and other static
 * helpers, so the most recently constructed instance decides which Activity they use.
 */
package com.bellabex.sdklib;

import android.app.Activity;
import android.util.Log;

import com.bellabex.queue.MessageMagager;
import com.bellabex.queue.MessageQueues;

public abstract class BaseSdk {
	private static Activity mActivity = null;
	private int mAppName;

	public BaseSdk(Activity activity, int appName) {
		mActivity = activity;
		mAppName = appName;
	}

	public static Activity GetActivity() {
		return mActivity;
	}

	public abstract void SDKInit();

	public abstract void SDKLogin(String info);

	public abstract void SDKPay(String info);

	public abstract void SDKToUserCenter(String info);

	public void onDestroy() {
		// mAppName is used as a string resource id, so it must name an existing resource or
		// getString throws.
		Log.i("BaseSdk", "onDestroy " + mActivity.getString(mAppName));
	}

	public static void SDKInitFinishCallBack(int code) {
		// Only code matters here; GameTest expects 0 on success and -1 without a network.
		MessageQueues.Add(MessageMagager.MSG_SDK_INIT, new MsgSdkData(code, "", 0));
	}

	public static void SDKLoginPanelCallBack(int code, String info) {
		MessageQueues.Add(MessageMagager.MSG_SDK_LOGIN, new MsgSdkData(code, info, 0));
	}

	public static void SDKCommonHandleCallBack(int type) {
		// Tool events carry only a type, such as SdkContants.RECHARGE_CODE after a paid order or 4
		// after the guide video ends.
		MessageQueues.Add(MessageMagager.MSG_SDK_TOOLS, new MsgSdkData(0, "", type));
	}
}
