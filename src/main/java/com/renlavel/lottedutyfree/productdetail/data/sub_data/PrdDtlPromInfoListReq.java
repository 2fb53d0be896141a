/*
 * Request wrapper that Gson maps to a single prdDtlPromInfoList array of PcsPrdDtlPromInfo
 * entries, starting as an empty list.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.common.data.sub_data.PcsPrdDtlPromInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PrdDtlPromInfoListReq {

	@SerializedName("prdDtlPromInfoList")
	public List<PcsPrdDtlPromInfo> prdDtlPromInfoList = new ArrayList<>();
	
}
