/*
 * Gson-mapped payload with base and image address strings, location values, a language, a nested
 * Ga object and two lists of DispPlrtyPrdList items. The fields are public, and most also have
 * getter and setter pairs; rankedPrdList is reached only through its field.
 */
package com.renlavel.lottedutyfree.common.data;

import com.renlavel.lottedutyfree.common.ga.data.dto.Ga;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Recobell {

    @SerializedName("baseUrl")
    @Expose
    public String baseUrl;
    @SerializedName("pImgUrl")
    @Expose
    public String pImgUrl;
    @SerializedName("previewImgUrl")
    @Expose
    public String previewImgUrl;
    @SerializedName("location")
    @Expose
    public String location;
    @SerializedName("locationSecure")
    @Expose
    public String locationSecure;
    @SerializedName("language")
    @Expose
    public String language;
    @SerializedName("ga")
    @Expose
    public Ga ga;
    /**
     * Stays null when the JSON omits the key, so check it before iterating; the element type
     * itself is named DispPlrtyPrdList.
     */
    @SerializedName("dispPlrtyPrdList")
    @Expose
    public List<DispPlrtyPrdList> dispPlrtyPrdList = null;
    /**
     * Same element type as dispPlrtyPrdList, bound to the separate "rankedPrdList" key.
     */
    @SerializedName("rankedPrdList")
    @Expose
    public List<DispPlrtyPrdList> rankedPrdList = null;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The accessor names capitalise the leading p, so the pImgUrl field is reached through
     * getPImgUrl and setPImgUrl.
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

    public List<DispPlrtyPrdList> getDispPlrtyPrdList() {
        return dispPlrtyPrdList;
    }

    public void setDispPlrtyPrdList(List<DispPlrtyPrdList> dispPlrtyPrdList) {
        this.dispPlrtyPrdList = dispPlrtyPrdList;
    }

    public Ga getGa() {
        return ga;
    }

    public void setGa(Ga ga) {
        this.ga = ga;
    }

}
