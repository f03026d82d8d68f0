/*
 * Plain bean for the remote config answer: device id, force flag, update path and pay-channel
 * list. HttpUtilsTest expects it filled from a JSON body whose payChannel key lands in channels
 * and updatePath in updatepath.
 */
package com.jaldara.sdk.shell.dynamic;

import java.util.List;

public class DynamicConfig {
	private String deviceid;
	private int force;
	private String updatepath;
	/**
	 * Null until set; the tested answer gives [1, 2].
	 */
	private List<Integer> channels;

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public int getForce() {
		return force;
	}

	public void setForce(int force) {
		this.force = force;
	}

	public String getUpdatepath() {
		return updatepath;
	}

	public void setUpdatepath(String updatepath) {
		this.updatepath = updatepath;
	}

	public List<Integer> getChannels() {
		return channels;
	}

	public void setChannels(List<Integer> channels) {
		this.channels = channels;
	}
}
