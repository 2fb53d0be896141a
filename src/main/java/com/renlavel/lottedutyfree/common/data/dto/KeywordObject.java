/*
 * Gson model for a keyword list. The JSON key keyWordList fills keywords, and each entry becomes a
 * Keyword whose fields come from keyWord, keyWordCode and hangulDisassemble. The constructors let
 * code build entries by hand with one, two or three of those values.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeywordObject {
    @Expose @SerializedName("keyWordList")
    public ArrayList<Keyword> keywords;

    /**
     * Any field a constructor or the JSON does not set stays null. For example, new Keyword("a")
     * leaves keywordCode and hangulDisassemble null.
     */
    public static class Keyword{
        @Expose @SerializedName("keyWord")
        public String keyword;
        @Expose @SerializedName("keyWordCode")
        public String keywordCode;
        @Expose @SerializedName("hangulDisassemble")
        public String hangulDisassemble;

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
