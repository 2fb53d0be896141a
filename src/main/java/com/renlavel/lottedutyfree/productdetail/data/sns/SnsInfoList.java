/*
 * Gson-mapped entry in SnsInfo's list that holds one item's URLs, codes and image file names.
 * getImgUrl builds the item's image address from the base URL, the path and the stored system file
 * name.
 */
package com.renlavel.lottedutyfree.productdetail.data.sns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnsInfoList{

	@SerializedName("snsUrlFull")
	@Expose
	public String snsUrlFull;

	@SerializedName("sortTrn")
	@Expose
	public String sortTrn;

	@SerializedName("snsImgFilePathNm")
	@Expose
	public String snsImgFilePathNm;

	@SerializedName("snsTpCd")
	@Expose
	public String snsTpCd;

	@SerializedName("snsUrlShort")
	@Expose
	public String snsUrlShort;

	@SerializedName("snsNm")
	@Expose
	public String snsNm;

	@SerializedName("dvcCd")
	@Expose
	public String dvcCd;

	@SerializedName("snsImgFileNm")
	@Expose
	public String snsImgFileNm;

	@SerializedName("cntryCd")
	@Expose
	public String cntryCd;

	@SerializedName("snsImgSysFileNm")
	@Expose
	public String snsImgSysFileNm;

	@SerializedName("langCd")
	@Expose
	public String langCd;

	@SerializedName("useYn")
	@Expose
	public String useYn;

	/**
	 * This is plain concatenation with no separator added, so baseUrl and snsImgFilePathNm must
	 * carry their own slashes: "B/" + "p/" + "x.png" gives "B/p/x.png".
	 */
	public String getImgUrl(String baseUrl) {
		return baseUrl+this.snsImgFilePathNm+this.snsImgSysFileNm;
	}
}
