package com.jaldara.sdk.shell.utils;

import android.app.Activity;
import android.provider.Settings;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.TreeMap;

public class ParamsUtils {

	public static HashMap<String, String> getGeneralParams(Activity act) throws Throwable {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("packagename", act.getPackageName());
		params.put("versioncode", "" + act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionCode);
		params.put("deviceid", Settings.Secure.getString(act.getContentResolver(), Settings.Secure.ANDROID_ID));
		params.put("network", HttpUtils.isWifiEnable(act) ? "wifi" : "mobile");
		return params;
	}

	public static String initGeneralKey(String url, HashMap<String, Object> params) throws Throwable {
		byte[] digest = MessageDigest.getInstance("MD5").digest((url + joinParams(params, false)).getBytes("UTF-8"));
		StringBuilder b = new StringBuilder();
		for (byte d : digest) {
			b.append(String.format("%02x", d));
		}
		return b.toString();
	}

	public static String encodeParams(HashMap<String, Object> params) throws Throwable {
		return joinParams(params, true);
	}

	private static String joinParams(HashMap<String, Object> params, boolean encode) throws Throwable {
		StringBuilder b = new StringBuilder();
		for (java.util.Map.Entry<String, Object> e : new TreeMap<String, Object>(params).entrySet()) {
			String value = "" + e.getValue();
			b.append(b.length() == 0 ? "" : "&").append(e.getKey()).append("=").append(encode ? URLEncoder.encode(value, "UTF-8") : value);
		}
		return b.toString();
	}
}
