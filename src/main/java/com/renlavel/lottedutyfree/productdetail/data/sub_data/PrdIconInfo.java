package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import q7.a_2;
import q7.c_2;

/**
 * Each flag keeps the raw response string. Callers must do the "Y" comparison themselves.
 */
public class PrdIconInfo {
	@a_2
	@c_2("cpnYn")
	public String cpnYn;

	@a_2
	@c_2("bestYn")
	public String bestYn;

	@a_2
	@c_2("hotSaleYn")
	public String hotSaleYn;

	@a_2
	@c_2("svmnYn")
	public String svmnYn;

	@a_2
	@c_2("gwpPrdYn")
	public String gwpPrdYn; // 상품 사은품 여부

	@a_2
	@c_2("bf3hrshpYn")
	public String bf3hrshpYn; //BF3 HOURSHIP

	@a_2
	@c_2("ltOnlyBrndYn")
	public String ltOnlyBrndYn;

	@a_2
	@c_2("dfsOnlyYn")
	public String dfsOnlyYn;

	@a_2
	@c_2("mblSpprYn")
	public String mblSpprYn;

	@a_2
	@c_2("newprdYn") // 신상품
	public String newprdYn;

	@a_2
	@c_2("saleYn") // 세일상품
	public String saleYn;




}
