/*
 * Holds a decoded search response made of URL and setting strings, and lets it be written to and
 * rebuilt from an Android Parcel. Gson fills the annotated fields. writeToParcel and the Parcel
 * constructor move 19 strings in one fixed order and must stay in step, since Parcel reads are
 * positional. recentKeywordList is the one field not carried through a Parcel, so an instance
 * rebuilt by CREATOR has it null.
 */
package com.renlavel.lottedutyfree.search.before.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchList implements Parcelable {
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
    /**
     * This is the only list field and the only field left out of the Parcel. It is null after a
     * round trip through CREATOR, and also null when the JSON lacks the key.
     */
    @Expose
    @SerializedName("recentKeywordList")
    private List<RecentKeywordList> recentKeywordList = null;
    /**
     * In the Parcel, pImgUrl and previewImgUrl come right after baseUrl and before location, not
     * in declaration order.
     */
    @Expose
    @SerializedName("pImgUrl")
    private String pImgUrl;
    @Expose
    @SerializedName("previewImgUrl")
    private String previewImgUrl;
    /**
     * Five frontPc and seven frontMo URL strings follow, each mapped from a JSON key of the same
     * name. All twelve travel through the Parcel in declaration order, right after language.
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
     * Kept as a raw string that nothing here parses. It is the last value in the Parcel.
     */
    @Expose
    @SerializedName("tabOrder")
    private String tabOrder;

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them: baseUrl, pImgUrl,
     * previewImgUrl, location, locationSecure, language, the Pc URLs, the Mo URLs, then tabOrder.
     * Reading one out of place shifts every later field. Being protected, it is reached from
     * outside this package and its subclasses only through CREATOR.
     */
    protected SearchList(Parcel in) {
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
     * Android's Parcel code looks up this static field by the name CREATOR to rebuild a
     * Parcelable, so renaming or removing it breaks unparceling.
     */
    public static final Creator<SearchList> CREATOR = new Creator<SearchList>() {
        @Override
        public SearchList createFromParcel(Parcel in) {
            return new SearchList(in);
        }

        @Override
        public SearchList[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, as Parcelable.Creator
            // expects for typed array reads.
            return new SearchList[size];
        }
    };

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

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    /**
     * Returns the field itself, not a copy: the list Gson decoded or the one last set, otherwise
     * null.
     */
    public List<RecentKeywordList> getRecentKeywordList() {
        return recentKeywordList;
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

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }

    /**
     * Stores the caller's list as is, so later changes to that list show through
     * getRecentKeywordList.
     */
    public void setRecentKeywordList(List<RecentKeywordList> recentKeywordList) {
        this.recentKeywordList = recentKeywordList;
    }

    public void setTabOrder(String tabOrder) {
        this.tabOrder = tabOrder;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors, which matches since only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor. A field added here must be
        // read at the same position there, and Parcel writes null strings so that they read back
        // as null.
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
