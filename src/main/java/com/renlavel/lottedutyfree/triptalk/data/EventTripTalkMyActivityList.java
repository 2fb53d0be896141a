/*
 * Holds one entry of a member's activity list as read from JSON: post and comment numbers, a base
 * time, a display flag, a file list and the post attributes declared further down. Gson fills
 * every field by its serialized name through reflection, so parsing needs no setters. dispYn and
 * the five later fields have only getters and keep whatever the JSON gave.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventTripTalkMyActivityList {

    /**
     * Explicitly null at start, and Gson leaves it null when the key is missing, so check for null
     * before looping; an empty JSON array gives an empty list instead.
     */
    @SerializedName("evtTripTalkAppxFileList")
    @Expose
    private List<EvtTripTalkAppxFileList> evtTripTalkAppxFileList = null;
  @SerializedName("bbcNo")
    @Expose
    private String bbcNo;
  @SerializedName("baseDtime")
    @Expose
    private String baseDtime;
  @SerializedName("cmntNo")
    @Expose
    private String cmntNo;
  @SerializedName("dispYn")
    @Expose
    private String dispYn;

    public String getBbcNo() {
        return bbcNo;
    }

    public void setBbcNo(String bbcNo) {
        this.bbcNo = bbcNo;
    }

    public List<EvtTripTalkAppxFileList> getEvtTripTalkAppxFileList() {
        return evtTripTalkAppxFileList;
    }

    public void setEvtTripTalkAppxFileList(List<EvtTripTalkAppxFileList> evtTripTalkAppxFileList) {
        this.evtTripTalkAppxFileList = evtTripTalkAppxFileList;
    }

    public void setBaseDtime(String baseDtime) {
        this.baseDtime = baseDtime;
    }

    public String getBaseDtime() {
        return baseDtime;
    }
    public void setCmntNo(String cmntNo){
        this.cmntNo = cmntNo;
    }

    public String getCmntNo()
    {
        return  cmntNo;
    }

    public String getDispYn() {
        return dispYn;
    }

    // Approval state, brand post flag, influencer name and product flag of the post, as the
    // server sends them with the activity list.
    @SerializedName("bbcApprStatCd")
    @Expose
    private String bbcApprStatCd;
    @SerializedName("bbcApprStatNm")
    @Expose
    private String bbcApprStatNm;
    @SerializedName("brndYn")
    @Expose
    private String brndYn;
    @SerializedName("mastInflnrNm")
    @Expose
    private String mastInflnrNm;
    @SerializedName("prdRegYn")
    @Expose
    private String prdRegYn;

    public String getBbcApprStatCd() {
        return bbcApprStatCd;
    }

    public String getBbcApprStatNm() {
        return bbcApprStatNm;
    }

    public String getBrndYn() {
        return brndYn;
    }

    public String getMastInflnrNm() {
        return mastInflnrNm;
    }

    public String getPrdRegYn() {
        return prdRegYn;
    }
}
