package com.renlavel.lottedutyfree.productdetail.data.sns;

import json.ExposedField;
import json.JsonFieldName;

public class SnsInfoList{

	@JsonFieldName("snsUrlFull")
	@ExposedField
	public String snsUrlFull;

	@JsonFieldName("sortTrn")
	@ExposedField
	public String sortTrn;

	@JsonFieldName("snsImgFilePathNm")
	@ExposedField
	public String snsImgFilePathNm;

	@JsonFieldName("snsTpCd")
	@ExposedField
	public String snsTpCd;

	@JsonFieldName("snsUrlShort")
	@ExposedField
	public String snsUrlShort;

	@JsonFieldName("snsNm")
	@ExposedField
	public String snsNm;

	@JsonFieldName("dvcCd")
	@ExposedField
	public String dvcCd;

	@JsonFieldName("snsImgFileNm")
	@ExposedField
	public String snsImgFileNm;

	@JsonFieldName("cntryCd")
	@ExposedField
	public String cntryCd;

	@JsonFieldName("snsImgSysFileNm")
	@ExposedField
	public String snsImgSysFileNm;

	@JsonFieldName("langCd")
	@ExposedField
	public String langCd;

	@JsonFieldName("useYn")
	@ExposedField
	public String useYn;

	/**
	 * Plain concatenation with no separator added. For example, "base/" + "img/" + "f.png" gives
	 * "base/img/f.png". Any slashes must already be in the parts, and a null part becomes "null".
	 */
	public String getImgUrl(String baseUrl) {
		return baseUrl+this.snsImgFilePathNm+this.snsImgSysFileNm;
	}
}
