/*
 * Gson-mapped intrstYn string with an intrstCnt int; a missing intrstCnt key leaves the primitive
 * at 0.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntrstYn {
    @Expose
    @SerializedName("intrstYn")
    public String intrstYn;

    @Expose
    @SerializedName("intrstCnt")
    public int intrstCnt;
}
