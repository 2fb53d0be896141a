/*
 * Gson-mapped record of one departure airport and its country, kept in public fields with no
 * accessors and marked Serializable so it can travel through Java object serialization.
 */
package com.renlavel.lottedutyfree.home.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DepartInfo implements Serializable {
    @SerializedName("dprtArptCd")
    @Expose
    public String dprtArptCd;    //  출발공항 코드
    @SerializedName("dprtArptNm")
    @Expose
    public String dprtArptNm;    //  출발공항 명
    @SerializedName("cntryCd")
    @Expose
    public String cntryCd;       //  국가 코드
    @SerializedName("cntryNm")
    @Expose
    public String cntryNm;       //  국가 명
}
