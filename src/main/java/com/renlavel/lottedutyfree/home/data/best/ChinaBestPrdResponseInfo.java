/*
 * Gson-mapped best-products response whose bestPrdList is grouped: each element is a
 * ChinaBestPrdGroupInfo with its own products, banners and brands, where BestPrdResponseInfo holds
 * a flat BestPrdItem list under the same key. It also adds staticDate and a CommonLocale object,
 * and unlike BestPrdResponseInfo it has a setter for bestCatList. Missing keys leave fields null.
 */
package com.renlavel.lottedutyfree.home.data.best;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.home.data.sub_data.CommonLocale;

import java.util.ArrayList;
import java.util.List;

public class ChinaBestPrdResponseInfo {
    @Expose
    @SerializedName("staticDate")
    private String staticDate;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("pImgUrl")
    private String pImgUrl;
    @Expose
    @SerializedName("previewImgUrl")
    private String previewImgUrl;
    @Expose
    @SerializedName("baseUrl")
    private String baseUrl;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("locationSecure")
    private String locationSecure;
    @Expose
    @SerializedName("viewType01")
    private String viewType01;
    @Expose
    @SerializedName("bestCatList")
    private ArrayList<BestCatListItem> bestCatList = null;
    /**
     * Typed as CommonLocale from the sub_data package; null when the key is absent.
     */
    @Expose
    @SerializedName("commonLocale")
    private CommonLocale commonLocale;
    /**
     * Gson ignores unknown keys, so parsing this response with BestPrdResponseInfo, or the flat
     * one with this class, would not throw but would yield list elements whose fields are all
     * null; pick the class that matches the JSON shape.
     */
    @Expose
    @SerializedName("bestPrdList")
    private List<ChinaBestPrdGroupInfo> bestPrdList = null;

    public String getBaseUrl() {
        return baseUrl;
    }

    public ArrayList<BestCatListItem> getBestCatList() {
        return bestCatList;
    }

    public List<ChinaBestPrdGroupInfo> getBestPrdList() {
        return bestPrdList;
    }

    public CommonLocale getCommonLocale() {
        return commonLocale;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationSecure() {
        return locationSecure;
    }

    /**
     * Named getPImgUrl for the pImgUrl field, matching BestPrdResponseInfo.
     */
    public String getPImgUrl() {
        return pImgUrl;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    public String getStaticDate() {
        return staticDate;
    }

    public String getViewType01() {
        return viewType01;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setBestCatList(ArrayList<BestCatListItem> bestCatList) {
        this.bestCatList = bestCatList;
    }

    public void setBestPrdList(List<ChinaBestPrdGroupInfo> bestPrdList) {
        this.bestPrdList = bestPrdList;
    }

    public void setCommonLocale(CommonLocale commonLocale) {
        this.commonLocale = commonLocale;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationSecure(String locationSecure) {
        this.locationSecure = locationSecure;
    }

    public void setPImgUrl(String pImgUrl) {
        this.pImgUrl = pImgUrl;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }

    public void setStaticDate(String staticDate) {
        this.staticDate = staticDate;
    }

    public void setViewType01(String viewType01) {
        this.viewType01 = viewType01;
    }
}
