/*
 * Holds one Gson-mapped string, clseAgrYn, stored exactly as read from JSON and reached through a
 * plain getter and setter.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvtTripTalkMbJoinAgr implements Serializable {
	@Expose
	@SerializedName(value = "clseAgrYn")
	private String clseAgrYn;

	public String getClseAgrYn() {
		return clseAgrYn;
	}

	public void setClseAgrYn(String clseAgrYn) {
		this.clseAgrYn = clseAgrYn;
	}

}
