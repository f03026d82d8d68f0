/*
 * Mutable record of one queued SDK callback; fields a callback doesn't use are 0 or the empty
 * string.
 */
package com.bellabex.sdklib;

public class MsgSdkData {
	public int code;
	public String info;
	public int type;

	public MsgSdkData(int code, String info, int type) {
		this.code = code;
		this.info = info;
		this.type = type;
	}
}
