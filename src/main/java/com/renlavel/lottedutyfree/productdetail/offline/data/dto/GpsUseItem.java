/*
 * Gson-mapped holder for four string values; each starts as an empty string, so a key missing from
 * the JSON leaves "" in place rather than null.
 */
package com.renlavel.lottedutyfree.productdetail.offline.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GpsUseItem {
    @Expose
    @SerializedName("resultGpsUseDtlCd")
    public String resultGpsUseDtlCd = "";
    @Expose
    @SerializedName("resultBrchCd")
    public String resultBrchCd = "";
    @Expose
    @SerializedName("avaTimeYn")
    public String avaTimeYn = "";
    @Expose
    @SerializedName("avaTime")
    public String avaTime = "";
}
