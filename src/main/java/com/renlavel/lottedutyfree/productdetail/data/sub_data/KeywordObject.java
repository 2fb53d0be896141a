/*
 * Holds a Gson-decoded list of Keyword entries under "keyWordList". A Keyword can also be built
 * directly through its constructors.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * KeywordObject
 */
public class KeywordObject {

	/**
	 * Null when the key is absent.
	 */
	@Expose
	@SerializedName("keyWordList")
	public ArrayList<Keyword> keywords;

	/**
	 * Static nested, so it can be created without an enclosing KeywordObject.
	 */
	public static class Keyword {
		/** 키워드 */
		@Expose
		@SerializedName("keyWord")
		public String  keyword;
		
		/** 키워드 코드 */
		@Expose
		@SerializedName("keyWordCode")
		public String  keywordCode;
		
		/** 한글 분해 문자열 */
		@Expose
		@SerializedName("hangulDisassemble")
		public String  hangulDisassemble;
		
		/**
		 * Each constructor sets only the fields it is given and leaves the rest null. Keyword has
		 * no no-argument constructor, so Gson creates its instances without calling any of these.
		 */
		public Keyword(String keyword) {
			this.keyword = keyword;
		}
		
		public Keyword(String keyword, String keywordCode) {
			this.keyword = keyword;
			this.keywordCode = keywordCode;
		}

		public Keyword(String keyword, String keywordCode, String hangulDisassemble) {
			this.keyword = keyword;
			this.keywordCode = keywordCode;
			this.hangulDisassemble = hangulDisassemble;
		}
	}
}
