package com.bellabex.sdklib;

import org.json.JSONException;
import org.json.JSONObject;

public class PayInfo {
	private String orderNo;
	private int price;
	private Integer quantity;
	private String serverId;
	private String userId;
	private String roleName;
	private String roleLevel;

	public PayInfo parseOrderInfo(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			orderNo = obj.optString("orderNo");
			price = obj.optInt("price");
			quantity = obj.optInt("quantity");
			serverId = obj.optString("serverId");
			userId = obj.optString("userId");
			roleName = obj.optString("roleName");
			roleLevel = obj.optString("roleLevel");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public int getPrice() {
		return price;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public String getServerId() {
		return serverId;
	}

	public String getUserId() {
		return userId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}
}
