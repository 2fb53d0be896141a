package com.renlavel.lottedutyfree.common.data.sub_data;

import java.util.List;

import q7.a_2;
import q7.c_2;

/**
 * Fields are public and also have accessors, and both reach the same storage. Lists stay null when
 * absent.
 */
public class Recobell {

    @a_2
    @c_2("baseUrl")
    public String baseUrl;
    @a_2
    @c_2("ga")
    public Ga ga;
    @a_2
    @c_2("language")
    public String language;
    @a_2
    @c_2("location")
    public String location;
    @a_2
    @c_2("locationSecure")
    public String locationSecure;
    @a_2
    @c_2("pImgUrl")
    public String pImgUrl;
    @a_2
    @c_2("previewImgUrl")
    public String previewImgUrl;
    @a_2
    @c_2("dispPlrtyPrdList")
    public List<DispPlrtyPrdList> dispPlrtyPrdList = null;

    /**
     * Has no getter or setter, unlike the other fields, so it is read through the public field.
     */
    @a_2
    @c_2("rankedPrdList")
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

    /**
     * Accessor names use "PImgUrl" for the field pImgUrl.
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
}
