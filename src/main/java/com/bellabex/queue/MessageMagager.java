/*
 * Names the message-queue ids used by BaseSdk: init results, login results and tool events.
 */
package com.bellabex.queue;

public class MessageMagager {
	public static final int MSG_SDK_INIT = 1;
	public static final int MSG_SDK_LOGIN = 2;
	public static final int MSG_SDK_TOOLS = 3;
}
