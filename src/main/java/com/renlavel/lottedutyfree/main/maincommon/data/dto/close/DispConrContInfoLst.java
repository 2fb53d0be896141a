/*
 * Middle level of the display tree Gson builds for the app-close response. Each DispConrInfoList
 * holds a list of these, and each of these holds its DispConrContImgInfoList images alongside
 * template, shop, device and content-type codes. All values are strings copied as received,
 * exposed through public fields with matching getters and setters.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.close;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 전시 컨텐츠 정보
 */
public class DispConrContInfoLst {

    @Expose
    @SerializedName("conrTmplTgtNo")
    public String conrTmplTgtNo;
    @Expose
    @SerializedName("contsTpCd")
    public String contsTpCd;
    @Expose
    @SerializedName("dispConrTmplNo")
    public String dispConrTmplNo;
    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;
    @Expose
    @SerializedName("dispTmplNo")
    public String dispTmplNo;
    @Expose
    @SerializedName("dvcCd")
    public String dvcCd;
    /**
     * This list is null, not empty, when the JSON omits the key, because the initializer sets null
     * and Gson writes only the keys it finds.
     */
    @Expose
    @SerializedName("dispConrContImgInfoList")
    public List<DispConrContImgInfoList> dispConrContImgInfoList = null;

    public String getConrTmplTgtNo() {
        return conrTmplTgtNo;
    }

    public String getContsTpCd() {
        return contsTpCd;
    }

    public List<DispConrContImgInfoList> getDispConrContImgInfoList() {
        return dispConrContImgInfoList;
    }

    public String getDispConrTmplNo() {
        return dispConrTmplNo;
    }

    public String getDispShopNo() {
        return dispShopNo;
    }

    public String getDispTmplNo() {
        return dispTmplNo;
    }

    public String getDvcCd() {
        return dvcCd;
    }

    public void setConrTmplTgtNo(String conrTmplTgtNo) {
        this.conrTmplTgtNo = conrTmplTgtNo;
    }

    public void setContsTpCd(String contsTpCd) {
        this.contsTpCd = contsTpCd;
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through the getter.
     */
    public void setDispConrContImgInfoList(List<DispConrContImgInfoList> dispConrContImgInfoList) {
        this.dispConrContImgInfoList = dispConrContImgInfoList;
    }

    public void setDispConrTmplNo(String dispConrTmplNo) {
        this.dispConrTmplNo = dispConrTmplNo;
    }

    public void setDispShopNo(String dispShopNo) {
        this.dispShopNo = dispShopNo;
    }

    public void setDispTmplNo(String dispTmplNo) {
        this.dispTmplNo = dispTmplNo;
    }

    public void setDvcCd(String dvcCd) {
        this.dvcCd = dvcCd;
    }
}
