/*
 * Gson binding for one image content entry inside a display corner content item. Every value,
 * including the display start and end times and the background color, is kept as the raw JSON
 * string; nothing here parses, validates or combines them. Fields are public and also have
 * matching getters and setters, so code may read them either way.
 */
package com.renlavel.lottedutyfree.home.data.close;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispConrContImgInfoList {

    @SerializedName("contsNm")
    @Expose
    public String contsNm;

    /**
     * The path, system file name and file name arrive as three separate strings; no method here
     * joins them into an image location, so any caller that needs one must build it itself.
     */
    @SerializedName("contsImgFilePathNm")
    @Expose
    public String contsImgFilePathNm;

    @SerializedName("contsImgSysFileNm")
    @Expose
    public String contsImgSysFileNm;

    @SerializedName("contsImgFileNm")
    @Expose
    public String contsImgFileNm;

    @SerializedName("expTrn")
    @Expose
    public String expTrn;

    @SerializedName("contsAsstNm")
    @Expose
    public String contsAsstNm;

    /**
     * The screen-open type arrives as a free string with no check against a known set of codes, so
     * unexpected values pass through unchanged.
     */
    @SerializedName("scrnOpenTpCd")
    @Expose
    public String scrnOpenTpCd;

    //전시 시작 일시
    @SerializedName("dispStrtDtime")
    @Expose
    public String dispStrtDtime;

    //전시 종료 일시
    @SerializedName("dispEndDtime")
    @Expose
    public String dispEndDtime;

    //컨텐츠 대상 번호
    @SerializedName("contsTgtNo")
    @Expose
    public String contsTgtNo;

    @SerializedName("contsDesc")
    @Expose
    public String contsDesc;

    //컨텐츠 배경 RGB
    @SerializedName("contsRgbClorCd")
    @Expose
    public String contsRgbClorCd;

    //컨텐츠 링크 url
    @SerializedName("contsLnkUrl")
    @Expose
    public String contsLnkUrl;

    /**
     * Returns the start time text exactly as received, with no date parsing, so any comparison
     * with the end time must parse both first.
     */
    public String getDispStrtDtime() {
        return dispStrtDtime;
    }

    public void setDispStrtDtime(String dispStrtDtime) {
        this.dispStrtDtime = dispStrtDtime;
    }

    public String getContsDesc() {
        return contsDesc;
    }

    public void setContsDesc(String contsDesc) {
        this.contsDesc = contsDesc;
    }

    public String getExpTrn() {
        return expTrn;
    }

    public void setExpTrn(String expTrn) {
        this.expTrn = expTrn;
    }

    public String getDispEndDtime() {
        return dispEndDtime;
    }

    public void setDispEndDtime(String dispEndDtime) {
        this.dispEndDtime = dispEndDtime;
    }

    public String getContsLnkUrl() {
        return contsLnkUrl;
    }

    public void setContsLnkUrl(String contsLnkUrl) {
        this.contsLnkUrl = contsLnkUrl;
    }

    public String getContsImgFilePathNm() {
        return contsImgFilePathNm;
    }

    public void setContsImgFilePathNm(String contsImgFilePathNm) {
        this.contsImgFilePathNm = contsImgFilePathNm;
    }

    /**
     * Returns the background color code string as sent; no conversion to an Android color int
     * happens here, so a malformed value only fails where a caller parses it.
     */
    public String getContsRgbClorCd() {
        return contsRgbClorCd;
    }

    public void setContsRgbClorCd(String contsRgbClorCd) {
        this.contsRgbClorCd = contsRgbClorCd;
    }

    public String getScrnOpenTpCd() {
        return scrnOpenTpCd;
    }

    public void setScrnOpenTpCd(String scrnOpenTpCd) {
        this.scrnOpenTpCd = scrnOpenTpCd;
    }

    public String getContsTgtNo() {
        return contsTgtNo;
    }

    public void setContsTgtNo(String contsTgtNo) {
        this.contsTgtNo = contsTgtNo;
    }

    public String getContsImgFileNm() {
        return contsImgFileNm;
    }

    public void setContsImgFileNm(String contsImgFileNm) {
        this.contsImgFileNm = contsImgFileNm;
    }

    public String getContsAsstNm() {
        return contsAsstNm;
    }

    public void setContsAsstNm(String contsAsstNm) {
        this.contsAsstNm = contsAsstNm;
    }

    public String getContsNm() {
        return contsNm;
    }

    public void setContsNm(String contsNm) {
        this.contsNm = contsNm;
    }

    public String getContsImgSysFileNm() {
        return contsImgSysFileNm;
    }

    public void setContsImgSysFileNm(String contsImgSysFileNm) {
        this.contsImgSysFileNm = contsImgSysFileNm;
    }
}
