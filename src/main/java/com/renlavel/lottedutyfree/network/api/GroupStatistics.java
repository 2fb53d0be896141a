/*
 * Gson model for a statistics object. Each field is read from the JSON key in its SerializedName.
 * Expose keeps the field in serialization and deserialization when Gson is configured to honour
 * that annotation. Besides totalCount and the float averageScore, it holds five prdasScreenStatus
 * ints, two genderSectorStatus ints and five ageGroupStatus ints numbered from 00.
 */
package com.renlavel.lottedutyfree.network.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupStatistics {
    @SerializedName("totCnt")
    @Expose
    public int totalCount;
    @SerializedName("avgScr")
    @Expose
    public float averageScore;
    @SerializedName("prdasScrSts01")
    @Expose
    public int prdasScreenStatus01;
    @SerializedName("prdasScrSts02")
    @Expose
    public int prdasScreenStatus02;
    @SerializedName("prdasScrSts03")
    @Expose
    public int prdasScreenStatus03;
    @SerializedName("prdasScrSts04")
    @Expose
    public int prdasScreenStatus04;
    @SerializedName("prdasScrSts05")
    @Expose
    public int prdasScreenStatus05;
    @SerializedName("genSctSts01")
    @Expose
    public int genderSectorStatus01;
    @SerializedName("genSctSts02")
    @Expose
    public int genderSectorStatus02;
    @SerializedName("ageGrpSts00")
    @Expose
    public int ageGroupStatus00;
    @SerializedName("ageGrpSts01")
    @Expose
    public int ageGroupStatus01;
    @SerializedName("ageGrpSts02")
    @Expose
    public int ageGroupStatus02;
    @SerializedName("ageGrpSts03")
    @Expose
    public int ageGroupStatus03;
    @SerializedName("ageGrpSts04")
    @Expose
    public int ageGroupStatus04;


}
