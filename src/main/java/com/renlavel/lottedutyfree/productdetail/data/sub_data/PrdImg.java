/*
 * Holds one product image record that Gson maps from JSON, filling each public string field from
 * the JSON key named in its SerializedName annotation; implementing Serializable lets instances
 * travel through standard Java serialization.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 상품 이미지
 */

public class PrdImg implements Serializable {

    /**
     * Every field is marked Expose, so it is still read and written when Gson is set to skip
     * unannotated fields; a key absent from the JSON leaves that field null.
     */
    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    @Expose
    @SerializedName("imgSeq")
    public String imgSeq;

    @Expose
    @SerializedName("mastImgYn")
    public String mastImgYn;

    @Expose
    @SerializedName("prdImgNm")
    public String prdImgNm;

    @Expose
    @SerializedName("prdImgFilePathNm")
    public String prdImgFilePathNm;

    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn;

    @Expose
    @SerializedName("imgExpSctCd")
    public String imgExpSctCd;

    @Expose
    @SerializedName("expTrn")
    public String expTrn;

}
