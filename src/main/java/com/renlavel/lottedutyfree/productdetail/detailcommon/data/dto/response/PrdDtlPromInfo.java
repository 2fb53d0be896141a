/*
 * Holds the promotion, discount and purchase-option data for a product detail screen, built by
 * copying fields from either a PrdDetailNative or a PrdDetailInfoAjax source. The Native
 * constructor copies the fuller set, including the numbered guidance blocks, option list, benefit
 * sums, coupon codes and svmnAplyExclInfo; the Ajax constructor copies a subset and leaves the
 * rest null. The getters read two separate discount sources: the "Necktie" getters read
 * prdDtlPromInfoList, and the Pcs/Dscnt getters read prdDtlProm.prdDtlDscntInfo. Most getters
 * return false, "", -1 or an empty list when a link in their path is missing. Neither constructor
 * sets prdDtlPromInfoList.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsUseGdnc;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.common.data.dto.PrdDtlPromInfoList;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt2ListAll;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.QckPayInfo;

public class PrdDtlPromInfo {
    @Expose
    @SerializedName("minBuyQty")
    private int minBuyQty;

    @Expose
    @SerializedName("minQty")
    private int minQty;

    @Expose
    @SerializedName("optBtnSoYn")
    private String optBtnSoYn;

    @Expose
    @SerializedName("pkgBtnSoYn")
    public String pkgBtnSoYn;

    @Expose
    @SerializedName("selBrchNo")
    public String selBrchNo;

    /*
    JSON 매핑 없음. 생성자에서 채운다.
     */
    public String selBrchNm;
    /**
     * Bound to the JSON key "prdDtlPromInfoListList". Neither constructor assigns it, so the
     * Necktie getters fall back to their defaults unless deserialization or a direct write to this
     * public field fills it.
     */
    @Expose
    @SerializedName("prdDtlPromInfoListList")
    public PrdDtlPromInfoList prdDtlPromInfoList;

    @Expose
    @SerializedName("liquidityYn")
    public String liquidityYn;
    @Expose
    @SerializedName("prdDtlProm")
    public PrdDtlProm prdDtlProm;
    @Expose
    @SerializedName("prdInfoUseGdnc6")
    public PrdInfoUseGdnc prdInfoUseGdnc6;
    @Expose
    @SerializedName("prdInfoUseGdnc7")
    public PrdInfoUseGdnc prdInfoUseGdnc7;
    @Expose
    @SerializedName("prdInfoUseGdnc141")
    public PrdInfoUseGdnc prdInfoUseGdnc141;

    /*
    상품 옵션
     */
    @Expose
    @SerializedName("prdChocOpt2ListAll")
    public List<PrdChocOpt2ListAll> prdChocOpt2ListAll;
    @Expose
    @SerializedName("prdInfoUseGdnc274")
    public PrdInfoUseGdnc prdInfoUseGdnc274;
    @Expose
    @SerializedName("prdInfoUseGdnc275")
    public PrdInfoUseGdnc prdInfoUseGdnc275;
    @Expose
    @SerializedName("cpnsComCodeList")
    public List<CmCodeInfo> cpnsComCodeList;
    @Expose
    @SerializedName("maxBenefitSrpPrc")
    public String maxBenefitSrpPrc;
    @Expose
    @SerializedName("maxBenefitGlblPrc")
    public String maxBenefitGlblPrc;
    /*
    혜택 합계
     */
    @Expose
    @SerializedName("maxBenefitOfrSum")
    public String maxBenefitOfrSum;
    @Expose
    @SerializedName("svmnAplyExclInfo")
    public SvmnAplyExclInfo svmnAplyExclInfo;
    @Expose
    @SerializedName("prdInfoUseGdnc336")
    public PrdInfoUseGdnc prdInfoUseGdnc336;
    // 구매 수량 지정시, 단가 변경되는 부분 안내문
    @Expose
    @SerializedName("pcsUseGdnc")
    public PcsUseGdnc pcsUseGdnc;
    @Expose
    @SerializedName("prdInfoUseGdnc270")
    public PrdInfoUseGdnc prdInfoUseGdnc270;
    @Expose
    @SerializedName("qckPayInfo")
    public QckPayInfo qckPayInfo;

    /**
     * Reads selBrchNo and selBrchNm through getters, while the Ajax constructor reads the same
     * values straight from fields. prdInfoUseGdnc6 through 336, the option list, benefit sums and
     * coupon codes are copied only here.
     */
    public PrdDtlPromInfo(PrdDetailNative prdDetail) {
        minBuyQty = prdDetail.getMinBuyQty();
        minQty = prdDetail.getMinQty();

        optBtnSoYn = prdDetail.optBtnSoYn;


        pkgBtnSoYn = prdDetail.pkgBtnSoYn;

        prdDtlProm = prdDetail.prdDtlProm;

        prdInfoUseGdnc6 = prdDetail.prdInfoUseGdnc6;

        prdInfoUseGdnc7 = prdDetail.prdInfoUseGdnc7;

        prdInfoUseGdnc141 = prdDetail.prdInfoUseGdnc141;

        pcsUseGdnc = prdDetail.pcsUseGdnc;

        prdChocOpt2ListAll = prdDetail.prdChocOpt2ListAll;

        selBrchNo = prdDetail.getSelBrchNo();
        selBrchNm = prdDetail.getSelBrchNm();

        maxBenefitSrpPrc = prdDetail.maxBenefitSrpPrc;


        maxBenefitGlblPrc = prdDetail.maxBenefitGlblPrc;


        maxBenefitOfrSum = prdDetail.maxBenefitOfrSum;


        prdInfoUseGdnc270 = prdDetail.prdInfoUseGdnc270;
        liquidityYn = prdDetail.liquidityYn;
        prdInfoUseGdnc274 = prdDetail.prdInfoUseGdnc274;
        qckPayInfo = prdDetail.qckPayInfo;

        cpnsComCodeList = prdDetail.cpnsComCodeList;
        prdInfoUseGdnc275 = prdDetail.prdInfoUseGdnc275;
        svmnAplyExclInfo = prdDetail.svmnAplyExclInfo;
        prdInfoUseGdnc336 = prdDetail.prdInfoUseGdnc336;
    }

    /**
     * Leaves prdInfoUseGdnc6/7/141/270/275/336, prdChocOpt2ListAll, the maxBenefit strings,
     * cpnsComCodeList and svmnAplyExclInfo null. Callers must not use getPrdChocOpt2ListAllNm on
     * such an instance unless prdChocOpt2ListAll has been set afterwards.
     */
    public PrdDtlPromInfo(PrdDetailInfoAjax prdDetail) {
        minBuyQty = prdDetail.getMinBuyQty();
        minQty = prdDetail.getMinQty();

        optBtnSoYn = prdDetail.optBtnSoYn;

        pkgBtnSoYn = prdDetail.pkgBtnSoYn;

        prdDtlProm = prdDetail.prdDtlProm;

        pcsUseGdnc = prdDetail.pcsUseGdnc;

        selBrchNo = prdDetail.selBrchNo;
        selBrchNm = prdDetail.selBrchNm;

        liquidityYn = prdDetail.liquidityYn;
        prdInfoUseGdnc274 = prdDetail.prdInfoUseGdnc274;
        qckPayInfo = prdDetail.qckPayInfo;


    }

    /**
     * Reads the flag only after isPcsNullCheck confirms a non-empty item list. "Y" and "y" both
     * give true.
     */
    public boolean getNecktiePcsAplyYn(){
        if (isPcsNullCheck()) {
            return prdDtlPromInfoList.pcsDscntAplyYn.equalsIgnoreCase("Y");
        }
        return false;
    }

    public String getNecktiePcsMsg(){
        if (isPcsNullCheck()) {
            return prdDtlPromInfoList.pcsDscntMsg;
        }
        return "";
    }

    /**
     * Precondition: getNecktiePrdDscntItemList must be non-empty. With an empty list, get(0)
     * throws IndexOutOfBoundsException.
     */
    public int getNecktieDscntRt() {
        PrdDscntItem item = getNecktiePrdDscntItemList().get(0);
        return item.getDscntRt();
    }

    /**
     * Returns a new empty list when the guard fails. Otherwise it returns the DTO's own list
     * object, so a caller's edits change this DTO.
     */
    public List<PrdDscntItem> getNecktiePrdDscntItemList() {
        List<PrdDscntItem> itemList = new ArrayList<>();
        if (isPcsNullCheck()) {
            itemList = prdDtlPromInfoList.prdDscntItemList;
        }
        return itemList;
    }

    /**
     * Shared guard for the Necktie getters. It is true only when the wrapper exists and its item
     * list holds at least one item.
     */
    private boolean isPcsNullCheck() {
        return null != prdDtlPromInfoList &&
                null != prdDtlPromInfoList.prdDscntItemList &&
                prdDtlPromInfoList.prdDscntItemList.size() > 0;
    }

    /**
     * Has no null check, so prdDtlPromInfoList must be set before this is called.
     */
    public String getQty() {
        return String.valueOf(prdDtlPromInfoList.prdQty);
    }


    /*
    수량 지정 할인
     */
    public boolean getPcsDscntAplyYn() {
        // The isEmpty guard leaves null and "" as false. The case-insensitive compare accepts "Y"
        // or "y".
        if (null != prdDtlProm &&
                null != prdDtlProm.prdDtlDscntInfo &&
                !TextUtils.isEmpty(prdDtlProm.prdDtlDscntInfo.pcsDscntAplyYn)) {
            return "Y".equalsIgnoreCase(prdDtlProm.prdDtlDscntInfo.pcsDscntAplyYn);
        } else {
            return false;
        }
    }

    /*
    수량 지정 할인
     */
    public boolean getPcsDscntYn() {
        // Reads pcsDscntYn, which is a separate flag from the pcsDscntAplyYn checked by
        // getPcsDscntAplyYn.
        if (null != prdDtlProm &&
                null != prdDtlProm.prdDtlDscntInfo &&
                !TextUtils.isEmpty(prdDtlProm.prdDtlDscntInfo.pcsDscntYn)) {
            return "Y".equalsIgnoreCase(prdDtlProm.prdDtlDscntInfo.pcsDscntYn);
        } else {
            return false;
        }
    }


    /*
    수량 지정 할인
     */
    public String getPcsDscntMsg() {
        if (null != prdDtlProm &&
                null != prdDtlProm.prdDtlDscntInfo &&
                !TextUtils.isEmpty(prdDtlProm.prdDtlDscntInfo.pcsDscntMsg)) {
            return prdDtlProm.prdDtlDscntInfo.pcsDscntMsg;
        } else {
            return "";
        }
    }

    /*
    수량 지정 할인
     */
    public int getDscntRt() {
        // Returns -1 when any link is missing or the rate string is empty. Otherwise it returns
        // whatever AppUtils.parseIntSafe yields for the string.
        if (null != prdDtlProm &&
                null != prdDtlProm.prdDtlDscntInfo &&
                !TextUtils.isEmpty(prdDtlProm.prdDtlDscntInfo.dscntRt)) {
            return AppUtils.parseIntSafe(prdDtlProm.prdDtlDscntInfo.dscntRt);
        } else {
            return -1;
        }
    }


    /*
    수량 지정 할인
     */
    public List<PrdDscntItem> getPrdDscntItemList() {
        // Follows the same pattern as getNecktiePrdDscntItemList, but over
        // prdDtlProm.prdDtlDscntInfo. A missing link or an empty list gives a fresh empty list.
        List<PrdDscntItem> prdDscntItems = new ArrayList<>();
        if (null != prdDtlProm &&
                null != prdDtlProm.prdDtlDscntInfo &&
                null != prdDtlProm.prdDtlDscntInfo.prdDscntItemList &&
                prdDtlProm.prdDtlDscntInfo.prdDscntItemList.size() > 0) {
            prdDscntItems = prdDtlProm.prdDtlDscntInfo.prdDscntItemList;
        }

        return prdDscntItems;
    }

    public boolean isEmptyPrdDscntItemList() {
        // getPrdDscntItemList never returns null, so this is true exactly when the discount path
        // is missing or its list is empty.
        return getPrdDscntItemList() == null || getPrdDscntItemList().size() == 0;
    }

    /**
     * Like the other discount getters, a missing prdDtlProm or prdDtlDscntInfo counts as empty.
     */
    public boolean isEmptyMbrGrdCd() {
        return null == prdDtlProm || null == prdDtlProm.prdDtlDscntInfo || TextUtils.isEmpty(prdDtlProm.prdDtlDscntInfo.mbrGrdCd);
    }

    /**
     * True for "Y" in either case. Null, "" and any other value give false.
     */
    public boolean isOptBtnSoYn() {
        return (!TextUtils.isEmpty(optBtnSoYn)) && "Y".equalsIgnoreCase(optBtnSoYn);
    }

    /**
     * Keeps the order of prdChocOpt2ListAll. A null prdChocOpt2ListAll makes the loop throw, so
     * the list must be set, as the Native constructor does.
     */
    public List<String> getPrdChocOpt2ListAllNm() {
        List<String> result = new ArrayList<>();
        for (PrdChocOpt2ListAll item : prdChocOpt2ListAll) {
            result.add(item.prdChocOptNm);
        }
        return result;
    }

    public int getMinBuyQty() {
        return minBuyQty;
    }

    public int getMinQty() {
        return minQty;
    }
}
