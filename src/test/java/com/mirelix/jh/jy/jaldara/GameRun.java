package com.mirelix.jh.jy.jaldara;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.bellabex.sdklib.MsgSdkData;
import com.bellabex.video.*;
import com.jaldara.sdk.shell.dynamic.DynamicConfig;
import com.jaldara.sdk.shell.utils.HttpUtilsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

// plays the native game's part, which is not rebuilt here: mvn -B test -Dtest=GameRun
@RunWith(RobolectricTestRunner.class)
public class GameRun {

	private static void print(String step) {
		System.out.println("== " + step);
		for (int id = 1; id <= 3; id++) {
			for (MsgSdkData msg = GameTest.next(id); msg != null; msg = GameTest.next(id)) {
				System.out.println("message id=" + id + " code=" + msg.code + " info=" + msg.info + " type=" + msg.type);
			}
		}
		System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void run() throws Exception {
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
		print("start and init");
		game.get().sdk.SDKLogin("");
		print("login");
		game.get().sdk.SDKPay(GameTest.ORDER);
		shadowOf(Looper.getMainLooper()).idle();
		print("pay " + GameTest.ORDER);
		VideoManager.playCGVedio();
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(game.get()).getNextStartedActivity()).setup().get();
		video.onCompletion(null);
		print("CG video ended, finishing: " + video.isFinishing());
		Settings.Secure.putString(game.get().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		DynamicConfig config = HttpUtilsTest.loadFromStandIn(game.get(), true);
		System.out.println("== config: payChannel=" + config.getChannels() + " updatePath=" + config.getUpdatepath() + " force=" + config.getForce() + " deviceid=" + config.getDeviceid());
		game.destroy();
		print("destroy, destroyed: " + game.get().isDestroyed());
	}
}
