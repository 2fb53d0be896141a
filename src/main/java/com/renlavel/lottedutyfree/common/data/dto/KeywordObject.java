package com.renlavel.lottedutyfree.common.data.dto;

import java.util.ArrayList;

import json.Expose;
import json.JsonKey;

public class KeywordObject {
    @Expose @JsonKey("keyWordList")
    public ArrayList<Keyword> keywords;

    /**
     * Each constructor leaves the fields it does not take as null, so keywordCode and
     * hangulDisassemble may be null.
     */
    public static class Keyword{
        @Expose @JsonKey("keyWord")
        public String keyword;
        @Expose @JsonKey("keyWordCode")
        public String keywordCode;
        @Expose @JsonKey("hangulDisassemble")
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
