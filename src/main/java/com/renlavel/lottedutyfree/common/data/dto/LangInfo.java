package com.renlavel.lottedutyfree.common.data.dto;

import java.io.Serializable;

import json.Expose;
import json.JsonKey;

/**
 * All of its state is public String fields, so instances serialize fully by default.
 */
public class LangInfo implements Serializable {
    @Expose @JsonKey("dispLangCd")	public String dispLangCd;	// 표시 언어 코드
    @Expose @JsonKey("langCd")		public String langCd;		// 언어 코드
    @Expose @JsonKey("langNm")		public String langNm;		// 언어 명
}
