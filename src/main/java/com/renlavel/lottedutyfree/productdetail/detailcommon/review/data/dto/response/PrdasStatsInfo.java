/*
 * Aggregate review statistics for a product as plain numbers from Gson: an average score, counts
 * grouped by age, gender and score, and a total. The fields are primitives, so a key missing from
 * the response leaves the field at 0 rather than null.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdasStatsInfo {
    @Expose
    @SerializedName("avgScr")
    public float avgScr;
    @Expose
    @SerializedName("ageGrpSts01")
    public int ageGrpSts01;
    @Expose
    @SerializedName("ageGrpSts00")
    public int ageGrpSts00;
    @Expose
    @SerializedName("ageGrpSts02")
    public int ageGrpSts02;
    @Expose
    @SerializedName("ageGrpSts03")
    public int ageGrpSts03;
    @Expose
    @SerializedName("ageGrpSts04")
    public int ageGrpSts04;
    @Expose
    @SerializedName("genSctSts01")
    public int genSctSts01;
    @Expose
    @SerializedName("genSctSts02")
    public int genSctSts02;
    @Expose
    @SerializedName("prdasScrSts01")
    public int prdasScrSts01;
    @Expose
    @SerializedName("prdasScrSts02")
    public int prdasScrSts02;
    @Expose
    @SerializedName("prdasScrSts03")
    public int prdasScrSts03;
    @Expose
    @SerializedName("prdasScrSts04")
    public int prdasScrSts04;
    @Expose
    @SerializedName("prdasScrSts05")
    public int prdasScrSts05;
    @Expose
    @SerializedName("totCnt")
    public int totCnt;
}
