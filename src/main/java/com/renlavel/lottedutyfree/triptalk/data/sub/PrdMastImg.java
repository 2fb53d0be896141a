/*
 * Holds four product image values mapped by Gson from JSON keys that match the field names, and is
 * Serializable so it can be passed whole; the getters and setters only read and write the fields.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrdMastImg implements Serializable{

    /**
     * None of the values is parsed or checked here; a key missing from the JSON leaves its field
     * null, and that null is what the getter returns.
     */
    @Expose
    @SerializedName("adltPrdYn")
    private String adltPrdYn;
    @Expose
    @SerializedName("prdImgFilePathNm")
    private String prdImgFilePathNm;
    @Expose
    @SerializedName("prdImgNm")
    private String prdImgNm;
    @Expose
    @SerializedName("prdOptNo")
    private String prdOptNo;

    public String getAdltPrdYn() {
        return adltPrdYn;
    }

    public String getPrdImgFilePathNm() {
        return prdImgFilePathNm;
    }

    public String getPrdImgNm() {
        return prdImgNm;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public void setAdltPrdYn(String adltPrdYn) {
        this.adltPrdYn = adltPrdYn;
    }

    public void setPrdImgFilePathNm(String prdImgFilePathNm) {
        this.prdImgFilePathNm = prdImgFilePathNm;
    }

    public void setPrdImgNm(String prdImgNm) {
        this.prdImgNm = prdImgNm;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }
}
