/*
 * Gson model of the whole autocomplete response: server URL and locale settings alongside three
 * result blocks for categories, brands and general keywords. Only the brand and keyword blocks
 * have getters. Each block stays null when its key is missing from the JSON, so callers must check
 * before reading items.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoWordResponse {
    @Expose
    @SerializedName("baseUrl")
    private String baseUrl;

    @Expose
    @SerializedName("pImgUrl")
    private String pImgUrl;

    @Expose
    @SerializedName("previewImgUrl")
    private String previewImgUrl;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("locationSecure")
    private String locationSecure;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("onlGrdCd")
    private String onlGrdCd; // 등급 코드

    /**
     * This field is read by plain reflection into AutoWordCateResult. AutoWordCateMapAdapter
     * cannot fill it, because that adapter produces only AutoWordCateMap.
     */
    @Expose
    @SerializedName("autoWordCateResult")
    private AutoWordCateResult autoWordCateResult;

    @Expose
    @SerializedName("autoWordBrandResult")
    private AutoWordBrandResult autoWordBrandResult;

    @Expose
    @SerializedName("autoWordResult")
    private AutoWordResult autoWordResult;

    public AutoWordBrandResult getAutoWordBrandResult() {
        return autoWordBrandResult;
    }

    public AutoWordResult getAutoWordResult() {
        return autoWordResult;
    }
}
