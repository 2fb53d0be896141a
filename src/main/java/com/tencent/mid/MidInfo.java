/*
 * Holds a MID record (two identifiers, the mid value and a timestamp) and converts it to and from
 * JSON. fromJson fills only the keys that are present, and toString gives the JSON that MidStorage
 * saves.
 */
package com.tencent.mid;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class MidInfo {
	String primaryId = null;
	String secondaryId = null;
	String mid = "0";
	long timestamp = 0;

	static MidInfo fromJson(String json) {

		// This default object, with mid "0" and timestamp 0, is returned as-is when the input
		// fails MidUtil.isValid. A parse error is only logged, and the object keeps whatever
		// fields were read before it.
		MidInfo mid = new MidInfo();
		if (MidUtil.isValid(json)) {
			try {
				JSONObject obj = new JSONObject(json);
				if (!obj.isNull("")) {
					mid.primaryId = obj.getString("");
				}
				if (!obj.isNull("")) {
					mid.secondaryId = obj.getString("");
				}
				if (!obj.isNull("mid")) {
					mid.mid = obj.getString("mid");
				}
				if (!obj.isNull("")) {
					mid.timestamp = obj.getLong("");
				}
			} catch (JSONException e) {
				Log.w("MID", e);
			}
		}

		return mid;
	}

	private JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			MidUtil.putJsonValue(json, "", this.primaryId);
			MidUtil.putJsonValue(json, "", this.secondaryId);
			MidUtil.putJsonValue(json, "mid", this.mid);
			json.put("", this.timestamp);
		} catch (JSONException e) {
			Log.w("MID", e);
		}
		return json;
	}

	public final String getMid() {
		return this.mid;
	}

	@Override
	public final String toString() {
		return toJson().toString();
	}
}
