/*
 * Plays a guide video full screen and, once it ends, queues a message and closes itself. The video
 * comes from a fixed file on external storage. A single BACK press is swallowed, so that press
 * can't leave the activity.
 */
package com.bellabex.video;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.bellabex.queue.MessageMagager;
import com.bellabex.queue.MessageQueues;
import com.bellabex.sdklib.MsgSdkData;
import com.bellabex.sdklib.PlatformUtil;

public class VideoActivity extends Activity implements MediaPlayer.OnCompletionListener{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws; the
		// fullscreen flag also hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setOnCompletionListener(this);
		// The path is the external storage root, then "/", the package name and "/Res/guide.mp4".
		String videoUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + PlatformUtil.GetPackageName() + "/Res/guide.mp4";
		videoView.setVideoURI(Uri.parse(videoUrl));
		videoView.start();
	}

	public static native void videoOver();

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The end of playback is announced by posting this message under MSG_SDK_TOOLS; finish()
		// then drops back to the activity that started the video.
		MsgSdkData msgdata = new MsgSdkData(0, "", 4);
		MessageQueues.Add(MessageMagager.MSG_SDK_TOOLS, msgdata);
		finish();
	}

	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Only the first BACK event (repeat count 0) is consumed; held-key repeats and every other
        // key get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK  
                && event.getRepeatCount() == 0) {  
            return true;  
        }  
        return super.onKeyDown(keyCode, event);  
    }
	
}
