/*
 * Gson-mapped bean for an image record: each of its 14 private fields carries @Expose and a
 * @SerializedName equal to its own name, and is reached only through a plain getter and setter
 * pair. Four fields are typed String and the other ten Object, so callers get back whatever type
 * the JSON parser produced for those keys and must check it before use.
 */
package com.renlavel.lottedutyfree.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrndLogoBtype {

    @SerializedName("imgSubtTxt")
    @Expose
    private String imgSubtTxt;

    /**
     * Typed Object: with a default Gson, a JSON string arrives as String, a number as Double, a
     * boolean as Boolean and a nested object as a map.
     */
    @SerializedName("dispYn")
    @Expose
    private Object dispYn;

    @SerializedName("imgFileNm")
    @Expose
    private String imgFileNm;

    @SerializedName("popupYn")
    @Expose
    private Object popupYn;

    @SerializedName("linkUrl")
    @Expose
    private Object linkUrl;

    @SerializedName("imgSysFileNm")
    @Expose
    private String imgSysFileNm;

    /**
     * A JSON number here becomes a Double under default Gson, so a value of 3 reads back as 3.0
     * and prints that way.
     */
    @SerializedName("imgseq")
    @Expose
    private Object imgseq;

    @SerializedName("mastImgYn")
    @Expose
    private Object mastImgYn;

    @SerializedName("expTrn")
    @Expose
    private Object expTrn;

    @SerializedName("imgTpCd")
    @Expose
    private Object imgTpCd;

    @SerializedName("imgPath")
    @Expose
    private String imgPath;

    @SerializedName("imgFileNmA")
    @Expose
    private Object imgFileNmA;

    @SerializedName("imgSysFileNmA")
    @Expose
    private Object imgSysFileNmA;

    @SerializedName("imgPathA")
    @Expose
    private Object imgPathA;

    public String getImgSubtTxt() {
        return imgSubtTxt;
    }

    public void setImgSubtTxt(String imgSubtTxt) {
        this.imgSubtTxt = imgSubtTxt;
    }

    /**
     * Returns the raw Object; casting it to String throws ClassCastException when the parser
     * stored a Double or Boolean.
     */
    public Object getDispYn() {
        return dispYn;
    }

    public void setDispYn(Object dispYn) {
        this.dispYn = dispYn;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public Object getPopupYn() {
        return popupYn;
    }

    public void setPopupYn(Object popupYn) {
        this.popupYn = popupYn;
    }

    public Object getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(Object linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getImgSysFileNm() {
        return imgSysFileNm;
    }

    public void setImgSysFileNm(String imgSysFileNm) {
        this.imgSysFileNm = imgSysFileNm;
    }

    public Object getImgseq() {
        return imgseq;
    }

    public void setImgseq(Object imgseq) {
        this.imgseq = imgseq;
    }

    public Object getMastImgYn() {
        return mastImgYn;
    }

    public void setMastImgYn(Object mastImgYn) {
        this.mastImgYn = mastImgYn;
    }

    public Object getExpTrn() {
        return expTrn;
    }

    public void setExpTrn(Object expTrn) {
        this.expTrn = expTrn;
    }

    public Object getImgTpCd() {
        return imgTpCd;
    }

    public void setImgTpCd(Object imgTpCd) {
        this.imgTpCd = imgTpCd;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Object getImgFileNmA() {
        return imgFileNmA;
    }

    public void setImgFileNmA(Object imgFileNmA) {
        this.imgFileNmA = imgFileNmA;
    }

    public Object getImgSysFileNmA() {
        return imgSysFileNmA;
    }

    public void setImgSysFileNmA(Object imgSysFileNmA) {
        this.imgSysFileNmA = imgSysFileNmA;
    }

    public Object getImgPathA() {
        return imgPathA;
    }

    public void setImgPathA(Object imgPathA) {
        this.imgPathA = imgPathA;
    }

}
