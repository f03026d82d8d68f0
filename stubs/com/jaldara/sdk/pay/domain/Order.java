// Stand-in for the channel's pay SDK order, which can't be had here.
package com.jaldara.sdk.pay.domain;

public class Order {
	private String extern;
	private int money;
	private String productdesc;
	private String productid;
	private String productname;

	public String getExtern() {
		return extern;
	}

	public void setExtern(String extern) {
		this.extern = extern;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setProductdesc(String productdesc) {
		this.productdesc = productdesc;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}
}
