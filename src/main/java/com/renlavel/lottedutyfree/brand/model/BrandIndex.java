/*
 * Gson mapping for the root JSON object: the pImgUrl string, two lists of CommonCode pairs, and a
 * nested search envelope.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandIndex {

    @Expose
    @SerializedName("pImgUrl")
    public String pImgUrl;

    @Expose
    @SerializedName("langInitialList")
    public List<CommonCode> langInitialList = null;

    @Expose
    @SerializedName("alphabetList")
    public List<CommonCode> alphabetList = null;

    /**
     * Starts the chain SearchResult, Result, Lotte, Data, Rows that ends in BrandItem lists; it
     * stays null if the key is absent.
     */
    @Expose
    @SerializedName("searchResult")
    public SearchEnvelope searchResult = null;

}
