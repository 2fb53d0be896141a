package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import json.ExposedField;
import json.JsonFieldName;

/**
 * One selectable option. The quantity fields arrive as strings and need parsing before any
 * arithmetic.
 */
@SuppressWarnings({"PMD.AvoidFieldNameMatchingTypeName", "PMD.NonStaticInitializer", "PMD.DataClass", "PMD.TooManyMethods"})
public class PrdChocOptItem {
    @ExposedField
    @JsonFieldName("clrcpImgFilePathNm")
    public String clrcpImgFilePathNm;

    @ExposedField
    @JsonFieldName("clrcpImgNm")
    public String clrcpImgNm;

    @ExposedField
    @JsonFieldName("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;

    /**
     * 상품번호
     */
    @ExposedField
    @JsonFieldName("erpPrdNo")
    public String erpPrdNo;

    @ExposedField
    @JsonFieldName("minBuyQty")
    public String minBuyQty;

    @ExposedField
    @JsonFieldName("nondlvStdMaxOrdQty")
    public String nondlvStdMaxOrdQty;

    @ExposedField
    @JsonFieldName("oflExclsvPrdYn")
    public String oflExclsvPrdYn;

    @ExposedField
    @JsonFieldName("ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;

    @ExposedField
    @JsonFieldName("ospcStockGrpNo")
    public String ospcStockGrpNo;

    @ExposedField
    @JsonFieldName("prdChocOptNm")
    public String prdChocOptNm;

    @ExposedField
    @JsonFieldName("prdImgFilePathNm")
    public String prdImgFilePathNm;

    @ExposedField
    @JsonFieldName("prdImgNm")
    public String prdImgNm;

    @ExposedField
    @JsonFieldName("prdImgUseYn")
    public String prdImgUseYn;

    @ExposedField
    @JsonFieldName("prdNo")
    public String prdNo;

    @ExposedField
    @JsonFieldName("prdOptGrpCd")
    public String prdOptGrpCd;

    @ExposedField
    @JsonFieldName("prdOptItemCd")
    public String prdOptItemCd;

    @ExposedField
    @JsonFieldName("prdOptModfcUseYn")
    public String prdOptModfcUseYn;

    @ExposedField
    @JsonFieldName("prdOptNo")
    public String prdOptNo;

    @ExposedField
    @JsonFieldName("prdOptVal")
    public String prdOptVal;

    @ExposedField
    @JsonFieldName("soYn")
    public String soYn;

    @ExposedField
    @JsonFieldName("stockQty")
    public String stockQty;


    @ExposedField
    @JsonFieldName("addInptVal")
    public String addInptVal;


    // Has no JSON mapping and is set only through its setter.
    public String selectedPackage1PrdChocOptNm;

    // Null and empty both give "", so the result is never null.
    public String getErpPrdNo() {
        return TextUtils.isEmpty(erpPrdNo) ? "" : erpPrdNo;
    }



    public String getOspcStockGrpNo() {
        // Returns "" for null or empty, and the stored value otherwise.
        return ospcStockGrpNo != null && ospcStockGrpNo.length() > 0 ? ospcStockGrpNo : "";

    }


    // 오프라인 전용 상품 여부 : Y, N
    public boolean isOfflineExclsvPrdYn() {
        // Only "Y" in any case is true. Null, "N" and any other value give false.
        return "Y".equalsIgnoreCase(oflExclsvPrdYn);
    }



    // 선택지점 품절 여부
    public boolean isSoldOutBrch() {
        // Sold out only when the stock string is exactly "0". Null, empty and "00" count as not
        // sold out.
        return "0".equals(oflStockQty);
    }

    // The branch fields below have no JSON mapping and stay null until code sets them, for example
    // through setBrchInfoItem.
    public String oflStockQty;

    public String erpBrchNm;
    public String erpBrchNo;

    // A null branch item changes nothing, not even prdOptNo. Otherwise prdNo is overwritten with
    // the branch item's number.
    public void setBrchInfoItem(PrdBrchInfoItem prdBrchInfoItem, String prdOptNo) {
        if (prdBrchInfoItem != null) {
            this.prdNo = prdBrchInfoItem.getPrdNo();
            this.prdOptNo = prdOptNo;
            this.erpBrchNm = prdBrchInfoItem.getErpBrchNm();
            this.erpBrchNo = prdBrchInfoItem.getErpBrchNo();
        }
    }

    @NonNull
    public String getPrdOptNo() {
        // Maps null to "" so that the @NonNull contract holds.
        return prdOptNo == null ? "" : prdOptNo;
    }




    // Has no JSON mapping and defaults to false.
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
