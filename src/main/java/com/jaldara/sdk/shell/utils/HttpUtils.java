/*
 * Fetches a remote JSON config over HTTP and turns it into a DynamicConfig. loadConfig takes a
 * signed URL from getURL, reads the whole response, decodes it as UTF-8 and passes it to
 * parseConfig. Any failure on that path is printed and gives null. isWifiEnable separately checks
 * whether the active network is Wi-Fi.
 */
package com.jaldara.sdk.shell.utils;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jaldara.sdk.shell.dynamic.DynamicConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUtils {

	
	public static boolean isWifiEnable(Activity act) {
		// Any exception gives false, including the null NetworkInfo you get when no network is
		// active.
		try {
			ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Activity.CONNECTIVITY_SERVICE);
			NetworkInfo nInfo = cm.getActiveNetworkInfo();
			return nInfo.getType() == ConnectivityManager.TYPE_WIFI;
		} catch (Exception e) {
			return false;
		}
	}
	

	public static DynamicConfig loadConfig(Activity act) {

		InputStream ins = null;
		ByteArrayOutputStream bytes = null;

		try {
			String url = getURL(act);

			HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
			ins = conn.getInputStream();

			byte[] buff = new byte[1024];
			bytes = new ByteArrayOutputStream();
			// Reads in 1024-byte chunks until read returns -1; a 2500-byte body arrives as 1024,
			// 1024 and 452.
			while (true) {
				int len = ins.read(buff);
				if (len == -1) {
					break;
				}
				bytes.write(buff, 0, len);
			}
			buff = bytes.toByteArray();
			String json = new String(buff, "UTF-8");
			return parseConfig(json);

		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (bytes != null) {
				try {
					bytes.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (ins != null) {
				try {
					ins.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	private static DynamicConfig parseConfig(String json) throws Throwable {
		DynamicConfig config = new DynamicConfig();
		JSONObject jObj = new JSONObject(json);
		// The opt getters fill in defaults for missing keys: "" for strings, 0 for force, and an
		// empty channel list when payChannel is absent.
		JSONArray array = jObj.optJSONArray("payChannel");
		String updatePath = jObj.optString("updatePath");
		int force = jObj.optInt("force");
		String deviceId = jObj.optString("deviceid");
		config.setDeviceid(deviceId);
		config.setForce(force);
		config.setUpdatepath(updatePath);
		List<Integer> channels = new ArrayList<Integer>();
		if (array != null) {
			for (int i = 0; i< array.length(); i ++) {
				// optInt gives 0 for any entry that isn't a number.
				channels.add(array.optInt(i));
			}
		}
		config.setChannels(channels);
		
		return config;
	}



	private static String getURL(Activity act) throws Throwable {
		HashMap<String, String> generalParams = ParamsUtils
				.getGeneralParams(act);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.putAll(generalParams);

		String url = "http://sdk.jaldara.com/init_config.php";
		// The key is computed from the URL and the general parameters before it is added, so the
		// key itself is not part of what it covers.
		String key = ParamsUtils.initGeneralKey(url, params);
		params.put("key", key);

		String paramString = ParamsUtils.encodeParams(params);

		StringBuilder b = new StringBuilder(url).append("?").append(
				paramString);
		return b.toString();
	}
}
