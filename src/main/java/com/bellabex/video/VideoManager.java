/*
 * Holds one static activity and a ready-made intent for VideoActivity. setActivity has to run
 * before playCGVedio, which starts the video from that stored activity.
 */
package com.bellabex.video;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class VideoManager {
	
    public static final String TAG = "vedioview";
    private static Activity mActivity = null;
    private static Intent intent;

    public static Activity getActivity()
    {
        if (mActivity == null)
        {
            Log.e(TAG, "mActivity not init");
        }
        return mActivity;
    }

    public static void setActivity(Activity activity)
    {
        mActivity = activity;
        // The intent is rebuilt on every setActivity, so it is tied to the latest activity.
        intent = new Intent(mActivity, VideoActivity.class);
    }

	public static void playCGVedio() {
		mActivity.startActivity(intent);
	}
    
}
