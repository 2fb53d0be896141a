package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "SearchResult" object of the product search: the query condition (whose collection is "URL"
 * when the keyword leads to a page instead of products) and the result collections, each with its
 * total count and product rows. Same keys as search.resultmodel.SearchResult.
 */
public class SearchResultWrapper {

    @Expose
    @SerializedName("SearchResult")
    private SearchResultBody body;

    public SearchResultBody getBody() {
        return body;
    }

    public static class SearchResultBody {
        @Expose
        @SerializedName("Condition")
        private SearchCondition header;

        @Expose
        @SerializedName("Result")
        private SearchResultInfo info;

        public SearchCondition getHeader() {
            return header;
        }

        public SearchResultInfo getInfo() {
            return info;
        }
    }

    public static class SearchCondition {
        @Expose
        @SerializedName("collection")
        private String type;

        public String getType() {
            return type;
        }
    }

    public static class SearchResultInfo {
        @Expose
        @SerializedName("Lotte")
        private SearchCollections headers;

        public SearchCollections getHeaders() {
            return headers;
        }
    }

    public static class SearchCollections {
        @Expose
        @SerializedName("Data")
        private List<SearchCollection> items;

        public List<SearchCollection> getItems() {
            return items;
        }
    }

    public static class SearchCollection {
        @Expose
        @SerializedName("TotalCount")
        private String totalCount;

        @Expose
        @SerializedName("Rows")
        private List<SearchProduct> products;

        public String getTotalCount() {
            return totalCount;
        }

        public List<SearchProduct> getProducts() {
            return products;
        }
    }
}
