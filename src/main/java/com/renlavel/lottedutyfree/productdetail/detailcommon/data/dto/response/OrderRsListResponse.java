/*
 * Gson-mapped response holding three strings, each bound to the JSON key named in its
 * @SerializedName annotation.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.google.gson.annotations.SerializedName;

public class OrderRsListResponse {
    @SerializedName("procRsltCd") public String procRsltCd;
    @SerializedName("failCausCd") public String failCausCd;
    @SerializedName("failCausDesc") public String failCausDesc;
}
