/*
 * Robolectric tests of the game's SDK flow. Each test starts MainActivity with an MzwApiFactory
 * subclass that answers every pay and login with a chosen code, then checks queued messages,
 * toasts and the Order that reached the channel. In these tests 1 is the success answer and 4 a
 * failed or unpaid one. MessageQueues is static, so start drains it before every launch.
 */
package com.mirelix.jh.jy.jaldara;

import static com.bellabex.queue.MessageMagager.*;
import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.*;
import android.view.KeyEvent;

import com.bellabex.contant.SdkContants;
import com.bellabex.queue.MessageQueues;
import com.bellabex.sdklib.MsgSdkData;
import com.bellabex.video.*;
import com.jaldara.sdk.login.*;
import com.jaldara.sdk.pay.domain.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Order JSON for the pay tests; the channel Order is expected to get extern A1 and money 6
	 * from it.
	 */
	static final String ORDER = "{\"orderNo\":\"A1\",\"price\":300,\"quantity\":2,\"serverId\":\"s1\",\"userId\":\"u1\"}";
	private ActivityController<MainActivity> game;
	/**
	 * Last Order passed to doPay, kept for the assertions.
	 */
	private Order order;
	/**
	 * Activity passed to destroy, showing that onDestroy reached the channel.
	 */
	private Activity destroyed;

	static MsgSdkData next(int id) {
		return (MsgSdkData) MessageQueues.Get(id);
	}

	private MainActivity start(final int answer) {
		// Earlier tests or starts may have left messages in the static queues, so all three are
		// drained until empty.
		while (next(MSG_SDK_INIT) != null || next(MSG_SDK_LOGIN) != null || next(MSG_SDK_TOOLS) != null) {
		}
		new MzwApiFactory() {
			{
				// The instance initializer installs this object as the shared factory before
				// MainActivity is built, so getInstance returns it.
				instance = this;
			}

			@Override
			public void doPay(Activity activity, Order o, MzwApiCallback callback) {
				order = o;
				// Answers at once with the test's code and the same Order.
				callback.onResult(answer, o);
			}

			@Override
			public void doLogin(Activity activity, MzwApiCallback callback) {
				// The token t1 is expected back inside the login message info as JSON.
				callback.onResult(answer, "t1");
			}

			@Override
			public void destroy(Activity activity) {
				destroyed = activity;
			}
		};
		// init is not overridden, so it still answers through MzwApiFactory.init whatever code
		// start was given.
		game = Robolectric.buildActivity(MainActivity.class).setup();
		return game.get();
	}

	@Test
	public void startInitsSdkAndDestroyReachesChannel() {
		MainActivity act = start(4);
		// Init succeeds with code 0 even when start gets 4, because only pay and login use that
		// answer.
		assertEquals(0, next(MSG_SDK_INIT).code);
		// No toast means the network warning was not shown.
		assertNull(ShadowToast.getTextOfLatestToast());
		game.destroy();
		assertSame(act, destroyed);
	}

	@Test
	public void initFailsWithoutNetwork() {
		// Removing the active network makes PlatformUtil report that no network is available.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		start(4);
		// Without a network, init is expected to give -1 along with the warning toast.
		assertEquals(-1, next(MSG_SDK_INIT).code);
		assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginGivesTokenOrFailure() {
		// Answer 1 is a login success: code 0, with the token in the info JSON.
		start(1).sdk.SDKLogin("");
		MsgSdkData msg = next(MSG_SDK_LOGIN);
		assertEquals(0, msg.code);
		assertEquals("{\"token\":\"t1\"}", msg.info);
		start(4).sdk.SDKLogin("");
		// Idling the main looper makes sure any toast the failure posted has been shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(-1, next(MSG_SDK_LOGIN).code);
		assertEquals("login error", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unpaidOrderShowsCancel() {
		start(4).sdk.SDKPay(ORDER);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("A1", order.getExtern());
		// With price 300 and quantity 2 in ORDER, the channel Order is expected to carry money 6.
		assertEquals(6, order.getMoney());
		assertEquals("pay cancel", ShadowToast.getTextOfLatestToast());
		// An unpaid order posts no tools message.
		assertNull(next(MSG_SDK_TOOLS));
	}

	@Test
	public void paidOrderGivesRecharge() {
		start(1).sdk.SDKPay(ORDER);
		shadowOf(Looper.getMainLooper()).idle();
		// A paid order posts a tools message of type RECHARGE_CODE.
		assertEquals(SdkContants.RECHARGE_CODE, next(MSG_SDK_TOOLS).type);
	}

	@Test
	public void videoPlaysGuideIgnoresBackAndTellsGameAtEnd() {
		MainActivity act = start(4);
		VideoManager.playCGVedio();
		// playCGVedio is expected to start VideoActivity from the Activity given to VideoManager;
		// its intent builds the video screen.
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
		VideoView view = (VideoView) shadowOf(video).getContentView();
		// The guide video is read from Res/guide.mp4 inside a folder named after the package on
		// external storage.
		assertEquals(Environment.getExternalStorageDirectory() + "/com.mirelix.jh.jy.jaldara/Res/guide.mp4", shadowOf(view).getVideoURIString());
		// Back is reported as handled, while other keys such as A are not.
		assertTrue(video.onKeyDown(KEYCODE_BACK, new KeyEvent(ACTION_DOWN, KEYCODE_BACK)));
		assertFalse(video.onKeyDown(KEYCODE_A, new KeyEvent(ACTION_DOWN, KEYCODE_A)));
		shadowOf(view).getOnCompletionListener().onCompletion(null);
		// Completion posts a tools message of type 4 and finishes the Activity.
		assertEquals(4, next(MSG_SDK_TOOLS).type);
		assertTrue(video.isFinishing());
	}
}
