/*
 * Carries change flags and counts for one post, annotated for Gson and Serializable so it can be
 * passed whole. Each boolean starts false, each count or position starts at -1, and bbcNo starts
 * empty.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripTalkChangeData implements Serializable {

    @Expose
    @SerializedName("isReload")
    public boolean isReload = false;
    @Expose
    @SerializedName("isDeleteList")
    public boolean isDeleteList = false;
    @Expose
    @SerializedName("isRecommCntChnage")
    public boolean isRecommCntChnage = false;
    /**
     * Starts at -1, which no count reaches, so an unset value stays distinct from a count of zero.
     */
    @Expose
    @SerializedName("intRecommCnt")
    public int intRecommCnt = -1;
    @Expose
    @SerializedName("isCmntCntChange")
    public boolean isCmntCntChange = false;
    @Expose
    @SerializedName("intCmntCnt")
    public int intCmntCnt = -1;
    @Expose
    @SerializedName("selectPos")
    public int selectPos = -1;
    @Expose
    @SerializedName("bbcNo")
    public String bbcNo = "";
}
