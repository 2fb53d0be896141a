/*
 * Holds recommendation settings: base and location URLs, language, image URLs, a Ga object and two
 * product lists. Every field is public and also has a matching getter and setter, except
 * rankedPrdList, which is reached only through the field; both forms read and write the same
 * value.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import com.renlavel.lottedutyfree.common.ga.data.dto.Ga;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Recobell {

    @Expose
    @SerializedName("baseUrl")
    public String baseUrl;
    /**
     * Typed as the Ga class from the analytics data package and filled from a nested JSON object.
     */
    @Expose
    @SerializedName("ga")
    public Ga ga;
    @Expose
    @SerializedName("language")
    public String language;
    @Expose
    @SerializedName("location")
    public String location;
    @Expose
    @SerializedName("locationSecure")
    public String locationSecure;
    @Expose
    @SerializedName("pImgUrl")
    public String pImgUrl;
    @Expose
    @SerializedName("previewImgUrl")
    public String previewImgUrl;
    /**
     * Both lists start null and stay null when their key is absent; they share the element type
     * DispPlrtyPrdList.
     */
    @Expose
    @SerializedName("dispPlrtyPrdList")
    public List<DispPlrtyPrdList> dispPlrtyPrdList = null;

    /**
     * Has no accessor methods, so callers read and write the field itself.
     */
    @Expose
    @SerializedName("rankedPrdList")
    public List<DispPlrtyPrdList> rankedPrdList = null;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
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
}
