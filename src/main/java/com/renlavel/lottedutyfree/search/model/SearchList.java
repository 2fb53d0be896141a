/*
 * Gson fills this search data from a JSON object, and the same object can travel between Android
 * components as a Parcelable. The JSON side binds every field, including three nested lists and
 * objects. The Parcel side carries only the 19 string fields. writeToParcel and the Parcel
 * constructor must read and write those strings in the same order, because a Parcel stores values
 * by position, not by name. As a result, an instance rebuilt through CREATOR always has
 * popWordList, recommSrchwList and recentKeywordList null, whatever they held before it was
 * written.
 */
package com.renlavel.lottedutyfree.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import com.renlavel.lottedutyfree.search.before.data.model.RecentKeywordList;

public class SearchList implements Parcelable {

    @SerializedName("baseUrl")
    @Expose
    private String baseUrl;
    @SerializedName("pImgUrl")
    @Expose
    private String pImgUrl;
    @SerializedName("previewImgUrl")
    @Expose
    private String previewImgUrl;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("locationSecure")
    @Expose
    private String locationSecure;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("frontPcKoKrUrl")
    @Expose
    private String frontPcKoKrUrl;
    @SerializedName("frontPcEnKrUrl")
    @Expose
    private String frontPcEnKrUrl;
    @SerializedName("frontPcZhKrUrl")
    @Expose
    private String frontPcZhKrUrl;
    @SerializedName("frontPcTwKrUrl")
    @Expose
    private String frontPcTwKrUrl;
    @SerializedName("frontPcJaKrUrl")
    @Expose
    private String frontPcJaKrUrl;
    @SerializedName("frontMoKoKrUrl")
    @Expose
    private String frontMoKoKrUrl;
    @SerializedName("frontMoEnKrUrl")
    @Expose
    private String frontMoEnKrUrl;
    @SerializedName("frontMoZhKrUrl")
    @Expose
    private String frontMoZhKrUrl;
    @SerializedName("frontMoTwKrUrl")
    @Expose
    private String frontMoTwKrUrl;
    @SerializedName("frontMoJaKrUrl")
    @Expose
    private String frontMoJaKrUrl;
    @SerializedName("frontMoJaJpUrl")
    @Expose
    private String frontMoJaJpUrl;
    @SerializedName("frontMoTwJpUrl")
    @Expose
    private String frontMoTwJpUrl;
    /**
     * This field is not written by writeToParcel, so after a Parcel round trip it is null.
     */
    @SerializedName("popWordList")
    @Expose
    private PopWordList popWordList;
    /**
     * This list is skipped by the Parcel code as well. For example, if it holds three items and
     * tabOrder is "x", a rebuilt copy has tabOrder "x" and this list null.
     */
    @SerializedName("recommSrchwList")
    @Expose
    private List<RecommSrchwList> recommSrchwList = null;
    @SerializedName("tabOrder")
    @Expose
    private String tabOrder;
    /**
     * Like recommSrchwList, this list starts null, is set only by Gson or the setter, and is lost
     * in a Parcel round trip.
     */
    @SerializedName("recentKeywordList")
    @Expose
    private List<RecentKeywordList> recentKeywordList = null;

    /**
     * Each readString call consumes the next string in the Parcel, so this sequence must mirror
     * writeToParcel one to one. Inserting a field in only one of the two methods shifts every
     * later value into the wrong field rather than failing.
     */
    protected SearchList (Parcel in) {
        baseUrl = in.readString();
        pImgUrl = in.readString();
        previewImgUrl = in.readString();
        location = in.readString();
        locationSecure = in.readString();
        language = in.readString();
        frontPcKoKrUrl = in.readString();
        frontPcEnKrUrl = in.readString();
        frontPcZhKrUrl = in.readString();
        frontPcTwKrUrl = in.readString();
        frontPcJaKrUrl = in.readString();
        frontMoKoKrUrl = in.readString();
        frontMoEnKrUrl = in.readString();
        frontMoZhKrUrl = in.readString();
        frontMoTwKrUrl = in.readString();
        frontMoJaKrUrl = in.readString();
        frontMoJaJpUrl = in.readString();
        frontMoTwJpUrl = in.readString();
        // This is read last because writeToParcel writes it last, after the eighteen URL and
        // locale strings.
        tabOrder = in.readString();
    }

    /**
     * Android locates this static field by its name when it unparcels a SearchList, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<SearchList> CREATOR = new Creator<SearchList>() {
        @Override
        public SearchList createFromParcel(Parcel in) {
            return new SearchList(in);
        }

        @Override
        public SearchList[] newArray(int size) {
            return new SearchList[size];
        }
    };

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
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

    public String getFrontPcKoKrUrl() {
        return frontPcKoKrUrl;
    }

    public void setFrontPcKoKrUrl(String frontPcKoKrUrl) {
        this.frontPcKoKrUrl = frontPcKoKrUrl;
    }

    public String getFrontPcEnKrUrl() {
        return frontPcEnKrUrl;
    }

    public void setFrontPcEnKrUrl(String frontPcEnKrUrl) {
        this.frontPcEnKrUrl = frontPcEnKrUrl;
    }

    public String getFrontPcZhKrUrl() {
        return frontPcZhKrUrl;
    }

    public void setFrontPcZhKrUrl(String frontPcZhKrUrl) {
        this.frontPcZhKrUrl = frontPcZhKrUrl;
    }

    public String getFrontPcTwKrUrl() {
        return frontPcTwKrUrl;
    }

    public void setFrontPcTwKrUrl(String frontPcTwKrUrl) {
        this.frontPcTwKrUrl = frontPcTwKrUrl;
    }

    public String getFrontPcJaKrUrl() {
        return frontPcJaKrUrl;
    }

    public void setFrontPcJaKrUrl(String frontPcJaKrUrl) {
        this.frontPcJaKrUrl = frontPcJaKrUrl;
    }

    public String getFrontMoKoKrUrl() {
        return frontMoKoKrUrl;
    }

    public void setFrontMoKoKrUrl(String frontMoKoKrUrl) {
        this.frontMoKoKrUrl = frontMoKoKrUrl;
    }

    public String getFrontMoEnKrUrl() {
        return frontMoEnKrUrl;
    }

    public void setFrontMoEnKrUrl(String frontMoEnKrUrl) {
        this.frontMoEnKrUrl = frontMoEnKrUrl;
    }

    public String getFrontMoZhKrUrl() {
        return frontMoZhKrUrl;
    }

    public void setFrontMoZhKrUrl(String frontMoZhKrUrl) {
        this.frontMoZhKrUrl = frontMoZhKrUrl;
    }

    public String getFrontMoTwKrUrl() {
        return frontMoTwKrUrl;
    }

    public void setFrontMoTwKrUrl(String frontMoTwKrUrl) {
        this.frontMoTwKrUrl = frontMoTwKrUrl;
    }

    public String getFrontMoJaKrUrl() {
        return frontMoJaKrUrl;
    }

    public void setFrontMoJaKrUrl(String frontMoJaKrUrl) {
        this.frontMoJaKrUrl = frontMoJaKrUrl;
    }

    public String getFrontMoJaJpUrl() {
        return frontMoJaJpUrl;
    }

    public void setFrontMoJaJpUrl(String frontMoJaJpUrl) {
        this.frontMoJaJpUrl = frontMoJaJpUrl;
    }

    public String getFrontMoTwJpUrl() {
        return frontMoTwJpUrl;
    }

    public void setFrontMoTwJpUrl(String frontMoTwJpUrl) {
        this.frontMoTwJpUrl = frontMoTwJpUrl;
    }

    public PopWordList getPopWordList() {
        return popWordList;
    }

    public void setPopWordList(PopWordList popWordList) {
        this.popWordList = popWordList;
    }

    /**
     * The stored list reference itself is returned, not a copy, so changes a caller makes through
     * it also change this object's list.
     */
    public List<RecommSrchwList> getRecommSrchwList() {
        return recommSrchwList;
    }

    public void setRecommSrchwList(List<RecommSrchwList> recommSrchwList) {
        this.recommSrchwList = recommSrchwList;
    }

    public String getTabOrder() {
        return tabOrder;
    }

    public void setTabOrder(String tabOrder) {
        this.tabOrder = tabOrder;
    }

    public List<RecentKeywordList> getRecentKeywordList() {
        return recentKeywordList;
    }

    public void setRecentKeywordList(List<RecentKeywordList> recentKeywordList) {
        this.recentKeywordList = recentKeywordList;
    }

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors, which holds
     * because only strings are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * This writes 19 strings in a fixed order that the Parcel constructor reads back positionally.
     * The flags argument does not affect the output, and null fields are written as nulls that
     * readString returns as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseUrl);
        dest.writeString(pImgUrl);
        dest.writeString(previewImgUrl);
        dest.writeString(location);
        dest.writeString(locationSecure);
        dest.writeString(language);
        dest.writeString(frontPcKoKrUrl);
        dest.writeString(frontPcEnKrUrl);
        dest.writeString(frontPcZhKrUrl);
        dest.writeString(frontPcTwKrUrl);
        dest.writeString(frontPcJaKrUrl);
        dest.writeString(frontMoKoKrUrl);
        dest.writeString(frontMoEnKrUrl);
        dest.writeString(frontMoZhKrUrl);
        dest.writeString(frontMoTwKrUrl);
        dest.writeString(frontMoJaKrUrl);
        dest.writeString(frontMoJaJpUrl);
        dest.writeString(frontMoTwJpUrl);
        dest.writeString(tabOrder);
    }
}
