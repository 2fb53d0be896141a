/*
 * Root of the search response for Gson: the "SearchResult" key holds SearchResult_Detail, whose
 * Common, Condition and Result keys each map to their own type. Reaching the rows means going from
 * SearchResult to SearchResult_Detail, then Result, Lotte, an entry of the Data list and its Rows.
 * Any step may be null when its key is absent.
 */
package com.renlavel.lottedutyfree.search.result.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 검색결과 RootModel
 */
public class SearchResult {
    @SerializedName("SearchResult")
    @Expose
    private SearchResult_Detail searchResult;


    public SearchResult_Detail getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(SearchResult_Detail searchResult) {
        this.searchResult = searchResult;
    }

    /**
     * Non-static inner class, so code creating one outside SearchResult needs an enclosing
     * instance, as in root.new SearchResult_Detail().
     */
    public class SearchResult_Detail {
        @SerializedName("Common")
        @Expose
        private Common common;

        @SerializedName("Condition")
        @Expose
        private Condition condition;

        @SerializedName("Result")
        @Expose
        private Result result;

        public Common getCommon() {
            return common;
        }

        public Condition getCondition() {
            return condition;
        }

        public Result getResult() {
            return result;
        }

        public void setCommon(Common common) {
            this.common = common;
        }

        public void setCondition(Condition condition) {
            this.condition = condition;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }


}
