/*
 * Gson model holding the SearchResult object one level below BrandSearchResponse.searchResult.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResultContainer {
    @SerializedName("SearchResult")
    @Expose
    public SearchResult searchResult;

}
