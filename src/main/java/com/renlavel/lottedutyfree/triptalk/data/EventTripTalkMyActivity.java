/*
 * Holds three counts read from JSON under recommCnt, cmntCnt and bbCnt. They are Strings, so
 * arithmetic or comparison needs Integer.parseInt first, which throws NumberFormatException on
 * null or non-digit text.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventTripTalkMyActivity {

    @SerializedName("recommCnt")
    @Expose
    private String recommCnt;
    @SerializedName("cmntCnt")
    @Expose
    private String cmntCnt;
    @SerializedName("bbCnt")
    @Expose
    private String bbCnt;

    public String getRecommCnt() {
        return recommCnt;
    }

    public void setRecommCnt(String recommCnt) {
        this.recommCnt = recommCnt;
    }

    public String getCmntCnt() {
        return cmntCnt;
    }

    public void setCmntCnt(String cmntCnt) {
        this.cmntCnt = cmntCnt;
    }

    public String getBbCnt() {
        return bbCnt;
    }

    public void setBbCnt(String bbCnt) {
        this.bbCnt = bbCnt;
    }
}
