/*
 * Holds one record of a comment list as Gson reads it from JSON. Each private field takes the
 * value of the JSON key named in its @SerializedName, and each getter or setter only reads or
 * overwrites that one field. Every field is a String, so Gson stores a JSON number here as its
 * text, and a caller must parse counts or times itself. A key that is missing or null in the JSON
 * leaves its field null, and nothing here checks or converts values.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvtTripTalkBbCmntList {

    @SerializedName("bbcNo")
    @Expose
    private String bbcNo;
    @SerializedName("hashTagCont")
    @Expose
    private String hashTagCont;
    @SerializedName("bbcCont")
    @Expose
    private String bbcCont;
    @SerializedName("bbMbrNo")
    @Expose
    private String bbMbrNo;
    @SerializedName("bbMbrMaskId")
    @Expose
    private String bbMbrMaskId;
    /**
     * Kept as text even though it carries a count, so a JSON value of 3 arrives as "3", and
     * Integer.parseInt throws on a null or non-numeric value.
     */
    @SerializedName("cmntCnt")
    @Expose
    private String cmntCnt;
    @SerializedName("cmntNo")
    @Expose
    private String cmntNo;
    @SerializedName("cmntMbrNo")
    @Expose
    private String cmntMbrNo;
    @SerializedName("cmntMbrMaskId")
    @Expose
    private String cmntMbrMaskId;
    @SerializedName("cmntCont")
    @Expose
    private String cmntCont;
    @SerializedName("cmntRegDtime")
    @Expose
    private String cmntRegDtime;
    @SerializedName("bbRegDtime")
    @Expose
    private String bbRegDtime;


    public String getBbcNo() {
        return bbcNo;
    }

    public void setBbcNo(String bbcNo) {
        this.bbcNo = bbcNo;
    }

    public String getHashTagCont() {
        return hashTagCont;
    }

    public void setHashTagCont(String hashTagCont) {
        this.hashTagCont = hashTagCont;
    }

    public String getBbcCont() {
        return bbcCont;
    }

    public void setBbcCont(String bbcCont) {
        this.bbcCont = bbcCont;
    }

    public String getBbMbrNo() {
        return bbMbrNo;
    }

    public void setBbMbrNo(String bbMbrNo) {
        this.bbMbrNo = bbMbrNo;
    }

    public String getBbMbrMaskId() {
        return bbMbrMaskId;
    }

    public void setBbMbrMaskId(String bbMbrMaskId) {
        this.bbMbrMaskId = bbMbrMaskId;
    }

    public String getCmntCnt() {
        return cmntCnt;
    }

    public void setCmntCnt(String cmntCnt) {
        this.cmntCnt = cmntCnt;
    }

    public String getCmntNo() {
        return cmntNo;
    }

    public void setCmntNo(String cmntNo) {
        this.cmntNo = cmntNo;
    }

    public String getCmntMbrNo() {
        return cmntMbrNo;
    }

    public void setCmntMbrNo(String cmntMbrNo) {
        this.cmntMbrNo = cmntMbrNo;
    }

    public String getCmntMbrMaskId() {
        return cmntMbrMaskId;
    }

    public void setCmntMbrMaskId(String cmntMbrMaskId) {
        this.cmntMbrMaskId = cmntMbrMaskId;
    }

    public String getCmntCont() {
        return cmntCont;
    }

    public void setCmntCont(String cmntCont) {
        this.cmntCont = cmntCont;
    }

    public String getCmntRegDtime() {
        return cmntRegDtime;
    }

    public void setCmntRegDtime(String cmntRegDtime) {
        this.cmntRegDtime = cmntRegDtime;
    }

    public String getBbRegDtime() {
        return bbRegDtime;
    }

    public void setBbRegDtime(String bbRegDtime) {
        this.bbRegDtime = bbRegDtime;
    }

}
