/*
 * Pairs the strings read from the crcCd and crcNm keys in public fields. Being Serializable, an
 * instance can go through Java object serialization.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CrcInfo implements Serializable {
    @Expose
    @SerializedName("crcCd")
    public String crcCd;
    @Expose
    @SerializedName("crcNm")
    public String crcNm;
}
