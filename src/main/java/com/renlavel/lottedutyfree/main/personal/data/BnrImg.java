/*
 * Gson-mapped record with three string fields, imgFileNm, imgPath and imgSysFileNm, each bound to
 * the JSON key of the same name and reached through plain getters and setters.
 */
package com.renlavel.lottedutyfree.main.personal.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BnrImg {

    /**
     * Expose only matters for a Gson built with excludeFieldsWithoutExposeAnnotation; all three
     * fields carry it, so none are dropped.
     */
    @Expose
    @SerializedName("imgFileNm")
    private String imgFileNm;
    @Expose
    @SerializedName("imgPath")
    private String imgPath;
    @Expose
    @SerializedName("imgSysFileNm")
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
