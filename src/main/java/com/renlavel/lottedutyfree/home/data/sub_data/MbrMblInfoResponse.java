/*
 * Gson-bound result of a member request, holding an error message, a processing result code and a
 * "successYn" flag that isSuccessYn turns into a boolean.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MbrMblInfoResponse {

	@SerializedName("errMsg")
	@Expose
	private String errMsg;
	@SerializedName("procRsltCd")
	@Expose
	private String procRsltCd;


	@SerializedName("successYn")
	@Expose
	private String successYn;

	/**
	 * The flag is compared to "Y" ignoring case, so "y" also counts as success. A null or missing
	 * flag, "N" or any other value gives false.
	 */
	public boolean isSuccessYn(){
		if("Y".equalsIgnoreCase(this.successYn)){
			return true;
		}
		return false;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public String getProcRsltCd() {
		return procRsltCd;
	}

	public String getSuccessYn() {
		return successYn;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setProcRsltCd(String procRsltCd) {
		this.procRsltCd = procRsltCd;
	}

	public void setSuccessYn(String successYn) {
		this.successYn = successYn;
	}
}
