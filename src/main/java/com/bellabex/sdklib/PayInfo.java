/*
 * Parses an order JSON string and exposes its order number, price and quantity.
 */
package com.bellabex.sdklib;

import org.json.JSONException;
import org.json.JSONObject;

public class PayInfo {
	private JSONObject order = new JSONObject();

	public PayInfo parseOrderInfo(String json) {
		try {
			order = new JSONObject(json);
		} catch (JSONException e) {
			// On malformed JSON only the stack trace is printed and the previous order is kept, so
			// the getters return its values or defaults.
			e.printStackTrace();
		}
		return this;
	}

	public String getOrderNo() {
		// A missing key gives the empty string here and 0 from optInt, never an exception.
		return order.optString("orderNo");
	}

	public int getPrice() {
		return order.optInt("price");
	}

	public int getQuantity() {
		return order.optInt("quantity");
	}
}
