/*
 * Search screen configuration, read from JSON by Gson and passed between Android components as a
 * Parcelable. Gson fills every field by reflection, including the recommended, popular and recent
 * keyword data. The Parcel path copies only the nineteen String fields, from baseUrl through
 * tabOrder. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel is read back by position with no field names. An object rebuilt from a Parcel therefore
 * has null keyword lists and null popular-word data.
 */
package com.renlavel.lottedutyfree.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchConfigResult implements Parcelable {
    @Expose
    @SerializedName("baseUrl")
    private String baseUrl;

    @Expose
    @SerializedName("pImgUrl")
    private String pImgUrl;

    @Expose
    @SerializedName("previewImgUrl")
    private String previewImgUrl;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("locationSecure")
    private String locationSecure;

    @Expose
    @SerializedName("language")
    private String language;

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
     * This is the last value in the Parcel sequence. getTabOrder returns it raw, without parsing.
     */
    @Expose
    @SerializedName("tabOrder")
    private String tabOrder;

    /**
     * This list is not written to the Parcel, so it is null on a copy made through CREATOR; only
     * the instance built by Gson carries it.
     */
    @Expose
    @SerializedName("recommSrchwList")
    private List<RecommendKeyword> recommKeywordList;

    /**
     * Also skipped by the Parcel path, so it is null after unparcelling.
     */
    @Expose
    @SerializedName("popWordList")
    private PopWordList popWordList;

    /**
     * Also skipped by the Parcel path, so it is null after unparcelling.
     */
    @Expose
    @SerializedName("recentKeywordList")
    private List<RecentKeyword> recentKeywordList;

    /**
     * Reads the strings in exactly the order writeToParcel writes them. A field added to one
     * method must be added at the same position in the other, or every later field shifts by one.
     * A null written by writeString comes back here as null.
     */
    protected SearchConfigResult(Parcel in) {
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

    public PopWordList getPopWordList() {
        return popWordList;
    }

    public List<RecentKeyword> getRecentKeywordList() {
        return recentKeywordList;
    }


    public List<RecommendKeyword> getRecommKeywordList() {
        return recommKeywordList;
    }

    public String getTabOrder() {
        return tabOrder;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<SearchConfigResult> CREATOR = new Creator<SearchConfigResult>() {
        @Override
        public SearchConfigResult createFromParcel(Parcel in) {
            return new SearchConfigResult(in);
        }

        @Override
        public SearchConfigResult[] newArray(int size) {
            return new SearchConfigResult[size];
        }
    };

    /**
     * Zero declares that the parcelled content holds no file descriptors, which matches the fact
     * that only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nineteen strings in a fixed sequence and ignores flags, since no field is itself
     * Parcelable. The constructor above depends on this exact order, with baseUrl first and
     * tabOrder last.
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
