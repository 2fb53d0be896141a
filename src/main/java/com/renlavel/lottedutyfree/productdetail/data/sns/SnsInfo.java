/*
 * Gson-mapped SNS block: an image URL, an SNS URL and a list of SnsInfoList entries, left null
 * when the key is absent.
 */
package com.renlavel.lottedutyfree.productdetail.data.sns;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnsInfo{

	@SerializedName("imgUrl")
	@Expose
	public String imgUrl;

	@SerializedName("snsInfoList")
	@Expose
	public List<SnsInfoList> snsInfoList = null;

	@SerializedName("snsUrl")
	@Expose
	public String snsUrl;
}
