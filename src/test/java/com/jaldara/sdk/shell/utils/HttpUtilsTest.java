/*
 * Robolectric tests for HttpUtils. loadConfig runs against a local ConfigServer that is reached
 * through the HTTP proxy properties, and isWifiEnable is checked against shadowed active networks.
 * GameRun reuses loadFromStandIn.
 */
package com.jaldara.sdk.shell.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.*;
import android.provider.Settings;

import com.jaldara.sdk.shell.ConfigServer;
import com.jaldara.sdk.shell.dynamic.DynamicConfig;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
	private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

	public static DynamicConfig loadFromStandIn(Activity act, boolean running) throws Exception {
		// The device id contains a space, so it must survive URL encoding and signing to come back
		// unchanged in the answer.
		Settings.Secure.putString(act.getContentResolver(), Settings.Secure.ANDROID_ID, "dev 42");
		// Port 0 lets the system choose a free port, read back from the server address.
		HttpServer server = ConfigServer.start(0);
		// With the proxy pointed at the local server, plain-HTTP requests land there whatever host
		// loadConfig names, and the server checks the key against the Host header it receives.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		// Stopping the server before the call makes the connection fail, which exercises the path
		// where loadConfig is expected to return null.
		if (!running) {
			server.stop(0);
		}
		try {
			return HttpUtils.loadConfig(act);
		} finally {
			// Clearing the host alone turns the proxy off for later requests; the port property
			// stays set.
			System.clearProperty("http.proxyHost");
			server.stop(0);
		}
	}

	@Test
	public void loadConfigSendsSignedParamsAndReadsAnswerOrNull() throws Exception {
		DynamicConfig config = loadFromStandIn(act, true);
		assertEquals("dev 42", config.getDeviceid());
		assertEquals(Arrays.asList(1, 2), config.getChannels());
		assertEquals("/update/", config.getUpdatepath());
		// Channels, update path and force come from ConfigServer's fixed answer, and the echoed
		// device id shows the signed request carried it.
		assertEquals(0, config.getForce());
		// A stopped server must give null, not an exception.
		assertNull(loadFromStandIn(act, false));
	}

	private boolean wifiOn(int type) {
		// A negative type installs no active network; any other type installs a connected network
		// of that type.
		shadowOf((ConnectivityManager) act.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, type, 0, true, State.CONNECTED));
		return HttpUtils.isWifiEnable(act);
	}

	@Test
	public void wifiOnlyWhenActiveNetworkIsWifi() {
		assertTrue(wifiOn(ConnectivityManager.TYPE_WIFI));
		assertFalse(wifiOn(ConnectivityManager.TYPE_MOBILE));
		// Having no network also counts as not Wi-Fi.
		assertFalse(wifiOn(-1));
	}
}
