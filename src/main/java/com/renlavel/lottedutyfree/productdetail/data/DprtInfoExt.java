/*
 * Adds one extra JSON string, dprtPlcSctCd, to the fields inherited from DepartInfo.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.home.data.sub_data.DepartInfo;

public class DprtInfoExt extends DepartInfo {

    /**
     * It is private and has no getter or setter, so only Gson reflection reaches it.
     */
    @SerializedName("dprtPlcSctCd")
    @Expose
    private String dprtPlcSctCd;

}
