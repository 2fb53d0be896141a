package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the product search (search/tabSearchAjax.json) as the trip talk product picker reads it:
 * the same "searchResult" key as search.resultmodel.SearchResultList, with the rows read as
 * SearchProduct.
 */
public class SearchResponse {

    @Expose
    @SerializedName("searchResult")
    private SearchResultWrapper result;

    public SearchResultWrapper getResult() {
        return result;
    }
}
