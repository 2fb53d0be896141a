/*
 * Describes one selectable option, mapped from JSON by Gson, with quantities and most flags kept
 * as strings. It also has state set by code: a branch name and number, a branch stock quantity, an
 * all-option flag and a selected name. setBrchInfoItem copies product and branch details from a
 * PrdBrchInfoItem, and isSoldOutBrch reads oflStockQty. Getters for erpPrdNo, ospcStockGrpNo and
 * prdOptNo return "" instead of null.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.productdetail.offline.data.dto.PrdBrchInfoItem;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"PMD.AvoidFieldNameMatchingTypeName", "PMD.NonStaticInitializer", "PMD.DataClass", "PMD.TooManyMethods"})
public class PrdChocOptItem {
    @Expose
    @SerializedName("clrcpImgFilePathNm")
    public String clrcpImgFilePathNm;

    @Expose
    @SerializedName("clrcpImgNm")
    public String clrcpImgNm;

    // Quantity fields are Strings, so callers must parse them and handle null or non-numeric text.
    @Expose
    @SerializedName("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;

    /**
     * 상품번호
     */
    @Expose
    @SerializedName("erpPrdNo")
    public String erpPrdNo;

    @Expose
    @SerializedName("minBuyQty")
    public String minBuyQty;

    @Expose
    @SerializedName("nondlvStdMaxOrdQty")
    public String nondlvStdMaxOrdQty;

    // Compared to "Y" ignoring case. Any other value, null included, reads as false.
    @Expose
    @SerializedName("oflExclsvPrdYn")
    public String oflExclsvPrdYn;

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
    public String prdOptGrpCd;

    @Expose
    @SerializedName("prdOptItemCd")
    public String prdOptItemCd;

    @Expose
    @SerializedName("prdOptModfcUseYn")
    public String prdOptModfcUseYn;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    @Expose
    @SerializedName("prdOptVal")
    public String prdOptVal;

    @Expose
    @SerializedName("soYn")
    public String soYn;

    @Expose
    @SerializedName("stockQty")
    public String stockQty;


    @Expose
    @SerializedName("addInptVal")
    public String addInptVal;


    // Not mapped from JSON; filled through setSelectedPackage1PrdChocOptNm.
    public String selectedPackage1PrdChocOptNm;

    // TextUtils.isEmpty treats null and "" alike, so both come back as "".
    public String getErpPrdNo() {
        return TextUtils.isEmpty(erpPrdNo) ? "" : erpPrdNo;
    }



    // Same rule as getErpPrdNo, written out by hand. Non-empty text, even spaces, is returned as
    // is.
    public String getOspcStockGrpNo() {
        return ospcStockGrpNo != null && ospcStockGrpNo.length() > 0 ? ospcStockGrpNo : "";

    }


    // 오프라인 전용 상품 여부 : Y, N
    public boolean isOfflineExclsvPrdYn() {
        return "Y".equalsIgnoreCase(oflExclsvPrdYn);
    }



    // 선택지점 품절 여부
    public boolean isSoldOutBrch() {
        // True only for exactly "0", so null, "00" or " 0" read as not sold out. Calling equals on
        // the literal keeps a null field from throwing.
        return "0".equals(oflStockQty);
    }

    // These branch fields carry no Gson annotations. setBrchInfoItem fills erpBrchNm and erpBrchNo
    // but leaves oflStockQty unchanged.
    public String oflStockQty;

    public String erpBrchNm;
    public String erpBrchNo;

    // A null item changes nothing, prdOptNo included. Otherwise prdNo comes from the branch item
    // while prdOptNo comes from the argument, so the two may describe different sources.
    public void setBrchInfoItem(PrdBrchInfoItem prdBrchInfoItem, String prdOptNo) {
        if (prdBrchInfoItem != null) {
            this.prdNo = prdBrchInfoItem.getPrdNo();
            this.prdOptNo = prdOptNo;
            this.erpBrchNm = prdBrchInfoItem.getErpBrchNm();
            this.erpBrchNo = prdBrchInfoItem.getErpBrchNo();
        }
    }

    // The null-to-"" step is what lets the @NonNull promise hold.
    @NonNull
    public String getPrdOptNo() {
        return prdOptNo == null ? "" : prdOptNo;
    }




    // Private and unannotated, it starts false and is changed through setIsAllOption.
    private boolean isAllOption = false;
    public boolean isAllOption() {
        return isAllOption;
    }

    public void setIsAllOption(boolean isAllOption) {
        this.isAllOption = isAllOption;
    }

    public void setSelectedPackage1PrdChocOptNm(String selectedPackage1PrdChocOptNm) {
        this.selectedPackage1PrdChocOptNm  = selectedPackage1PrdChocOptNm;
    }
}
