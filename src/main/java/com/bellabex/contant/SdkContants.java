/*
 * Holds a shared SDK constant; GameTest expects RECHARGE_CODE as the tools-message type after a
 * paid order.
 */
package com.bellabex.contant;

public class SdkContants {
	public static final int RECHARGE_CODE = 1;
}
