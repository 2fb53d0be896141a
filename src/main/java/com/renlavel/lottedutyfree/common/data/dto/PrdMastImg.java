package com.renlavel.lottedutyfree.common.data.dto;

import p7.a_2;
import p7.c_2;

public class PrdMastImg {

    @a_2
    @c_2("prdOptNo")
    private String prdOptNo;

    @a_2
    @c_2("prdImgFilePathNm")
    private String prdImgFilePathNm;
    @a_2
    @c_2("prdImgNm")
    private String prdImgNm;
    @a_2
    @c_2("adltPrdYn")
    public String adltPrdYn;

    /**
     * These two fields are separate from the path and name pair and are never read by getImgUrl.
     */
    @c_2("imgPath")
    public String imgPath;
    @c_2("imgFileNm")
    public String imgFileNm;

    public PrdMastImg() {
    }

    /**
     * Concatenates the path and the file name with no separator in between. If either part is
     * null, it returns "" rather than a partial URL.
     */
    public String getImgUrl() {
        if (prdImgFilePathNm != null && prdImgNm != null)
            return prdImgFilePathNm + prdImgNm;
        else
            return "";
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
