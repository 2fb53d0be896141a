/*
 * Wrapper whose single field maps the "SearchResult" key, linking BrandListBody to the condition,
 * count and brand rows.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 브랜드 결과 일부
 */
public class SearchResponse {

    @Expose
    @SerializedName("SearchResult")
    public SearchResultBody searchResultBody;
}
