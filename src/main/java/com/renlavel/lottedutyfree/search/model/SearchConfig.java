/*
 * Holds search settings received as JSON through Gson and passes them between Android components
 * as a Parcelable. Gson fills every field from keys of the same names, including the popWordList
 * wrapper and the recommended and recent keyword lists. writeToParcel and the Parcel constructor
 * carry only the nineteen string fields, in one fixed order. A copy rebuilt from a Parcel
 * therefore keeps the URLs, language, location and tabOrder, but has popWordList, recommSrchwList
 * and recentKeywordList null.
 */
package com.renlavel.lottedutyfree.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchConfig implements Parcelable {
    /**
     * The Android framework calls this creator to rebuild instances; createFromParcel hands the
     * Parcel to the protected constructor, which reads the strings back.
     */
    public static final Parcelable.Creator<SearchConfig> CREATOR
            = new Parcelable.Creator<SearchConfig>() {
        public SearchConfig createFromParcel(Parcel in) {
            return new SearchConfig(in);
        }

        // Returns an array of the given size with every slot null, as Parcelable.Creator expects.
        public SearchConfig[] newArray(int size) {
            return new SearchConfig[size];
        }
    };

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("locationSecure")
    private String locationSecure;

    @Expose
    @SerializedName("baseUrl")
    private String baseUrl;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("pImgUrl")
    private String pImgUrl;

    @Expose
    @SerializedName("previewImgUrl")
    private String previewImgUrl;

    /**
     * This field and the two lists below are filled only by Gson; they are neither written to nor
     * read from the Parcel, so parceling loses them.
     */
    @Expose
    @SerializedName("popWordList")
    private PopWordWrapper popWordList;

    @Expose
    @SerializedName("recommSrchwList")
    private List<RecommendedKeyword> recommSrchwList;

    @Expose
    @SerializedName("recentKeywordList")
    private List<RecentKeyword> recentKeywordList;

    /**
     * Twelve front URL strings follow, five Pc and seven Mo; this class only stores them and picks
     * none by language or device.
     */
    @Expose
    @SerializedName("frontPcKoKrUrl")
    private String frontPcKoKrUrl;

    @Expose
    @SerializedName("frontPcEnKrUrl")
    private String frontPcEnKrUrl;

    @Expose
    @SerializedName("frontPcZhKrUrl")
    private String frontPcZhKrUrl;

    @Expose
    @SerializedName("frontPcTwKrUrl")
    private String frontPcTwKrUrl;

    @Expose
    @SerializedName("frontPcJaKrUrl")
    private String frontPcJaKrUrl;

    @Expose
    @SerializedName("frontMoKoKrUrl")
    private String frontMoKoKrUrl;

    @Expose
    @SerializedName("frontMoEnKrUrl")
    private String frontMoEnKrUrl;

    @Expose
    @SerializedName("frontMoZhKrUrl")
    private String frontMoZhKrUrl;

    @Expose
    @SerializedName("frontMoTwKrUrl")
    private String frontMoTwKrUrl;

    @Expose
    @SerializedName("frontMoJaKrUrl")
    private String frontMoJaKrUrl;

    @Expose
    @SerializedName("frontMoJaJpUrl")
    private String frontMoJaJpUrl;

    @Expose
    @SerializedName("frontMoTwJpUrl")
    private String frontMoTwJpUrl;

    /**
     * tabOrder is kept as the raw string from the JSON; nothing here splits or parses it.
     */
    @Expose
    @SerializedName("tabOrder")
    private String tabOrder;

    /**
     * Reads the nineteen strings in the exact order writeToParcel writes them, baseUrl first and
     * tabOrder last, which differs from the field declaration order. The Parcel holds no names, so
     * each readString takes whatever the next write was. For example, if writeToParcel put
     * tabOrder before frontMoTwJpUrl while this constructor stayed unchanged, the two values would
     * come back swapped. Any new parceled field must be added at the same position in both
     * methods.
     */
    protected SearchConfig(Parcel in) {
        // readString returns null where writeString wrote null, so fields missing from the JSON
        // stay null across parceling.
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
        tabOrder = in.readString();
    }

    /**
     * Returns 0 because only strings are written to the Parcel and none of them is a file
     * descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Getters return the stored references, not copies, so a caller that changes a returned list
     * changes this object's list too.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public String getFrontMoEnKrUrl() {
        return frontMoEnKrUrl;
    }

    public String getFrontMoJaJpUrl() {
        return frontMoJaJpUrl;
    }

    public String getFrontMoJaKrUrl() {
        return frontMoJaKrUrl;
    }

    public String getFrontMoKoKrUrl() {
        return frontMoKoKrUrl;
    }

    public String getFrontMoTwJpUrl() {
        return frontMoTwJpUrl;
    }

    public String getFrontMoTwKrUrl() {
        return frontMoTwKrUrl;
    }

    public String getFrontMoZhKrUrl() {
        return frontMoZhKrUrl;
    }

    public String getFrontPcEnKrUrl() {
        return frontPcEnKrUrl;
    }

    public String getFrontPcJaKrUrl() {
        return frontPcJaKrUrl;
    }

    public String getFrontPcKoKrUrl() {
        return frontPcKoKrUrl;
    }

    public String getFrontPcTwKrUrl() {
        return frontPcTwKrUrl;
    }

    public String getFrontPcZhKrUrl() {
        return frontPcZhKrUrl;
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

    /**
     * After a round trip through a Parcel this returns null, as do the two list getters, because
     * those fields are not parceled.
     */
    public PopWordWrapper getPopWordList() {
        return popWordList;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    public List<RecentKeyword> getRecentKeywordList() {
        return recentKeywordList;
    }

    public List<RecommendedKeyword> getRecommSrchwList() {
        return recommSrchwList;
    }

    public String getTabOrder() {
        return tabOrder;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setFrontMoEnKrUrl(String frontMoEnKrUrl) {
        this.frontMoEnKrUrl = frontMoEnKrUrl;
    }

    public void setFrontMoJaJpUrl(String frontMoJaJpUrl) {
        this.frontMoJaJpUrl = frontMoJaJpUrl;
    }

    public void setFrontMoJaKrUrl(String frontMoJaKrUrl) {
        this.frontMoJaKrUrl = frontMoJaKrUrl;
    }

    public void setFrontMoKoKrUrl(String frontMoKoKrUrl) {
        this.frontMoKoKrUrl = frontMoKoKrUrl;
    }

    public void setFrontMoTwJpUrl(String frontMoTwJpUrl) {
        this.frontMoTwJpUrl = frontMoTwJpUrl;
    }

    public void setFrontMoTwKrUrl(String frontMoTwKrUrl) {
        this.frontMoTwKrUrl = frontMoTwKrUrl;
    }

    public void setFrontMoZhKrUrl(String frontMoZhKrUrl) {
        this.frontMoZhKrUrl = frontMoZhKrUrl;
    }

    public void setFrontPcEnKrUrl(String frontPcEnKrUrl) {
        this.frontPcEnKrUrl = frontPcEnKrUrl;
    }

    public void setFrontPcJaKrUrl(String frontPcJaKrUrl) {
        this.frontPcJaKrUrl = frontPcJaKrUrl;
    }

    public void setFrontPcKoKrUrl(String frontPcKoKrUrl) {
        this.frontPcKoKrUrl = frontPcKoKrUrl;
    }

    public void setFrontPcTwKrUrl(String frontPcTwKrUrl) {
        this.frontPcTwKrUrl = frontPcTwKrUrl;
    }

    public void setFrontPcZhKrUrl(String frontPcZhKrUrl) {
        this.frontPcZhKrUrl = frontPcZhKrUrl;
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

    public void setPopWordList(PopWordWrapper popWordList) {
        this.popWordList = popWordList;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }

    public void setRecentKeywordList(List<RecentKeyword> recentKeywordList) {
        this.recentKeywordList = recentKeywordList;
    }

    public void setRecommSrchwList(List<RecommendedKeyword> recommSrchwList) {
        this.recommSrchwList = recommSrchwList;
    }

    public void setTabOrder(String tabOrder) {
        this.tabOrder = tabOrder;
    }

    /**
     * flags is ignored; every call writes the same nineteen strings in the order the Parcel
     * constructor reads them, and writeString also accepts null.
     */
    @Override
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
