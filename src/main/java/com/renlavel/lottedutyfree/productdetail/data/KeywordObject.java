/*
 * Gson model for a keyWordList reply. Each Keyword holds a keyWord text, its keyWordCode and a
 * hangulDisassemble string, and the keywords list is null when the key is missing.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KeywordObject {

    @SerializedName("keyWordList")
    @Expose
    public ArrayList<Keyword> keywords;

    /**
     * The class is static, so Keyword instances can be built without an enclosing KeywordObject.
     */
    public static class Keyword {
        @SerializedName("keyWord")
        @Expose
        public String keyword; // 키워드

        @SerializedName("keyWordCode")
        @Expose
        public String keywordCode; // 	키워드 코드

        @SerializedName("hangulDisassemble")
        @Expose
        public String hangulDisassemble; // 	키워드 초성검색

        /**
         * None of the three constructors is a no-argument one, so Gson creates Keyword without
         * running any of them. When code calls a constructor directly, every field it does not
         * take stays null.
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
