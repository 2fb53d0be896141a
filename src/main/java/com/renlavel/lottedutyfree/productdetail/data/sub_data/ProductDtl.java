/*
 * Holds a product's detail record as Gson reads it from JSON, one field per key. The record covers
 * identifiers, brand and category numbers, display-shop path, price, media, option and
 * companion-product data, and flags. The class has no logic: flags stay as "Y"/"N"-style strings,
 * and most numbers stay as strings. Nested types such as PrdChocOpt, WithPrd, BrndLogoInfo and
 * BrndDispShopInfo hang off it, so reading a nested value means null-checking each level.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDtl {
    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdOptYn")
    public String prdOptYn;

    @Expose
    @SerializedName("erpPrdNo")
    public String erpPrdNo;

    @Expose
    @SerializedName("erpRefNo")
    public String erpRefNo;

    @Expose
    @SerializedName("prdNm")
    public String prdNm;

    @Expose
    @SerializedName("brndNo")
    public String brndNo;

    @Expose
    @SerializedName("brndNm")
    public String brndNm;

    @Expose
    @SerializedName("brndNmGlbl")
    public String brndNmGlbl;

    @Expose
    @SerializedName("brndcNm")
    public String brndcNm;

    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;

    @Expose
    @SerializedName("prdVideoUrl1")
    public String prdVideoUrl1;

    @Expose
    @SerializedName("prdVideoUrl2")
    public String prdVideoUrl2;

    @Expose
    @SerializedName("erpMdclNo")
    public String erpMdclNo;

    @Expose
    @SerializedName("erpLrclNo")
    public String erpLrclNo;

    @Expose
    @SerializedName("erpSmclNo")
    public String erpSmclNo;

    @Expose
    @SerializedName("erpBrndcCd")
    public String erpBrndcCd;

    @Expose
    @SerializedName("rwhsgNtcYn")
    public String rwhsgNtcYn;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    /**
     * Price fields are strings here, so callers must parse them before doing arithmetic.
     */
    @Expose
    @SerializedName("saleUntPrc")
    public String saleUntPrc;

    @Expose
    @SerializedName("saleUntPrcGlbl")
    public String saleUntPrcGlbl;

    /**
     * The list lists are set to null, so an absent key leaves them null rather than empty, and
     * callers must check before iterating.
     */
    @Expose
    @SerializedName("prdImgList")
    public List<PrdImg> prdImgList = null;

    @Expose
    @SerializedName("prdChocOpt")
    public PrdChocOpt prdChocOpt;
    /**
     * Typed as Object, so Gson fills it with generic values such as maps, strings and doubles, not
     * a product class.
     */
    @Expose
    @SerializedName("selectPrdList")
    public List<Object> selectPrdList = null;

    @Expose
    @SerializedName("prdQnAYn")
    public String prdQnAYn;

    @Expose
    @SerializedName("addPrdList")
    public List<WithPrd> addPrdList = null;

    /**
     * Counts and scores such as prdQnaCnt, prdasCnt and avgScr arrive as strings, not numbers.
     */
    @Expose
    @SerializedName("prdQnaCnt")
    public String prdQnaCnt;

    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn;

    @Expose
    @SerializedName("allShopCnctSctCd")
    public String allShopCnctSctCd;

    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;

    @Expose
    @SerializedName("dispShopLrclNo")
    public String dispShopLrclNo;

    @Expose
    @SerializedName("dispShopMdclNo")
    public String dispShopMdclNo;

    @Expose
    @SerializedName("dispShopSmclNo")
    public String dispShopSmclNo;

    @Expose
    @SerializedName("dispShopAllPathNo")
    public String dispShopAllPathNo;

    @Expose
    @SerializedName("dispShopAllPathNm")
    public String dispShopAllPathNm;

    @Expose
    @SerializedName("dscntPrcExpWyCd")
    public String dscntPrcExpWyCd;

    @Expose
    @SerializedName("minBuyQty")
    public String minBuyQty;

    @Expose
    @SerializedName("prdasYn")
    public String prdasYn;

    @Expose
    @SerializedName("prdasCnt")
    public String prdasCnt;

    /**
     * The ...Yn flags are plain strings. This class has no boolean helper for them, so compare
     * them against "Y" where they are used.
     */
    @Expose
    @SerializedName("cpnAplyYn")
    public String cpnAplyYn;

    @Expose
    @SerializedName("lrwdGiveYn")
    public String lrwdGiveYn;

    @Expose
    @SerializedName("svmnGiveYn")
    public String svmnGiveYn;

    @Expose
    @SerializedName("svmnUseYn")
    public String svmnUseYn;

    @Expose
    @SerializedName("latlkPrdExclYn")
    public String latlkPrdExclYn;

    @Expose
    @SerializedName("brndCpnAplyYn")
    public String brndCpnAplyYn;

    @Expose
    @SerializedName("glblCrcCd")
    public String glblCrcCd;

    /**
     * crcAmt is the only numeric field parsed as BigDecimal.
     */
    @Expose
    @SerializedName("crcAmt")
    public BigDecimal crcAmt;

    @Expose
    @SerializedName("srpCrcCd")
    public String srpCrcCd;

    /**
     * The four ...MaxOrdQty limits are strings and need converting before they are compared with a
     * quantity.
     */
    @Expose
    @SerializedName("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;

    @Expose
    @SerializedName("ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;

    @Expose
    @SerializedName("brndDprtDdStdMaxOrdQty")
    public String brndDprtDdStdMaxOrdQty;

    @Expose
    @SerializedName("brndOrdDdStdMaxOrdQty")
    public String brndOrdDdStdMaxOrdQty;

    @Expose
    @SerializedName("lpntUseYn")
    public String lpntUseYn;

    @Expose
    @SerializedName("lpntRsrvYn")
    public String lpntRsrvYn;

    @Expose
    @SerializedName("avgScr")
    public String avgScr;

    @Expose
    @SerializedName("brndLogoInfo")
    public BrndLogoInfo brndLogoInfo;

    @Expose
    @SerializedName("brndDispShopInfo")
    public BrndDispShopInfo brndDispShopInfo;
}
