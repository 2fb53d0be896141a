/*
 * Gson-mapped group inside ChinaBestPrdResponseInfo.bestPrdList: a category name and number plus
 * three lists, products as BestPrdItem, banners as Banner and brands as BestBrndInfo, each with a
 * getter and setter. Each list starts null and stays null when its key is missing, so callers
 * check before iterating. Setters store the list passed in, so the caller and this object then
 * share it.
 */
package com.renlavel.lottedutyfree.home.data.best;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChinaBestPrdGroupInfo {
    @Expose
    @SerializedName("bestProductInfoList")
    private List<BestPrdItem> bestProductInfoList = null;
    @Expose
    @SerializedName("catNm")
    private String catNm;
    @Expose
    @SerializedName("catNo")
    private String catNo;
    @Expose
    @SerializedName("banner")
    private List<Banner> banner = null;
    @Expose
    @SerializedName("bestBrndInfoList")
    private List<BestBrndInfo> bestBrndInfoList = null;

    public List<Banner> getBanner() {
        return banner;
    }

    public List<BestBrndInfo> getBestBrndInfoList() {
        return bestBrndInfoList;
    }

    public List<BestPrdItem> getBestProductInfoList() {
        return bestProductInfoList;
    }

    public String getCatNm() {
        return catNm;
    }

    public String getCatNo() {
        return catNo;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public void setBestBrndInfoList(List<BestBrndInfo> bestBrndInfoList) {
        this.bestBrndInfoList = bestBrndInfoList;
    }

    public void setBestProductInfoList(List<BestPrdItem> bestProductInfoList) {
        this.bestProductInfoList = bestProductInfoList;
    }

    public void setCatNm(String catNm) {
        this.catNm = catNm;
    }

    public void setCatNo(String catNo) {
        this.catNo = catNo;
    }
}
