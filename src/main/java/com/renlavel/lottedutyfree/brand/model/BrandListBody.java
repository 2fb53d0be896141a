/*
 * Top-level brand list payload: an image URL, two code lists for the initial and alphabet indexes,
 * and the nested search result that leads down to the brand rows.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 브랜드 결과
 */
public class BrandListBody {
    @Expose
    @SerializedName("pImgUrl")
    public String imgUrl;

    @Expose
    @SerializedName("langInitialList")
    public List<CommonCode2> initialList = null;
    @Expose
    @SerializedName("alphabetList")
    public List<CommonCode2> alphabetList = null;

    @Expose
    @SerializedName("searchResult")
    public SearchResponse searchResult = null;
}
