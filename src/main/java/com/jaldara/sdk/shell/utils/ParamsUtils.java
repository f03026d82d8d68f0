/*
 * Builds request parameters and their signing key. getGeneralParams collects package, version
 * code, device id and network type; encodeParams turns a map into a sorted query string;
 * initGeneralKey hashes the URL followed by that string with MD5. ConfigServer recomputes the key
 * from the received query, so both sides must sort and encode the same way.
 */
package com.jaldara.sdk.shell.utils;

import android.app.Activity;
import android.provider.Settings;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ParamsUtils {

	public static HashMap<String, String> getGeneralParams(Activity act) throws Throwable {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("packagename", act.getPackageName());
		// Concatenating with the empty string turns the int versionCode into text.
		params.put("versioncode", "" + act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionCode);
		// If ANDROID_ID is null the map holds null, which encodeParams would send as the text
		// null.
		params.put("deviceid", Settings.Secure.getString(act.getContentResolver(), Settings.Secure.ANDROID_ID));
		// Anything but an active Wi-Fi network, including no network at all, is reported as
		// mobile.
		params.put("network", HttpUtils.isWifiEnable(act) ? "wifi" : "mobile");
		return params;
	}

	public static String initGeneralKey(String url, HashMap<String, Object> params) throws Throwable {
		byte[] md5 = MessageDigest.getInstance("MD5").digest((url + encodeParams(params)).getBytes("UTF-8"));
		// Signum 1 keeps the number non-negative and %032x restores leading zeros, so the key is
		// always 32 lowercase hex digits.
		return String.format("%032x", new BigInteger(1, md5));
	}

	public static String encodeParams(HashMap<String, Object> params) throws Throwable {
		StringBuilder b = new StringBuilder();
		// TreeMap sorts by key, so insertion order never changes the key; for example {b=2, a=x y}
		// gives a=x+y&b=2, and an empty map gives the empty string.
		for (Map.Entry<String, Object> e : new TreeMap<String, Object>(params).entrySet()) {
			// Only values are URL-encoded; keys are appended as they are.
			b.append(b.length() == 0 ? "" : "&").append(e.getKey()).append("=").append(URLEncoder.encode("" + e.getValue(), "UTF-8"));
		}
		return b.toString();
	}
}
