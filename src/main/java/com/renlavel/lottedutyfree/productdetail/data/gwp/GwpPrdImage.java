package com.renlavel.lottedutyfree.productdetail.data.gwp;

import q7.a_2;
import q7.c_2;

/**
 * All three image names are returned exactly as received, so any of them may be null. Callers
 * building a path from them must check each one.
 */
public class GwpPrdImage {
    @c_2(value = "imgFileNm")
    @a_2
    private String imgFileNm;
    @c_2(value = "imgFilePathNm")
    @a_2
    private String imgFilePathNm;
    @c_2(value = "imgSysFileNm")
    @a_2
    private String imgSysFileNm;

    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getImgFilePathNm() {
        return imgFilePathNm;
    }

    public String getImgSysFileNm() {
        return imgSysFileNm;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setImgFilePathNm(String imgFilePathNm) {
        this.imgFilePathNm = imgFilePathNm;
    }

    public void setImgSysFileNm(String imgSysFileNm) {
        this.imgSysFileNm = imgSysFileNm;
    }
}
