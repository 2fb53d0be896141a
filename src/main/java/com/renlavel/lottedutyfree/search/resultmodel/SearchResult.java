/*
 * Top-level Gson mapping whose root key SearchResult holds a SearchResult_Detail with three parts:
 * Common, Condition and Result. The Result part follows the Lotte, Data and Rows chain defined in
 * Result.
 */
package com.renlavel.lottedutyfree.search.resultmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
     * This inner class needs an enclosing SearchResult when created in code. Each of its three
     * fields is null if its key is absent.
     */
    public class SearchResult_Detail {

        @SerializedName("Common")
        @Expose
        private Common common;
        @SerializedName("Condition")
        @Expose
        private Condition condition;

        /**
         * This reuses the Result mapping, so its Lotte and Data levels decode with the same keys.
         */
        @SerializedName("Result")
        @Expose
        private Result result;

        public Common getCommon() {
            return common;
        }

        public void setCommon(Common common) {
            this.common = common;
        }

        public Condition getCondition() {
            return condition;
        }

        public void setCondition(Condition condition) {
            this.condition = condition;
        }

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }


    }
}
