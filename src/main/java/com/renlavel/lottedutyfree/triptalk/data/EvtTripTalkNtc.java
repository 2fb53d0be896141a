/*
 * Holds two string flags filled by Gson from the recentRegCmntYn and recentRegRecommYn keys, with
 * a getter and setter for each. Values are stored exactly as given, and nothing here checks their
 * content. Both fields are Strings, so an instance can go through Java serialization whole.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvtTripTalkNtc implements Serializable {

    @Expose
    @SerializedName("recentRegCmntYn")
    private String recentRegCmntYn;
    @Expose
    @SerializedName("recentRegRecommYn")
    private String recentRegRecommYn;

    public String getRecentRegCmntYn() {
        return recentRegCmntYn;
    }

    public void setRecentRegCmntYn(String recentRegCmntYn) {
        this.recentRegCmntYn = recentRegCmntYn;
    }

    public String getRecentRegRecommYn() {
        return recentRegRecommYn;
    }

    public void setRecentRegRecommYn(String recentRegRecommYn) {
        this.recentRegRecommYn = recentRegRecommYn;
    }
}
