/*
 * Holds one image record mapped by Gson, with each field bound to the JSON key named in its
 * SerializedName, and builds the image URL from the path and the system file name. Fields typed
 * Object keep whatever JSON value arrives, so callers must cast them; the rest are plain getters
 * and setters that store and return values without checks.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class BrndLogoBtype {

    /**
     * Expose only takes effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; otherwise every field is mapped anyway.
     */
    @Expose
    @SerializedName("dispYn")
    private Object dispYn;
    @Expose
    @SerializedName("expTrn")
    private Object expTrn;
    /**
     * getImgUrl uses imgSysFileNm, not this field.
     */
    @Expose
    @SerializedName("imgFileNm")
    private String imgFileNm;
    /**
     * Like the other fields ending in A, this one plays no part in getImgUrl.
     */
    @Expose
    @SerializedName("imgFileNmA")
    private Object imgFileNmA;
    @Expose
    @SerializedName("imgPath")
    private String imgPath; //			이미지경로
    @Expose
    @SerializedName("imgPathA")
    private Object imgPathA;
    @Expose
    @SerializedName("imgSubtTxt")
    private String imgSubtTxt;
    @Expose
    @SerializedName("imgSysFileNm")
    private String imgSysFileNm; //			이미지 시스템 파일 명
    @Expose
    @SerializedName("imgSysFileNmA")
    private Object imgSysFileNmA;
    @Expose
    @SerializedName("imgTpCd")
    private Object imgTpCd;
    @Expose
    @SerializedName("imgseq")
    private Object imgseq;
    @Expose
    @SerializedName("linkUrl")
    private Object linkUrl;
    @Expose
    @SerializedName("mastImgYn")
    private Object mastImgYn;
    @Expose
    @SerializedName("popupYn")
    private Object popupYn;

    /**
     * Joins the two parts with no separator, so imgPath "/img/" plus imgSysFileNm "a.png" gives
     * "/img/a.png", and a slash must already end imgPath. If either part is null the result is ""
     * rather than a partial URL, while an empty imgPath just yields the bare file name.
     */
    public String getImgUrl() {
        if (imgPath == null || imgSysFileNm == null)
            return "";
        else
            return imgPath + imgSysFileNm;
    }

    /**
     * Returns the raw value Gson stored, which for an Object field is a String, Double, Boolean,
     * list, map or null, depending on the JSON.
     */
    public Object getDispYn() {
        return dispYn;
    }

    public void setDispYn(Object dispYn) {
        this.dispYn = dispYn;
    }

    public Object getExpTrn() {
        return expTrn;
    }

    public void setExpTrn(Object expTrn) {
        this.expTrn = expTrn;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public Object getImgFileNmA() {
        return imgFileNmA;
    }

    public void setImgFileNmA(Object imgFileNmA) {
        this.imgFileNmA = imgFileNmA;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Object getImgPathA() {
        return imgPathA;
    }

    public void setImgPathA(Object imgPathA) {
        this.imgPathA = imgPathA;
    }

    public String getImgSubtTxt() {
        return imgSubtTxt;
    }

    public void setImgSubtTxt(String imgSubtTxt) {
        this.imgSubtTxt = imgSubtTxt;
    }

    public String getImgSysFileNm() {
        return imgSysFileNm;
    }

    public void setImgSysFileNm(String imgSysFileNm) {
        this.imgSysFileNm = imgSysFileNm;
    }

    public Object getImgSysFileNmA() {
        return imgSysFileNmA;
    }

    public void setImgSysFileNmA(Object imgSysFileNmA) {
        this.imgSysFileNmA = imgSysFileNmA;
    }

    public Object getImgTpCd() {
        return imgTpCd;
    }

    public void setImgTpCd(Object imgTpCd) {
        this.imgTpCd = imgTpCd;
    }

    public Object getImgseq() {
        return imgseq;
    }

    public void setImgseq(Object imgseq) {
        this.imgseq = imgseq;
    }

    public Object getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(Object linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Object getMastImgYn() {
        return mastImgYn;
    }

    public void setMastImgYn(Object mastImgYn) {
        this.mastImgYn = mastImgYn;
    }

    public Object getPopupYn() {
        return popupYn;
    }

    public void setPopupYn(Object popupYn) {
        this.popupYn = popupYn;
    }

}
