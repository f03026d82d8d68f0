/*
 * Walks the whole game flow under Robolectric and, instead of asserting, prints after each step
 * the latest toast and every SDK message queued since the last print. It reuses GameTest's queue
 * helper and order JSON and HttpUtilsTest's config loader, and it installs no MzwApiFactory of its
 * own.
 */
package com.mirelix.jh.jy.jaldara;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bellabex.sdklib.MsgSdkData;
import com.bellabex.video.*;
import com.jaldara.sdk.shell.dynamic.DynamicConfig;
import com.jaldara.sdk.shell.utils.HttpUtilsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameRun {

	private static void print(String step) {
		System.out.println("== " + step + "; latest toast: " + ShadowToast.getTextOfLatestToast());
		// Ids 1 to 3 are MSG_SDK_INIT, MSG_SDK_LOGIN and MSG_SDK_TOOLS; each queue is drained so
		// the next print shows only new messages.
		for (int id = 1; id <= 3; id++) {
			for (MsgSdkData msg = GameTest.next(id); msg != null; msg = GameTest.next(id)) {
				System.out.println("message " + id + ": code " + msg.code + ", info " + msg.info + ", type " + msg.type);
			}
		}
	}

	@Test
	public void run() throws Exception {
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity act = game.get();
		print("start");
		act.sdk.SDKLogin("");
		print("login");
		act.sdk.SDKPay(GameTest.ORDER);
		// Idling the main looper runs work the pay flow posted there, so its toast and messages
		// appear in this print.
		shadowOf(Looper.getMainLooper()).idle();
		print("pay " + GameTest.ORDER);
		VideoManager.playCGVedio();
		// The intent that playCGVedio started is taken from the shadow and used to build the
		// VideoActivity.
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
		// Calling the completion handler directly ends the video without playing it.
		video.onCompletion(null);
		print("CG video ended, finishing " + video.isFinishing());
		// Sets ANDROID_ID and the proxy properties as in HttpUtilsTest, then clears the proxy host
		// again.
		DynamicConfig c = HttpUtilsTest.loadFromStandIn(act, true);
		print("config: payChannel " + c.getChannels() + ", updatePath " + c.getUpdatepath() + ", force " + c.getForce() + ", deviceid " + c.getDeviceid());
		// Destroying the controller runs MainActivity.onDestroy and through it the SDK's
		// onDestroy.
		game.destroy();
		print("destroyed " + act.isDestroyed());
	}
}
