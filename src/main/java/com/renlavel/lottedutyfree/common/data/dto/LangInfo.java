/*
 * Gson model for one language, holding its display code, code and name, and Serializable so that
 * Java serialization can write it.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LangInfo implements Serializable {
    @Expose @SerializedName("dispLangCd")	public String dispLangCd;	// 표시 언어 코드
    @Expose @SerializedName("langCd")		public String langCd;		// 언어 코드
    @Expose @SerializedName("langNm")		public String langNm;		// 언어 명
}
