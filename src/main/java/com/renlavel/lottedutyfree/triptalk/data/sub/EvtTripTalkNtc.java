/*
 * Holds two Gson-mapped strings, recentRegCmntYn and recentRegRecommYn, with plain accessors;
 * values are stored as sent and stay null when the JSON omits their keys.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvtTripTalkNtc implements Serializable {
	@Expose
	@SerializedName(value = "recentRegCmntYn")
	private String recentRegCmntYn;

	@Expose
	@SerializedName(value = "recentRegRecommYn")
	private String recentRegRecommYn;

	public String getRecentRegCmntYn() {
		return recentRegCmntYn;
	}

	public String getRecentRegRecommYn() {
		return recentRegRecommYn;
	}

	public void setRecentRegCmntYn(String recentRegCmntYn) {
		this.recentRegCmntYn = recentRegCmntYn;
	}

	public void setRecentRegRecommYn(String recentRegRecommYn) {
		this.recentRegRecommYn = recentRegRecommYn;
	}
}
