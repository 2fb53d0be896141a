package com.renlavel.lottedutyfree.main.personal.data;

import p7.a_2;
import p7.c_2;

/**
 * All three fields start null and the getters return them unchanged, so callers must handle
 * missing values.
 */
public class BnrImg {

    @a_2
    @c_2("imgFileNm")
    private String imgFileNm;
    @a_2
    @c_2("imgPath")
    private String imgPath;
    @a_2
    @c_2("imgSysFileNm")
    private String imgSysFileNm;
    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImgSysFileNm() {
        return imgSysFileNm;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgSysFileNm(String imgSysFileNm) {
        this.imgSysFileNm = imgSysFileNm;
    }
}
