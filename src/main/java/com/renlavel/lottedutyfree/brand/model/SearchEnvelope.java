/*
 * One-field wrapper that maps the JSON key "SearchResult" to a SearchBody.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchEnvelope {

    @Expose
    @SerializedName("SearchResult")
    public SearchBody searchResult;
}
