package com.prinedex.indoornow.proximity.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One beacon of a zone's "beacon_list": the zone's UUID with the beacon's major and minor.
 */
public class Beacon {
	private final String uuid;
	private final int major;
	private final int minor;

	public Beacon(String uuid, JSONObject json) throws JSONException {
		this.uuid = uuid;
		this.major = json.getInt("major");
		this.minor = json.getInt("minor");
	}

	public String getUuid() {
		return uuid;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	@Override
	public String toString() {
		return "Beacon [uuid=" + uuid + ", major=" + major + ", minor=" + minor + "]";
	}
}
