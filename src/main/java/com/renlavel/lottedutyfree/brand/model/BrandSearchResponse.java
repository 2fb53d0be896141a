/*
 * Gson model for a brand search response, holding two InitialSound lists, the pImgUrl string and
 * the nested search result; lists and container stay null when their keys are absent.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandSearchResponse {

    @SerializedName("langInitialList")
    @Expose
    public List<InitialSound> langInitialList = null;

    @SerializedName("alphabetList")
    @Expose
    public List<InitialSound> alphabetList = null;

    @SerializedName("pImgUrl")
    @Expose
    public String pImgUrl;
    @SerializedName("searchResult")
    @Expose
    public SearchResultContainer searchResult = null;

}
