package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds a place name and its detail text. Both are stored unchanged and stay null until set.
 */
public class EvtTripTalkPlrtyPlcSumList implements Serializable {

	@Expose
	@SerializedName(value="trtPlcNm")
	private String trtPlcNm;

	@Expose
	@SerializedName(value="trtPlcNmDtl")
	private String trtPlcNmDtl;

	/**
	 * @return the trtPlcNm
	 */
	public String getTrtPlcNm() {
		return trtPlcNm;
	}

	/**
	 * @param trtPlcNm the trtPlcNm to set
	 */
	public void setTrtPlcNm(String trtPlcNm) {
		this.trtPlcNm = trtPlcNm;
	}

	/**
	 * @return the trtPlcNmDtl
	 */
	public String getTrtPlcNmDtl() {
		return trtPlcNmDtl;
	}

	/**
	 * @param trtPlcNmDtl the trtPlcNmDtl to set
	 */
	public void setTrtPlcNmDtl(String trtPlcNmDtl) {
		this.trtPlcNmDtl = trtPlcNmDtl;
	}
}
