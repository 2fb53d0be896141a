package com.renlavel.lottedutyfree.productdetail.unused.data;

import p7.a_2;
import p7.c_2;

/**
 * Three parts of one logo image file. Each getter returns the stored value, or null if it was
 * never set.
 */
public class HeaderLogoImg {
    @c_2("imgFileNm")
    @a_2
    private String imgFileNm;
    @c_2("imgFilePathNm")
    @a_2
    private String imgFilePathNm;
    @c_2("imgSysFileNm")
    @a_2
    private String imgSysFileNm;

    /**
     * Returns the field as stored, with no default for null.
     */
    public String getImgFileNm() {
        return imgFileNm;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public String getImgFilePathNm() {
        return imgFilePathNm;
    }

    public void setImgFilePathNm(String imgFilePathNm) {
        this.imgFilePathNm = imgFilePathNm;
    }

    public String getImgSysFileNm() {
        return imgSysFileNm;
    }

    public void setImgSysFileNm(String imgSysFileNm) {
        this.imgSysFileNm = imgSysFileNm;
    }
}
