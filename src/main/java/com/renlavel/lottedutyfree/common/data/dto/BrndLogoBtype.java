/*
 * Brand logo data from JSON, kept in private fields behind getters and setters. Only imgFileNm,
 * imgPath, imgSubtTxt and imgSysFileNm are typed String. The other ten fields are Object and hold
 * whatever JSON type Gson produced. getImgUrl joins imgPath and imgSysFileNm, so the setters for
 * those two change its result.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class BrndLogoBtype {
    /**
     * For Object fields, Gson stores a JSON string as String, a number as Double, a boolean as
     * Boolean and an object as a map, so a cast to String can fail.
     */
    @Expose
    @SerializedName("dispYn")
    private Object dispYn;
    @Expose
    @SerializedName("expTrn")
    private Object expTrn;
    @Expose
    @SerializedName("imgFileNm")
    private String imgFileNm;
    @Expose
    @SerializedName("imgFileNmA")
    private Object imgFileNmA;
    @Expose
    @SerializedName("imgPath")
    private String imgPath;
    @Expose
    @SerializedName("imgPathA")
    private Object imgPathA;
    @Expose
    @SerializedName("imgSubtTxt")
    private String imgSubtTxt;
    @Expose
    @SerializedName("imgSysFileNm")
    private String imgSysFileNm;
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
     * Unlike BrndImg, this prepends no base URL; it returns imgPath + imgSysFileNm only when both
     * are non-null and "" otherwise, so "/a/" and "b.png" give "/a/b.png".
     */
    public String getImgUrl() {
        if (imgPath != null && imgSysFileNm != null) {
            return imgPath + imgSysFileNm;
        }

        return "";
    }

    /**
     * Returns the raw Object; compare with "Y".equals(getDispYn()) rather than casting, because
     * the JSON value may not be a string.
     */
    public Object getDispYn() {
        return dispYn;
    }

    public Object getExpTrn() {
        return expTrn;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public Object getImgFileNmA() {
        return imgFileNmA;
    }

    /**
     * This is the first half of the string that getImgUrl builds.
     */
    public String getImgPath() {
        return imgPath;
    }

    public Object getImgPathA() {
        return imgPathA;
    }

    public String getImgSubtTxt() {
        return imgSubtTxt;
    }

    /**
     * This is the second half of the string that getImgUrl builds.
     */
    public String getImgSysFileNm() {
        return imgSysFileNm;
    }

    public Object getImgSysFileNmA() {
        return imgSysFileNmA;
    }

    public Object getImgTpCd() {
        return imgTpCd;
    }

    public Object getImgseq() {
        return imgseq;
    }

    /**
     * linkUrl is Object, so a JSON string arrives as String, but check its type before using it as
     * text.
     */
    public Object getLinkUrl() {
        return linkUrl;
    }

    public Object getMastImgYn() {
        return mastImgYn;
    }

    public Object getPopupYn() {
        return popupYn;
    }

    /**
     * The setters store the value as given without validation; an Object setter accepts any type,
     * so later getters may return something other than a string.
     */
    public void setDispYn(Object dispYn) {
        this.dispYn = dispYn;
    }

    public void setExpTrn(Object expTrn) {
        this.expTrn = expTrn;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setImgFileNmA(Object imgFileNmA) {
        this.imgFileNmA = imgFileNmA;
    }

    /**
     * Changes what getImgUrl returns; setting null makes it return "".
     */
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgPathA(Object imgPathA) {
        this.imgPathA = imgPathA;
    }

    public void setImgSubtTxt(String imgSubtTxt) {
        this.imgSubtTxt = imgSubtTxt;
    }

    /**
     * Also feeds getImgUrl; null here likewise makes it return "".
     */
    public void setImgSysFileNm(String imgSysFileNm) {
        this.imgSysFileNm = imgSysFileNm;
    }

    public void setImgSysFileNmA(Object imgSysFileNmA) {
        this.imgSysFileNmA = imgSysFileNmA;
    }

    public void setImgTpCd(Object imgTpCd) {
        this.imgTpCd = imgTpCd;
    }

    public void setImgseq(Object imgseq) {
        this.imgseq = imgseq;
    }

    public void setLinkUrl(Object linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMastImgYn(Object mastImgYn) {
        this.mastImgYn = mastImgYn;
    }

    public void setPopupYn(Object popupYn) {
        this.popupYn = popupYn;
    }
}
