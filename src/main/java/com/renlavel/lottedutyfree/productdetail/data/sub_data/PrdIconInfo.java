/*
 * Holds a product's icon flags, each a raw string read by Gson from the JSON key named in its
 * SerializedName annotation. No method here interprets them, so callers compare the values
 * themselves, and a key absent from the JSON leaves its field null.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdIconInfo {
	@Expose
	@SerializedName("cpnYn")
	public String cpnYn;

	@Expose
	@SerializedName("bestYn")
	public String bestYn;

	@Expose
	@SerializedName("hotSaleYn")
	public String hotSaleYn;

	@Expose
	@SerializedName("svmnYn")
	public String svmnYn;

	@Expose
	@SerializedName("gwpPrdYn")
	public String gwpPrdYn; // 상품 사은품 여부

	@Expose
	@SerializedName("bf3hrshpYn")
	public String bf3hrshpYn; //BF3 HOURSHIP

	@Expose
	@SerializedName("ltOnlyBrndYn")
	public String ltOnlyBrndYn;

	@Expose
	@SerializedName("dfsOnlyYn")
	public String dfsOnlyYn;

	@Expose
	@SerializedName("mblSpprYn")
	public String mblSpprYn;

	@Expose
	@SerializedName("newprdYn") // 신상품
	public String newprdYn;

	@Expose
	@SerializedName("saleYn") // 세일상품
	public String saleYn;




}
