/*
 * Serializable holder for four strings read from JSON keys of the same names; being Serializable,
 * it can be passed as an Intent or Bundle extra, and every field stays null when its key is
 * absent.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class DepartInfo implements Serializable {
    @Expose
    @SerializedName("dprtArptCd")
    public String dprtArptCd;

    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;

    @Expose
    @SerializedName("dprtArptNm")
    public String dprtArptNm;

    @Expose
    @SerializedName("cntryNm")
    public String cntryNm;
}
