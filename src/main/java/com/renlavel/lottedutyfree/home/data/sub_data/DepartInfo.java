/*
 * Holds four public strings that Gson reads from their matching keys. There are no accessors, so
 * code reads and writes the fields directly. Being Serializable, the object can go through Java
 * serialization.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DepartInfo implements Serializable {
    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;
    @Expose
    @SerializedName("cntryNm")
    public String cntryNm;
    @Expose
    @SerializedName("dprtArptCd")
    public String dprtArptCd;
    @Expose
    @SerializedName("dprtArptNm")
    public String dprtArptNm;
}
