/*
 * Gson-mapped best-products response: several string settings (language, image and base URLs,
 * location values, a view type), a category list of BestCatListItem and a flat list of BestPrdItem
 * products. Gson fills fields by key; a key missing from the JSON leaves its field null, both
 * lists included, so callers check before iterating. The two lists differ in declared type,
 * ArrayList and List, and Gson builds an ArrayList for each.
 */
package com.renlavel.lottedutyfree.home.data.best;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BestPrdResponseInfo {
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
    private ArrayList<BestCatListItem> bestCatList;
    /**
     * The explicit null initializer changes nothing at runtime; a missing key keeps the field
     * null.
     */
    @Expose
    @SerializedName("bestPrdList")
    private List<BestPrdItem> bestPrdList = null;

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * No setter pairs with this getter, so the category list is set only by parsing or by changing
     * the returned list in place.
     */
    public ArrayList<BestCatListItem> getBestCatList() {
        return bestCatList;
    }

    public List<BestPrdItem> getBestPrdList() {
        return bestPrdList;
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

    public String getPImgUrl() {
        return pImgUrl;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    public String getViewType01() {
        return viewType01;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setBestPrdList(List<BestPrdItem> bestPrdList) {
        this.bestPrdList = bestPrdList;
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

    public void setViewType01(String viewType01) {
        this.viewType01 = viewType01;
    }
}
