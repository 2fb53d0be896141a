/*
 * Extends DepartInfo with one more private string read from the dprtPlcSctCd key; no accessor for
 * it exists here.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.renlavel.lottedutyfree.common.data.dto.DepartInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DprtInfoExt extends DepartInfo {
    @SerializedName("dprtPlcSctCd")
    @Expose
    private String dprtPlcSctCd;
}
