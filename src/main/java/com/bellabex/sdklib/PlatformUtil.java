/*
 * Network and package helpers that reach the Activity through BaseSdk.GetActivity, so a BaseSdk
 * must have been constructed first or they throw NullPointerException.
 */
package com.bellabex.sdklib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class PlatformUtil {

	public static boolean IsNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) BaseSdk.GetActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null info, which counts as unavailable.
		return info != null && info.isConnected();
	}

	public static void CheckNetWork() {
		if (!IsNetworkAvailable()) {
			// Only a long toast is shown; callers still decide what to do when offline.
			Toast.makeText(BaseSdk.GetActivity(), "网络未连接", Toast.LENGTH_LONG).show();
		}
	}

	public static String GetPackageName() {
		return BaseSdk.GetActivity().getPackageName();
	}
}
