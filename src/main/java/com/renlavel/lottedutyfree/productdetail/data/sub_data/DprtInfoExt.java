/*
 * Extends DepartInfo with one private String that Gson fills by reflection from the key
 * "dprtPlcSctCd". This class declares no accessor for it.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.home.data.sub_data.DepartInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 매장정보
 * */
public class DprtInfoExt extends DepartInfo{

	@Expose
	@SerializedName("dprtPlcSctCd")
	private String  dprtPlcSctCd;

}
