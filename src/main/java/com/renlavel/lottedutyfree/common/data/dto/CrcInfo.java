/*
 * Serializable pair of the crcCd and crcNm strings read from JSON; being Serializable, it can be
 * passed as an Intent or Bundle extra.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CrcInfo implements Serializable {
    @Expose
    @SerializedName("crcCd")
    public String crcCd;

    @Expose
    @SerializedName("crcNm")
    public String crcNm;

}
