package com.renlavel.lottedutyfree.home.data.sub_data;

import q7.a_2;
import q7.c_2;

public class MbrMblInfoResponse {

	@c_2("errMsg")
	@a_2
	private String errMsg;
	@c_2("procRsltCd")
	@a_2
	private String procRsltCd;


	@c_2("successYn")
	@a_2
	private String successYn;

	/**
	 * True only when successYn is "Y" in any letter case. Null, empty or any other value gives
	 * false.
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
