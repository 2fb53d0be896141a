/*
 * Holds one search-result entry that Gson fills from JSON: six text fields plus an optional nested
 * product object and brand object, each reached through a plain getter and setter that do no
 * checking or conversion. Instances arrive as elements of the search list in EvtTripTalkList's
 * response DTO. The class is marked Serializable.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvtTripTalkBbSearchList implements Serializable
{

    /**
     * Every scalar field is a String, so Gson keeps the JSON value as text; a JSON number such as
     * 123 under one of these keys is read as the string "123" rather than failing the parse.
     */
    @SerializedName("baseDtime")
    @Expose
    private String baseDtime;
    @SerializedName("bbcNo")
    @Expose
    private String bbcNo;
    @SerializedName("hashTag")
    @Expose
    private String hashTag;
    @SerializedName("mbrNo")
    @Expose
    private String mbrNo;
    @SerializedName("trtPlcNm")
    @Expose
    private String trtPlcNm;
    @SerializedName("trtPlcNmDtl")
    @Expose
    private String trtPlcNmDtl;
    /**
     * Both nested objects start as null and stay null when the response omits their key, so code
     * that reads them, for example by calling getImgUrl on the brand object, has to check for null
     * first.
     */
    @SerializedName("evtTripTalkPrdInfo")
    @Expose
    private EvtTripTalkPrdInfo evtTripTalkPrdInfo = null;
    @SerializedName("evtTripTalkBrndInfo")
    @Expose
    private EvtTripTalkBrndInfo evtTripTalkBrndInfo = null;

    public String getBaseDtime() {
        return baseDtime;
    }

    public String getBbcNo() {
        return bbcNo;
    }

    public EvtTripTalkBrndInfo getEvtTripTalkBrndInfo() {
        return evtTripTalkBrndInfo;
    }

    public EvtTripTalkPrdInfo getEvtTripTalkPrdInfo() {
        return evtTripTalkPrdInfo;
    }

    public String getHashTag() {
        return hashTag;
    }

    public String getMbrNo() {
        return mbrNo;
    }

    public String getTrtPlcNm() {
        return trtPlcNm;
    }

    public String getTrtPlcNmDtl() {
        return trtPlcNmDtl;
    }

    public void setBaseDtime(String baseDtime) {
        this.baseDtime = baseDtime;
    }

    public void setBbcNo(String bbcNo) {
        this.bbcNo = bbcNo;
    }

    public void setEvtTripTalkBrndInfo(EvtTripTalkBrndInfo evtTripTalkBrndInfo) {
        this.evtTripTalkBrndInfo = evtTripTalkBrndInfo;
    }

    public void setEvtTripTalkPrdInfo(EvtTripTalkPrdInfo evtTripTalkPrdInfo) {
        this.evtTripTalkPrdInfo = evtTripTalkPrdInfo;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public void setMbrNo(String mbrNo) {
        this.mbrNo = mbrNo;
    }

    public void setTrtPlcNm(String trtPlcNm) {
        this.trtPlcNm = trtPlcNm;
    }

    public void setTrtPlcNmDtl(String trtPlcNmDtl) {
        this.trtPlcNmDtl = trtPlcNmDtl;
    }
}
