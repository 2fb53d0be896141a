package com.renlavel.lottedutyfree.triptalk.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A row picked in a trip talk search list (hashtag, place, brand or product), posted on the event
 * bus and passed back in TripTalkChangeData. A hashtag leaves placeId and placeName empty; a place
 * carries both (and its position when it comes from Google); a product or brand sets prdNo/brndNo.
 */
public class ListSelectEvent implements Serializable {

    @Expose
    @SerializedName("keyword")
    private String keyword;

    @Expose
    @SerializedName("placeId")
    private String placeId;

    @Expose
    @SerializedName("placeName")
    private String placeName;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("prdNo")
    private String prdNo;

    @Expose
    @SerializedName("brndNo")
    private String brndNo;

    @Expose
    @SerializedName("mbrNo")
    private String mbrNo;

    public ListSelectEvent(String keyword, String placeId, String placeName, String latitude, String longitude) {
        this.keyword = keyword;
        this.placeId = placeId;
        this.placeName = placeName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPrdNo() {
        return prdNo;
    }

    public void setPrdNo(String prdNo) {
        this.prdNo = prdNo;
    }

    public String getBrndNo() {
        return brndNo;
    }

    public void setBrndNo(String brndNo) {
        this.brndNo = brndNo;
    }

    public String getMbrNo() {
        return mbrNo;
    }

    public void setMbrNo(String mbrNo) {
        this.mbrNo = mbrNo;
    }
}
