/*
 * Holds one Gson-parsed option item, mostly as raw String fields, with helpers that read some of
 * them safely: getters that turn null into "", flag checks against "Y" and "0", and a setter that
 * copies branch details onto the item. Fields without @Expose, such as the branch and
 * offline-stock values, are skipped by a Gson built to require that annotation; setBrchInfoItem
 * fills the branch ones.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.productdetail.offline.data.dto.PrdBrchInfoItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdChocOptItem {

    @Expose
    @SerializedName("addInptVal")
    public String addInptVal;

    @Expose
    @SerializedName("clrcpImgFilePathNm")
    public String clrcpImgFilePathNm;

    @Expose
    @SerializedName("clrcpImgNm")
    public String clrcpImgNm;

    @Expose
    @SerializedName("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;

    public String erpBrchNm;

    public String erpBrchNo;

    @Expose
    @SerializedName("erpPrdNo")
    public String erpPrdNo;

    @Expose
    @SerializedName("minBuyQty")
    public String minBuyQty;

    @Expose
    @SerializedName("nondlvStdMaxOrdQty")
    public String nondlvStdMaxOrdQty;

    @Expose
    @SerializedName("oflExclsvPrdYn")
    public String oflExclsvPrdYn;

    public String oflStockQty;

    @Expose
    @SerializedName("ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;

    @Expose
    @SerializedName("ospcStockGrpNo")
    public String ospcStockGrpNo;

    @Expose
    @SerializedName("prdChocOptNm")
    public String prdChocOptNm;

    @Expose
    @SerializedName("prdImgFilePathNm")
    public String prdImgFilePathNm;

    @Expose
    @SerializedName("prdImgNm")
    public String prdImgNm;

    @Expose
    @SerializedName("prdImgUseYn")
    public String prdImgUseYn;

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdOptGrpCd")
    public String prdOptGrpCd; // 옵션그룹코드

    @Expose
    @SerializedName("prdOptItemCd")
    public String prdOptItemCd; // 옵션아이템코드

    @Expose
    @SerializedName("prdOptModfcUseYn")
    public String prdOptModfcUseYn; // 상품옵션변경여부

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo; // 상품옵션번호

    @Expose
    @SerializedName("prdOptVal")
    public String prdOptVal; // 상품옵션데이터

    public String selectedPackage1PrdChocOptNm; //선택된옵션명

    @Expose
    @SerializedName("soYn")
    public String soYn;

    @Expose
    @SerializedName("stockQty")
    public String stockQty;

    /**
     * Defaults to false for every item until setIsAllOption is called.
     */
    private boolean isAllOption = false;

    /**
     * TextUtils.isEmpty treats null and zero length alike, so both become ""; getOspcStockGrpNo
     * does the same check by hand.
     */
    public String getErpPrdNo() {
        return TextUtils.isEmpty(erpPrdNo) ? "" : erpPrdNo;
    }

    public String getOspcStockGrpNo() {
        if (ospcStockGrpNo != null && ospcStockGrpNo.length() > 0)
            return ospcStockGrpNo;
        else
            return "";
    }

    /**
     * Null, or any value other than Y in either case, gives false.
     */
    public boolean isOfflineExclsvPrdYn() {
        return "Y".equalsIgnoreCase(oflExclsvPrdYn);
    }

    /**
     * Only the exact string "0" counts as sold out, so null, "00" or " 0" give false.
     */
    public boolean isSoldOutBrch(){
        return "0".equals(oflStockQty);
    }

    /**
     * A null brchInfoItem leaves the item untouched, including prdOptNo; otherwise prdNo, prdOptNo
     * and both branch fields are overwritten with whatever the arguments and getters give, null
     * included.
     */
    public void setBrchInfoItem(PrdBrchInfoItem brchInfoItem, String prdOptNo) {
        if (brchInfoItem != null) {
            this.prdNo = brchInfoItem.getPrdNo();
            this.prdOptNo = prdOptNo;
            this.erpBrchNm = brchInfoItem.getErpBrchNm();
            this.erpBrchNo = brchInfoItem.getErpBrchNo();
        }
    }

    /**
     * Returns "" for null so callers can use it without checks, while PrdChocOpt reads the raw
     * field and checks for null itself.
     */
    @NonNull
    public String getPrdOptNo() {
        return null != prdOptNo ? prdOptNo : "";
    }

    public boolean isAllOption() {
        return isAllOption;
    }

    public void setIsAllOption(boolean isAllOption) {
        this.isAllOption = isAllOption;
    }

    public void setSelectedPackage1PrdChocOptNm(String selectedPackage1PrdChocOptNm) {
        this.selectedPackage1PrdChocOptNm = selectedPackage1PrdChocOptNm;
    }
}
