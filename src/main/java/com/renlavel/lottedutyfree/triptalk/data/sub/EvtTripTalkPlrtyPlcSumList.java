package com.renlavel.lottedutyfree.triptalk.data.sub;

import d.d.c.x.a_2;
import d.d.c.x.c_2;

import java.io.Serializable;

/**
 * Holds a place name and its detail text. Both are stored unchanged and stay null until set.
 */
public class EvtTripTalkPlrtyPlcSumList implements Serializable {

	@a_2
	@c_2(value="trtPlcNm")
	private String trtPlcNm;

	@a_2
	@c_2(value="trtPlcNmDtl")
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
