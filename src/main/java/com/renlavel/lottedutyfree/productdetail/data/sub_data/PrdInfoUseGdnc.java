/*
 * Wraps one guidance block whose htmlCont string Gson fills from the matching JSON key.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdInfoUseGdnc {
	@Expose
	@SerializedName("htmlCont")
	public String htmlCont; // html 내용을 담고 있습니다.
}
