/*
 * Gson binding for one content item in a display corner, carrying shop, template and device
 * identifiers as plain strings and its own list of image entries. The @SerializedName values are
 * the JSON keys, so renaming a field keeps binding intact but changing a key string breaks it.
 */
package com.renlavel.lottedutyfree.home.data.close;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispConrContInfoLst {
    /**
     * The content type code is kept as a string; nothing here branches on it.
     */
    @SerializedName("contsTpCd")
    @Expose
    public String contsTpCd;

    //전시 매장 번호
    @SerializedName("dispShopNo")
    @Expose
    public String dispShopNo;

    //전시 코너 탬플릿 번호
    @SerializedName("dispConrTmplNo")
    @Expose
    public String dispConrTmplNo;

    //전시 탬플릿 번호
    @SerializedName("dispTmplNo")
    @Expose
    public String dispTmplNo;

    //전시 디바이스 코드
    @SerializedName("dvcCd")
    @Expose
    public String dvcCd;

    //탬플릿 대상 번호
    @SerializedName("conrTmplTgtNo")
    @Expose
    public String conrTmplTgtNo;

    /**
     * Defaults to null and stays null when the response omits this key, so readers must check
     * before looping over the images.
     */
    @SerializedName("dispConrContImgInfoList")
    @Expose
    public List<DispConrContImgInfoList> dispConrContImgInfoList = null;

    public String getContsTpCd() {
        return contsTpCd;
    }

    public void setContsTpCd(String contsTpCd) {
        this.contsTpCd = contsTpCd;
    }

    public String getDispShopNo() {
        return dispShopNo;
    }

    public void setDispShopNo(String dispShopNo) {
        this.dispShopNo = dispShopNo;
    }

    public String getConrTmplTgtNo() {
        return conrTmplTgtNo;
    }

    public void setConrTmplTgtNo(String conrTmplTgtNo) {
        this.conrTmplTgtNo = conrTmplTgtNo;
    }

    public List<DispConrContImgInfoList> getDispConrContImgInfoList() {
        return dispConrContImgInfoList;
    }

    public void setDispConrContImgInfoList(List<DispConrContImgInfoList> dispConrContImgInfoList) {
        this.dispConrContImgInfoList = dispConrContImgInfoList;
    }

    public String getDispConrTmplNo() {
        return dispConrTmplNo;
    }

    public void setDispConrTmplNo(String dispConrTmplNo) {
        this.dispConrTmplNo = dispConrTmplNo;
    }

    public String getDispTmplNo() {
        return dispTmplNo;
    }

    public void setDispTmplNo(String dispTmplNo) {
        this.dispTmplNo = dispTmplNo;
    }

    /**
     * Returns the device code unchanged; no filtering by device happens in this class.
     */
    public String getDvcCd() {
        return dvcCd;
    }

    public void setDvcCd(String dvcCd) {
        this.dvcCd = dvcCd;
    }
}
