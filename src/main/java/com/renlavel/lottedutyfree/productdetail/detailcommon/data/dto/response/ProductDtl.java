/*
 * Gson model of one product's detail record. It holds identifiers, names, codes, price and
 * currency values, counts, text flags, images and attached product lists. The fields are plain
 * public values with no logic, so readers must parse numeric text and compare flag text
 * themselves. Every field carries @Expose, so all are kept when Gson is built to exclude unexposed
 * fields.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.BrndLogoInfo;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDtl {

    @Expose
    @SerializedName("erpLrclNo")
    public String erpLrclNo;
    @Expose
    @SerializedName("erpMdclNo")
    public String erpMdclNo;
    @Expose
    @SerializedName("erpSmclNo")
    public String erpSmclNo;
    /**
     * Same key that ProductAmtForm's price getters switch on with "01", "02" and "03"; kept as
     * text here.
     */
    @Expose
    @SerializedName("dscntPrcExpWyCd")
    public String dscntPrcExpWyCd;
    /**
     * Prices here are String, while WithPrd.saleUntPrc is a BigDecimal, so these must be parsed
     * before any arithmetic.
     */
    @Expose
    @SerializedName("saleUntPrcGlbl")
    public String saleUntPrcGlbl;
    @Expose
    @SerializedName("saleUntPrc")
    public String saleUntPrc;
    @Expose
    @SerializedName("srpCrcCd")
    public String srpCrcCd;
    @Expose
    @SerializedName("brndNmGlbl")
    public String brndNmGlbl;
    /**
     * The only BigDecimal field in this class; Gson reads the JSON number straight into it.
     */
    @Expose
    @SerializedName("crcAmt")
    public BigDecimal crcAmt;
    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;
    /**
     * Fields ending in Yn are raw text with no helper here. The helpers in QckPayInfo and WithPrd
     * treat only "Y", ignoring case, as true.
     */
    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn;
    @Expose
    @SerializedName("prdOptYn")
    public String prdOptYn;
    /**
     * Score and count values arrive as text and need parsing before numeric use; a missing key
     * leaves them null.
     */
    @Expose
    @SerializedName("avgScr")
    public String avgScr;
    @Expose
    @SerializedName("prdQnaCnt")
    public String prdQnaCnt;
    @Expose
    @SerializedName("prdasCnt")
    public String prdasCnt;
    @Expose
    @SerializedName("allShopCnctSctCd")
    public String allShopCnctSctCd;
    @Expose
    @SerializedName("lpntRsrvYn")
    public String lpntRsrvYn;
    @Expose
    @SerializedName("lpntUseYn")
    public String lpntUseYn;
    @Expose
    @SerializedName("svmnGiveYn")
    public String svmnGiveYn;
    @Expose
    @SerializedName("lrwdGiveYn")
    public String lrwdGiveYn;
    @Expose
    @SerializedName("svmnUseYn")
    public String svmnUseYn;
    @Expose
    @SerializedName("glblCrcCd")
    public String glblCrcCd;
    @Expose
    @SerializedName("brndNm")
    public String brndNm;
    @Expose
    @SerializedName("brndNo")
    public String brndNo;
    @Expose
    @SerializedName("brndcNm")
    public String brndcNm;
    @Expose
    @SerializedName("erpBrndcCd")
    public String erpBrndcCd;
    @Expose
    @SerializedName("erpPrdNo")
    public String erpPrdNo;
    @Expose
    @SerializedName("erpRefNo")
    public String erpRefNo;
    @Expose
    @SerializedName("cpnAplyYn")
    public String cpnAplyYn;
    /**
     * Quantity values are text too, so parse them before comparing them with numbers.
     */
    @Expose
    @SerializedName("minBuyQty")
    public String minBuyQty;
    @Expose
    @SerializedName("rwhsgNtcYn")
    public String rwhsgNtcYn;
    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;
    @Expose
    @SerializedName("prdNo")
    public String prdNo;
    @Expose
    @SerializedName("prdNm")
    public String prdNm;
    @Expose
    @SerializedName("brndCpnAplyYn")
    public String brndCpnAplyYn;
    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;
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
    @SerializedName("prdasYn")
    public String prdasYn;
    @Expose
    @SerializedName("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;
    @Expose
    @SerializedName("brndDprtDdStdMaxOrdQty")
    public String brndDprtDdStdMaxOrdQty;
    @Expose
    @SerializedName("ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;
    @Expose
    @SerializedName("brndOrdDdStdMaxOrdQty")
    public String brndOrdDdStdMaxOrdQty;
    /**
     * Lists default to null, so an absent key leaves them null rather than empty; check before
     * iterating.
     */
    @Expose
    @SerializedName("prdImgList")
    public List<PrdImg> prdImgList = null;
    /**
     * With Object as the element type, Gson builds generic maps, lists or primitives for each
     * entry instead of a typed model.
     */
    @Expose
    @SerializedName("selectPrdList")
    public List<Object> selectPrdList = null;
    /**
     * Each entry is a WithPrd with its own option list and BigDecimal price.
     */
    @Expose
    @SerializedName("addPrdList")
    public List<WithPrd> addPrdList = null;
    @Expose
    @SerializedName("prdQnAYn")
    public String prdQnAYn;
    @Expose
    @SerializedName("prdVideoUrl1")
    public String prdVideoUrl1;
    @Expose
    @SerializedName("prdVideoUrl2")
    public String prdVideoUrl2;
    @Expose
    @SerializedName("brndDispShopInfo")
    public BrndDispShopInfo brndDispShopInfo;
    @Expose
    @SerializedName("latlkPrdExclYn")
    public String latlkPrdExclYn;
    @Expose
    @SerializedName("prdChocOpt")
    public PrdChocOpt prdChocOpt;
    @Expose
    @SerializedName("brndLogoInfo")
    public BrndLogoInfo brndLogoInfo;
}
