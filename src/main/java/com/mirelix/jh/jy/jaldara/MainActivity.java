/*
 * Game entry Activity: builds the ZxSdk, hands itself to VideoManager and starts SDK init, then
 * forwards its own destruction to the SDK.
 */
package com.mirelix.jh.jy.jaldara;

import android.app.Activity;
import android.os.Bundle;

import com.bellabex.video.VideoManager;
import com.bellabex.zx.ZxSdk;

public class MainActivity extends Activity {
	ZxSdk sdk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdk = new ZxSdk(this);
		// GameTest expects VideoManager.playCGVedio to start VideoActivity from the Activity given
		// here.
		VideoManager.setActivity(this);
		sdk.SDKInit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// GameTest expects this call to reach the channel factory's destroy with this Activity.
		sdk.onDestroy();
	}
}
