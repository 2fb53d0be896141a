/*
 * Extends ProductDetail with native-screen data that Gson fills from JSON: benefit prices, alcohol
 * limits, guidance blocks, PCS and promotion discounts, delivery countries and global-shopping
 * flags. Y/N strings are read through boolean helpers in which only "Y", in any case, is true and
 * null is false. The alcohol limit arrives as a string and is parsed to an int. isParlImp reads
 * the prd field that ProductDetail inherits into this class.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsUseGdnc;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt2ListAll;
import com.renlavel.lottedutyfree.productdetail.online.gift.data.dto.BrandGwpEventList;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdDetailNative extends ProductDetail {

    @Expose
    @SerializedName("liquidityYn")
    public String liquidityYn;

    @Expose
    @SerializedName("maxBenefitSrpPrc")
    public String maxBenefitSrpPrc;

    @Expose
    @SerializedName("maxBenefitGlblPrc")
    public String maxBenefitGlblPrc;

    @Expose
    @SerializedName("maxBenefitOfrSum")
    public String maxBenefitOfrSum;

    /**
     * Private, so it is read only through isCateAlcoholYn.
     */
    @Expose
    @SerializedName("cateAlCoHolYn")
    private String cateAlCoHolYn; // 카테고리 주류 여부

    /**
     * Kept as text and read through alcoholMaxQty, which turns it into an int.
     */
    @Expose
    @SerializedName("alCoHolMaxQty")
    private String alCoHolMaxQty; // 최대 주문가능 수량

    /**
     * Unlike the other guidance fields, this one stays a raw JsonObject, so its keys are read
     * directly rather than through PrdInfoUseGdnc.
     */
    @Expose
    @SerializedName("prdInfoUseGdnc158")
    public JsonObject prdInfoUseGdnc158;

    @Expose
    @SerializedName("prdInfoUseGdnc141")
    public PrdInfoUseGdnc prdInfoUseGdnc141;

    @Expose
    @SerializedName("prdInfoUseGdnc275")
    public PrdInfoUseGdnc prdInfoUseGdnc275;

    @Expose
    @SerializedName("prdInfoUseGdnc270")
    public PrdInfoUseGdnc prdInfoUseGdnc270;

    @Expose
    @SerializedName("prdInfoUseGdnc274")
    public PrdInfoUseGdnc prdInfoUseGdnc274;

    @Expose
    @SerializedName("prdInfoUseGdnc6")
    public PrdInfoUseGdnc prdInfoUseGdnc6;

    @Expose
    @SerializedName("prdInfoUseGdnc7")
    public PrdInfoUseGdnc prdInfoUseGdnc7;

    @Expose
    @SerializedName("prdInfoUseGdnc336")
    public PrdInfoUseGdnc prdInfoUseGdnc336;

    // PCS할인 코드 정보
    @Expose
    @SerializedName("pcsUseGdnc")
    public PcsUseGdnc pcsUseGdnc;

    // 상품 Flag
    @Expose
    @SerializedName("prdDtlProm")
    public PrdDtlProm prdDtlProm;

    @Expose
    @SerializedName("svmnAplyExclInfo")
    public SvmnAplyExclInfo svmnAplyExclInfo;

    @Expose
    @SerializedName("prdChocOpt2ListAll")
    public List<PrdChocOpt2ListAll> prdChocOpt2ListAll;

    /**
     * Private. It is null until Gson fills it or setBrandGwpEventList assigns it.
     */
    @Expose
    @SerializedName("brandGwpEventList")
    private List<BrandGwpEventList> brandGwpEventList = null;

    //판매지역(배송/조회 가능 국가)
    @Expose
    @SerializedName("pdgoDlvCntryList")
    public ArrayList<PdgoDlvCntry> pdgoDlvCntryList = new ArrayList<>();

    @Expose
    @SerializedName("cpnsComCodeList")
    public List<CmCodeInfo> cpnsComCodeList;

    //글로벌 쇼핑관 상품 여부
    @Expose
    @SerializedName("ospcPrdYn")
    public String ospcPrdYn;

    //글로벌 쇼핑관 상품 행사 종료 여부
    @Expose
    public String ospcEvtExpiredYn;

    //글로벌 쇼핑관 재고 관리 그룹
    @Expose
    @SerializedName("ospcStockGrpNo")
    public String ospcStockGrpNo;

    @Expose
    @SerializedName("pdgoYn")
    public String pdgoYn;

    /**
     * A missing value gives 0. Otherwise the string goes to AppUtils.parseIntSafe, so "6" gives 6.
     */
    public int alcoholMaxQty() {
        if (alCoHolMaxQty == null) {
            return 0;
        }
        return AppUtils.parseIntSafe(alCoHolMaxQty);
    }

    /**
     * Only "Y" in any case gives true. Null gives false, because equalsIgnoreCase is called on the
     * literal.
     */
    public boolean isCateAlcoholYn() {
        return "Y".equalsIgnoreCase(cateAlCoHolYn);
    }

    public boolean isOspcEvtExpired() {
        return ospcEvtExpiredYn != null && ospcEvtExpiredYn.equalsIgnoreCase("Y");
    }
    /**
     * Same rule as isOspcEvtExpired: a null or non-"Y" value gives false.
     */
    public boolean isOspcPrd() {
        return ospcPrdYn != null && ospcPrdYn.equalsIgnoreCase("Y");
    }

    /**
     * A null prd gives false before parlImpYn is read. After that, an empty or missing flag gives
     * false, and only "Y" in any case gives true.
     */
    public boolean isParlImp() {
        if(prd == null){
            return false;
        }
        return ( !TextUtils.isEmpty(prd.parlImpYn) && prd.parlImpYn.equalsIgnoreCase("Y") ) ? true : false;
    }

    public List<BrandGwpEventList> getBrandGwpEventList() {
        return brandGwpEventList;
    }

    /**
     * Replaces the list reference that getBrandGwpEventList returns.
     */
    public void setBrandGwpEventList(List<BrandGwpEventList> brandGwpEventList) {
        this.brandGwpEventList = brandGwpEventList;
    }
}
