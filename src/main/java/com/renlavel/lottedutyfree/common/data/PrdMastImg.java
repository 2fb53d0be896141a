/*
 * Gson-mapped product image record with a file path, an image name, an option number and an adult
 * flag. Product's constructors fill only the path and name through the setters, leaving prdOptNo
 * and adltPrdYn null.
 */
package com.renlavel.lottedutyfree.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdMastImg {
    @Expose
    @SerializedName("prdImgFilePathNm")
    private String prdImgFilePathNm;
    @Expose
    @SerializedName("prdOptNo")
    private String prdOptNo;
    @Expose
    @SerializedName("prdImgNm")
    private String prdImgNm;

    /**
     * Public and without accessors, unlike the three private fields above, so it is read and
     * written directly.
     */
    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn;

    public String getPrdImgFilePathNm() {
        return prdImgFilePathNm;
    }

    public void setPrdImgFilePathNm(String prdImgFilePathNm) {
        this.prdImgFilePathNm = prdImgFilePathNm;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }

    public String getPrdImgNm() {
        return prdImgNm;
    }

    public void setPrdImgNm(String prdImgNm) {
        this.prdImgNm = prdImgNm;
    }
}
