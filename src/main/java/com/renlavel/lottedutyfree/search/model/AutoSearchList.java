/*
 * Data holder that Gson fills from one JSON object: seven string fields plus three nested result
 * objects, each bound to a JSON key spelled exactly as the field. The getters and setters only
 * read and replace references, with no checks and no copying, and a key missing from the JSON
 * leaves its field null.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoSearchList {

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
    private String onlGrdCd;
    @Expose
    @SerializedName("autoWordResult")
    private AutoWordResult autoWordResult;
    @Expose
    @SerializedName("autoWordCateResult")
    private AutoWordCateResult autoWordCateResult;
    private AutoWordCateMap autoWordCateMap;

    @Expose
    @SerializedName("autoWordBrandResult")
    private AutoWordBrandResult autoWordBrandResult;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Gson maps the pImgUrl key through the field annotation, not through this accessor, so the
     * capital P in the method name has no effect on parsing.
     */
    public String getPImgUrl() {
        return pImgUrl;
    }

    public void setPImgUrl(String pImgUrl) {
        this.pImgUrl = pImgUrl;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationSecure() {
        return locationSecure;
    }

    public void setLocationSecure(String locationSecure) {
        this.locationSecure = locationSecure;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public AutoWordCateResult getAutoWordCateResult() {
        return autoWordCateResult;
    }

    public void setAutoWordCateResult(AutoWordCateResult autoWordCateResult) {
        this.autoWordCateResult = autoWordCateResult;
    }

    /**
     * Returns whatever setAutoWordCateMap last stored, or null if it was never called.
     */
    public AutoWordCateMap getAutoWordCateMap() {
        return autoWordCateMap;
    }

    public void setAutoWordCateMap(AutoWordCateMap autoWordCateMap) {
        this.autoWordCateMap = autoWordCateMap;
    }

    public AutoWordBrandResult getAutoWordBrandResult() {
        return autoWordBrandResult;
    }

    public void setAutoWordBrandResult(AutoWordBrandResult autoWordBrandResult) {
        this.autoWordBrandResult = autoWordBrandResult;
    }

    public AutoWordResult getAutoWordResult() {
        return autoWordResult;
    }

    public void setAutoWordResult(AutoWordResult autoWordResult) {
        this.autoWordResult = autoWordResult;
    }

    public String getOnlGrdCd() {
        return onlGrdCd;
    }

    public void setOnlGrdCd(String onlGrdCd) {
        this.onlGrdCd = onlGrdCd;
    }
}
