package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import q7.a_2;
import q7.c_2;

/**
 * htmlCont stays null unless deserialization fills it.
 */
public class PrdInfoUseGdnc {
	@a_2
	@c_2("htmlCont")
	public String htmlCont; // html 내용을 담고 있습니다.
}
