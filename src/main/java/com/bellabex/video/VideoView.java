/*
 * Subclasses the Android VideoView with only the context constructor, so it can be created in code
 * but not inflated from layout XML.
 */
package com.bellabex.video;

import android.content.Context;

public class VideoView extends android.widget.VideoView {

	public VideoView(Context context) {
		super(context);
	}
}
