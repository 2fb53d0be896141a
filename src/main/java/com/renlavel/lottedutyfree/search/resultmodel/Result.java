/*
 * Maps the Lotte part of a search response through Gson. Lotte holds a list of Data blocks, and
 * each block carries Rows, two count strings and a PriceSearch. PriceSearch in turn holds a list
 * of Price entries with min and max strings. Reaching one Price means going
 * result.getLotte().getData().get(i).getPriceSearches().getPrices().get(j). Any level can be null
 * when its key is absent.
 */
package com.renlavel.lottedutyfree.search.resultmodel;

import com.renlavel.lottedutyfree.search.result.data.Row;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("Lotte")
    @Expose
    private Lotte lotte;

    public Lotte getLotte() {
        return lotte;
    }

    public void setLotte(Lotte lotte) {
        this.lotte = lotte;
    }

    /**
     * This inner class needs an enclosing Result when built in code. Each element of Lotte's Data
     * list becomes one of these.
     */
    public class Data {

        @SerializedName("CollName")
        @Expose
        private String collName;

        /**
         * This stays null when the JSON lacks Rows, so check it before iterating.
         */
        @SerializedName("Rows")
        @Expose
        private List<Row> rows = null;

        /**
         * TotalCount and Count are both Strings. Parse them before doing arithmetic, and expect
         * null when a key is missing.
         */
        @SerializedName("TotalCount")
        @Expose
        private String totalCount;

        /**
         * Holds a single PriceSearch object. The actual Price entries sit one level further down,
         * in its list.
         */
        @SerializedName("PriceSearch")
        @Expose
        private PriceSearch priceSearches;

        @SerializedName("Count")
        @Expose
        private String count;

        public String getCollName() {
            return collName;
        }

        public void setCollName(String collName) {
            this.collName = collName;
        }

        public List<Row> getRows() {
            return rows;
        }

        public void setRows(List<Row> rows) {
            this.rows = rows;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public PriceSearch getPriceSearches() {
            return priceSearches;
        }

        public void setPriceSearches(PriceSearch priceSearches) {
            this.priceSearches = priceSearches;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

    }

    public class Lotte {

        /**
         * The JSON key Data maps to a list of the inner Data class. This is null when the key is
         * missing.
         */
        @SerializedName("Data")
        @Expose
        private List<Data> data = null;

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

    }

    /**
     * The min and max values are kept as text. Parse them before comparing, since "900" sorts
     * after "1000" as a string.
     */
    public class Price {

        @SerializedName("maxPriceSearch")
        @Expose
        private String maxPriceSearch;
        @SerializedName("minPriceSearch")
        @Expose
        private String minPriceSearch;

        public String getMaxPriceSearch() {
            return maxPriceSearch;
        }

        public void setMaxPriceSearch(String maxPriceSearch) {
            this.maxPriceSearch = maxPriceSearch;
        }

        public String getMinPriceSearch() {
            return minPriceSearch;
        }

        public void setMinPriceSearch(String minPriceSearch) {
            this.minPriceSearch = minPriceSearch;
        }

    }

    public class PriceSearch {

        @SerializedName("Price")
        @Expose
        private List<Price> prices = null;

        public List<Price> getPrices() {
            return prices;
        }

        public void setPrices(List<Price> prices) {
            this.prices = prices;
        }

    }
}
