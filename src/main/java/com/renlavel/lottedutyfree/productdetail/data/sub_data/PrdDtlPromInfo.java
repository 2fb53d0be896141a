/*
 * Holds promotion, purchase-quantity, overseas-delivery and guidance data for a product detail
 * screen, filled either by Gson from JSON or by copying fields from PrdDetailNative or
 * PrdDetailInfoAjax. The two constructors copy different subsets, so which constructor built the
 * object decides which fields stay at their defaults. Discount accessors read two separate
 * sources: the Necktie methods use prdDtlPromInfoList, which neither constructor sets, and the
 * others use prdDtlProm.prdDtlDscntInfo. Most accessors check each link of the chain for null and
 * fall back to false, an empty string, -1 or an empty list instead of throwing.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.SvmnAplyExclInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PdgoDlvCntry;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.PrdDtlPromInfoList;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdDtlPromInfo {

    @Expose
    @SerializedName("optBtnSoYn")
    private String optBtnSoYn;
    @Expose
    @SerializedName("pkgBtnSoYn")
    public String pkgBtnSoYn;


    @Expose
    @SerializedName("minBuyQty")
    private int minBuyQty;
    @Expose
    @SerializedName("minQty")
    private int minQty;
    @Expose
    @SerializedName("pcsUseGdnc")
    public PcsUseGdnc pcsUseGdnc;
    @Expose
    @SerializedName("prdDtlProm")
    public PrdDtlProm prdDtlProm;
    @Expose
    @SerializedName("pdgoYn")
    public String pdgoYn;
    /**
     * Starts as an empty list, is replaced by the source's list in the PrdDetailNative constructor
     * and keeps this empty list in the PrdDetailInfoAjax one.
     */
    @Expose
    @SerializedName("pdgoDlvCntryList")
    public ArrayList<PdgoDlvCntry> pdgoDlvCntryList = new ArrayList<>();

    @Expose
    @SerializedName("prdChocOpt2ListAll")
    public List<PrdChocOpt2ListAll> prdChocOpt2ListAll;

    @Expose
    @SerializedName("selBrchNo")
    public String selBrchNo;
    /**
     * Carries no Gson annotations; both constructors fill it from their source.
     */
    public String selBrchNm;
    @Expose
    @SerializedName("prdInfoUseGdnc270")
    public PrdInfoUseGdnc prdInfoUseGdnc270;

    @Expose
    @SerializedName("liquidityYn")
    public String liquidityYn;
    @Expose
    @SerializedName("prdInfoUseGdnc274")
    public PrdInfoUseGdnc prdInfoUseGdnc274;
    /**
     * The JSON key is prdDtlPromInfoListList while the field name differs, so renaming either side
     * breaks the mapping.
     */
    @Expose
    @SerializedName("prdDtlPromInfoListList")
    public PrdDtlPromInfoList prdDtlPromInfoList;

    @Expose
    @SerializedName("qckPayInfo")
    public QckPayInfo qckPayInfo;

    @Expose
    @SerializedName("prdInfoUseGdnc6")
    public PrdInfoUseGdnc prdInfoUseGdnc6;

    @Expose
    @SerializedName("maxBenefitSrpPrc")
    public String maxBenefitSrpPrc;
    @Expose
    @SerializedName("maxBenefitOfrSum")
    public String maxBenefitOfrSum;
    @Expose
    @SerializedName("maxBenefitGlblPrc")
    public String maxBenefitGlblPrc;

    @Expose
    @SerializedName("prdInfoUseGdnc7")
    public PrdInfoUseGdnc prdInfoUseGdnc7;
    @Expose
    @SerializedName("cpnsComCodeList")
    public List<CmCodeInfo> cpnsComCodeList;

    @Expose
    @SerializedName("prdInfoUseGdnc141")
    public PrdInfoUseGdnc prdInfoUseGdnc141;

    @Expose
    @SerializedName("prdInfoUseGdnc275")
    public PrdInfoUseGdnc prdInfoUseGdnc275;

    @Expose
    @SerializedName("svmnAplyExclInfo")
    public SvmnAplyExclInfo svmnAplyExclInfo;

    /**
     * Copies every field except prdDtlPromInfoList, reading minBuyQty, minQty, selBrchNo and
     * selBrchNm through the source's getters and the rest directly; lists and objects are shared
     * by reference, so pdgoDlvCntryList is null here if the source's is.
     */
    public PrdDtlPromInfo(PrdDetailNative prdDtlPromInfoAjax) {
        minBuyQty = prdDtlPromInfoAjax.getMinBuyQty();
        minQty = prdDtlPromInfoAjax.getMinQty();
        optBtnSoYn = prdDtlPromInfoAjax.optBtnSoYn;
        pkgBtnSoYn = prdDtlPromInfoAjax.pkgBtnSoYn;
        prdDtlProm = prdDtlPromInfoAjax.prdDtlProm;
        prdInfoUseGdnc6 = prdDtlPromInfoAjax.prdInfoUseGdnc6;
        prdInfoUseGdnc7 = prdDtlPromInfoAjax.prdInfoUseGdnc7;
        prdInfoUseGdnc141 = prdDtlPromInfoAjax.prdInfoUseGdnc141;
        pcsUseGdnc = prdDtlPromInfoAjax.pcsUseGdnc;
        prdChocOpt2ListAll = prdDtlPromInfoAjax.prdChocOpt2ListAll;
        pdgoYn = prdDtlPromInfoAjax.pdgoYn;
        pdgoDlvCntryList = prdDtlPromInfoAjax.pdgoDlvCntryList;
        selBrchNo = prdDtlPromInfoAjax.getSelBrchNo();
        selBrchNm = prdDtlPromInfoAjax.getSelBrchNm();
        maxBenefitSrpPrc = prdDtlPromInfoAjax.maxBenefitSrpPrc;
        maxBenefitGlblPrc = prdDtlPromInfoAjax.maxBenefitGlblPrc;
        maxBenefitOfrSum = prdDtlPromInfoAjax.maxBenefitOfrSum;
        prdInfoUseGdnc270 = prdDtlPromInfoAjax.prdInfoUseGdnc270;
        liquidityYn = prdDtlPromInfoAjax.liquidityYn;
        prdInfoUseGdnc274 = prdDtlPromInfoAjax.prdInfoUseGdnc274;
        qckPayInfo = prdDtlPromInfoAjax.qckPayInfo;
        cpnsComCodeList = prdDtlPromInfoAjax.cpnsComCodeList;
        prdInfoUseGdnc275 = prdDtlPromInfoAjax.prdInfoUseGdnc275;
        svmnAplyExclInfo = prdDtlPromInfoAjax.svmnAplyExclInfo;
    }

    /**
     * Copies a smaller subset, leaving prdChocOpt2ListAll, the prdInfoUseGdnc 6, 7, 141, 270 and
     * 275 blocks, the three maxBenefit prices, cpnsComCodeList, svmnAplyExclInfo and
     * pdgoDlvCntryList at their defaults.
     */
    public PrdDtlPromInfo(PrdDetailInfoAjax prdDtlPromInfoAjax) {
        minBuyQty = prdDtlPromInfoAjax.getMinBuyQty();
        minQty = prdDtlPromInfoAjax.getMinQty();
        optBtnSoYn = prdDtlPromInfoAjax.optBtnSoYn;
        pkgBtnSoYn = prdDtlPromInfoAjax.pkgBtnSoYn;
        prdDtlProm = prdDtlPromInfoAjax.prdDtlProm;
        pcsUseGdnc = prdDtlPromInfoAjax.pcsUseGdnc;
        pdgoYn = prdDtlPromInfoAjax.pdgoYn;
        selBrchNo = prdDtlPromInfoAjax.selBrchNo;
        selBrchNm = prdDtlPromInfoAjax.selBrchNm;
        liquidityYn = prdDtlPromInfoAjax.liquidityYn;
        prdInfoUseGdnc274 = prdDtlPromInfoAjax.prdInfoUseGdnc274;
        qckPayInfo = prdDtlPromInfoAjax.qckPayInfo;
    }
    //할인 항목 목록이 비어 있지 않은지 확인
    private boolean isPcsNullCheck(){
        // Gates every Necktie accessor: true only when prdDtlPromInfoList exists and its item list
        // has at least one entry.
        return prdDtlPromInfoList != null && prdDtlPromInfoList.prdDscntItemList != null && prdDtlPromInfoList.prdDscntItemList.size() > 0;
    }
    public int getMinBuyQty() {
        return minBuyQty;
    }

    public int getMinQty() {
        return minQty;
    }

    public List<String> getPrdChocOpt2ListAllNm() {
        List<String> prdChocOpt2ListAllNmList = new ArrayList<>();
        // Expects prdChocOpt2ListAll to be non-null; yields one name per item in list order, null
        // names included.
        for (PrdChocOpt2ListAll item : prdChocOpt2ListAll) {
            prdChocOpt2ListAllNmList.add(item.prdChocOptNm);
        }
        return prdChocOpt2ListAllNmList;
    }


    public boolean isOptBtnSoYn() {
        // A null, empty or any value other than y or Y gives false.
        return !TextUtils.isEmpty(optBtnSoYn) && "Y".equalsIgnoreCase(optBtnSoYn);
    }

    /**
     * Return Necktie Rate
     *
     * @return discount rate of the first necktie item
     */
    public int getNecktieDscntRt() {
        // When isPcsNullCheck is false the fallback list is empty, so get(0) throws
        // IndexOutOfBoundsException; callers must check first.
        return getNecktiePrdDscntItemList().get(0).getDscntRt();

    }

    /**
     * Return Necktie PrdDscntItem List
     */
    public List<PrdDscntItem> getNecktiePrdDscntItemList() {
        List<PrdDscntItem> necktiePrdDscntItemList = new ArrayList<>();
        if(isPcsNullCheck()){
            // Returns the stored list itself, so changes made by the caller show up in this
            // object.
            necktiePrdDscntItemList = prdDtlPromInfoList.prdDscntItemList;
        }
        return necktiePrdDscntItemList;
    }

    public boolean getNecktiePcsAplyYn() {
        if(isPcsNullCheck()){
            // Once items exist, pcsDscntAplyYn must be non-null because equalsIgnoreCase is called
            // on it.
            return prdDtlPromInfoList.pcsDscntAplyYn.equalsIgnoreCase("Y");
        }
        return false;
    }

    public String getNecktiePcsMsg() {
        if(isPcsNullCheck()){
            // Returns pcsDscntMsg as stored, which may be null, whereas getPcsDscntMsg maps a
            // missing message to an empty string.
            return prdDtlPromInfoList.pcsDscntMsg;
        }
        else
            return "";
    }

    public int getDscntRt() {
        // -1 stands for no rate when any link is null or the rate string is empty; otherwise the
        // string goes through StringUtils.toInt.
        return (prdDtlProm != null && prdDtlProm.prdDtlDscntInfo != null && !TextUtils.isEmpty(prdDtlProm.prdDtlDscntInfo.dscntRt)) ? StringUtils.toInt(prdDtlProm.prdDtlDscntInfo.dscntRt) : -1;
    }

    public List<PrdDscntItem> getPrdDscntItemList() {
        // Never returns null: a missing link or an empty list both give a new empty list.
        return (prdDtlProm != null && prdDtlProm.prdDtlDscntInfo != null && prdDtlProm.prdDtlDscntInfo.prdDscntItemList != null && prdDtlProm.prdDtlDscntInfo.prdDscntItemList.size() > 0) ? prdDtlProm.prdDtlDscntInfo.prdDscntItemList : new ArrayList<>();
    }

    public boolean getPcsDscntAplyYn() {
        // True only for y or Y; getPcsDscntYn below applies the same chain to a different flag.
        return prdDtlProm != null && prdDtlProm.prdDtlDscntInfo != null && !TextUtils.isEmpty(prdDtlProm.prdDtlDscntInfo.pcsDscntAplyYn) && "Y".equalsIgnoreCase(prdDtlProm.prdDtlDscntInfo.pcsDscntAplyYn);
    }

    public boolean getPcsDscntYn() {
        return prdDtlProm != null && prdDtlProm.prdDtlDscntInfo != null && !TextUtils.isEmpty(prdDtlProm.prdDtlDscntInfo.pcsDscntYn) && "Y".equalsIgnoreCase(prdDtlProm.prdDtlDscntInfo.pcsDscntYn);
    }

    public String getPcsDscntMsg() {
        // Maps a missing prdDtlProm, prdDtlDscntInfo or empty message to an empty string.
        return (prdDtlProm == null || prdDtlProm.prdDtlDscntInfo == null || TextUtils.isEmpty(prdDtlProm.prdDtlDscntInfo.pcsDscntMsg)) ? "" : prdDtlProm.prdDtlDscntInfo.pcsDscntMsg;
    }

    public boolean isEmptyPrdDscntItemList() {
        // getPrdDscntItemList already turns missing data into an empty list, so this is true when
        // any link of the prdDtlProm chain is missing or the list has no items.
        return getPrdDscntItemList() == null || getPrdDscntItemList().size() == 0;
    }

    public boolean isEmptyMbrGrdCd() {
        // Like the other getters, missing prdDtlProm or prdDtlDscntInfo counts as empty.
        return prdDtlProm == null || prdDtlProm.prdDtlDscntInfo == null || TextUtils.isEmpty(prdDtlProm.prdDtlDscntInfo.mbrGrdCd);
    }

    public String getQty() {
        // Has no null guard, unlike the Necktie accessors, so prdDtlPromInfoList must be set
        // before this is called.
        return String.valueOf(prdDtlPromInfoList.prdQty);
    }

    public boolean isOverseasProduct() {
        // Compares case-sensitively, so y gives false, unlike the other flag checks in this class,
        // which use equalsIgnoreCase.
        return "Y".equals(pdgoYn) ? true : false;
    }

    public String toStringPdgoDlvCntryList() {
        // ArrayList.toString gives a bracketed, comma-separated list of each element's toString,
        // for example [a, b]; null gives an empty string.
        return pdgoDlvCntryList != null ? pdgoDlvCntryList.toString() : "";
    }
}
