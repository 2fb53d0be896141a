package com.renlavel.lottedutyfree.triptalk.data.sub;

import d.d.c.x.a_2;
import d.d.c.x.c_2;

import java.io.Serializable;

/**
 * Holds two independent flag strings; either may be null if it was never set.
 */
public class EvtTripTalkNtc implements Serializable {
	@a_2
	@c_2(value = "recentRegCmntYn")
	private String recentRegCmntYn;

	@a_2
	@c_2(value = "recentRegRecommYn")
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
