/*
 * Maps the Result part of a search response with Gson. Result holds a Lotte object, whose Data
 * list holds entries, each with count strings, a CollName, Rows, a PriceSearch object and filter
 * groups. The inner classes PriceSearch and Price carry the values found under an entry's
 * PriceSearch key. JSON keys here are capitalized, such as "Lotte", "Data" and "Rows", and Gson
 * matches keys by exact case, so the @SerializedName strings are what bind them.
 */
package com.renlavel.lottedutyfree.search.result.data;

import com.renlavel.lottedutyfree.search.result.filter.data.Brand;
import com.renlavel.lottedutyfree.search.result.filter.data.BrandGLBL;
import com.renlavel.lottedutyfree.search.result.filter.data.Category;
import com.renlavel.lottedutyfree.search.result.filter.data.Category2;
import com.renlavel.lottedutyfree.search.result.filter.data.Category3;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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

    public class Lotte {

        /**
         * The explicit null matches the field default; when the JSON lacks "Data", getData returns
         * null rather than an empty list.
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
     * Wraps the list found under the "Price" key. The field name is plural while the key is
     * singular, so only the annotation links them.
     */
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


    public class Price {

        /**
         * Both values are Strings, not numbers, so a caller using them as a range must parse them
         * and handle null or non-numeric text.
         */
        @SerializedName("maxPriceSearch")
        @Expose
        private String maxPriceSearch;
        @SerializedName("minPriceSearch")
        @Expose
        private String minPriceSearch;

        public String getMaxPriceSearch() {
            return maxPriceSearch;
        }

        public String getMinPriceSearch() {
            return minPriceSearch;
        }


        public void setMaxPriceSearch(String maxPriceSearch) {
            this.maxPriceSearch = maxPriceSearch;
        }


        public void setMinPriceSearch(String minPriceSearch) {
            this.minPriceSearch = minPriceSearch;
        }

    }

    public class Data {

        /**
         * TotalCount and Count are Strings, so convert them before doing any arithmetic with them.
         */
        @SerializedName("TotalCount")
        @Expose
        private String totalCount;
        @SerializedName("CollName")
        @Expose
        private String collName;
        @SerializedName("Count")
        @Expose
        private String count;
        /**
         * Initialized to an empty ArrayList, so an instance made with new starts with no rows
         * rather than null; setRows can still replace the list with null.
         */
        @Expose
        @SerializedName("Rows")
        private ArrayList<Row> rows = new ArrayList<Row>();

        public ArrayList<Row> getRows() {
            return rows;
        }

        public void setRows(ArrayList<Row> rows) {
            this.rows = rows;
        }

        @Expose
        @SerializedName("PriceSearch")
        private PriceSearch priceSearches;

        @SerializedName("Category")
        public Category category = new Category();

        @SerializedName("Category2")
        public Category2 category2 = new Category2();

        @SerializedName("Category3")
        public Category3 category3 = new Category3();

        @SerializedName("Brand")
        public Brand brand = new Brand();

        @SerializedName("BrandGLBL")
        public BrandGLBL brandGLBL = new BrandGLBL();

        /**
         * Returns null when the response has no "PriceSearch" key, since this field has no
         * initializer.
         */
        public PriceSearch getPriceSearches() {
            return priceSearches;
        }

        public void setPriceSearches(PriceSearch priceSearches) {
            this.priceSearches = priceSearches;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getCollName() {
            return collName;
        }

        public void setCollName(String collName) {
            this.collName = collName;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }



    }

}
