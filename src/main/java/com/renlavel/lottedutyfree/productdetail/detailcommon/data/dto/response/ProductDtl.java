package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.unused.data.BrndLogoInfo;

import java.math.BigDecimal;
import java.util.List;

import json.Expose;
import json.JsonKey;

/**
 * Product detail fields. Yes/no flags are "Y"-style strings, and prices, counts and quantities are
 * strings, so they need parsing before any arithmetic or comparison.
 */
public class ProductDtl {

    @Expose
    @JsonKey("erpLrclNo")
    public String erpLrclNo;
    @Expose
    @JsonKey("erpMdclNo")
    public String erpMdclNo;
    @Expose
    @JsonKey("erpSmclNo")
    public String erpSmclNo;
    /**
     * Same code name that ProductAmtForm switches on: "02" shows the regular price, and "01", "03"
     * or any other value show the discount amount.
     */
    @Expose
    @JsonKey("dscntPrcExpWyCd")
    public String dscntPrcExpWyCd;
    /**
     * A string here, while WithPrd keeps saleUntPrc as BigDecimal. Parse before doing any
     * arithmetic.
     */
    @Expose
    @JsonKey("saleUntPrcGlbl")
    public String saleUntPrcGlbl;
    @Expose
    @JsonKey("saleUntPrc")
    public String saleUntPrc;
    @Expose
    @JsonKey("srpCrcCd")
    public String srpCrcCd;
    @Expose
    @JsonKey("brndNmGlbl")
    public String brndNmGlbl;
    @Expose
    @JsonKey("crcAmt")
    public BigDecimal crcAmt;
    @Expose
    @JsonKey("prdOptNo")
    public String prdOptNo;
    @Expose
    @JsonKey("adltPrdYn")
    public String adltPrdYn;
    @Expose
    @JsonKey("prdOptYn")
    public String prdOptYn;
    /**
     * Score and counts arrive as text and may be null, so parse defensively.
     */
    @Expose
    @JsonKey("avgScr")
    public String avgScr;
    @Expose
    @JsonKey("prdQnaCnt")
    public String prdQnaCnt;
    @Expose
    @JsonKey("prdasCnt")
    public String prdasCnt;
    @Expose
    @JsonKey("allShopCnctSctCd")
    public String allShopCnctSctCd;
    @Expose
    @JsonKey("lpntRsrvYn")
    public String lpntRsrvYn;
    @Expose
    @JsonKey("lpntUseYn")
    public String lpntUseYn;
    @Expose
    @JsonKey("svmnGiveYn")
    public String svmnGiveYn;
    @Expose
    @JsonKey("lrwdGiveYn")
    public String lrwdGiveYn;
    @Expose
    @JsonKey("svmnUseYn")
    public String svmnUseYn;
    @Expose
    @JsonKey("glblCrcCd")
    public String glblCrcCd;
    @Expose
    @JsonKey("brndNm")
    public String brndNm;
    @Expose
    @JsonKey("brndNo")
    public String brndNo;
    @Expose
    @JsonKey("brndcNm")
    public String brndcNm;
    @Expose
    @JsonKey("erpBrndcCd")
    public String erpBrndcCd;
    @Expose
    @JsonKey("erpPrdNo")
    public String erpPrdNo;
    @Expose
    @JsonKey("erpRefNo")
    public String erpRefNo;
    @Expose
    @JsonKey("cpnAplyYn")
    public String cpnAplyYn;
    @Expose
    @JsonKey("minBuyQty")
    public String minBuyQty;
    @Expose
    @JsonKey("rwhsgNtcYn")
    public String rwhsgNtcYn;
    @Expose
    @JsonKey("dispShopNo")
    public String dispShopNo;
    @Expose
    @JsonKey("prdNo")
    public String prdNo;
    @Expose
    @JsonKey("prdNm")
    public String prdNm;
    @Expose
    @JsonKey("brndCpnAplyYn")
    public String brndCpnAplyYn;
    /**
     * ProductAmtForm gives type "04" a looser promotion null check on its Prd.
     */
    @Expose
    @JsonKey("prdTpSctCd")
    public String prdTpSctCd;
    @Expose
    @JsonKey("dispShopLrclNo")
    public String dispShopLrclNo;
    @Expose
    @JsonKey("dispShopMdclNo")
    public String dispShopMdclNo;
    @Expose
    @JsonKey("dispShopSmclNo")
    public String dispShopSmclNo;
    @Expose
    @JsonKey("dispShopAllPathNo")
    public String dispShopAllPathNo;
    @Expose
    @JsonKey("dispShopAllPathNm")
    public String dispShopAllPathNm;
    @Expose
    @JsonKey("prdasYn")
    public String prdasYn;
    /**
     * Order quantity limits are strings. Compare them numerically after parsing, not as text.
     */
    @Expose
    @JsonKey("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;
    @Expose
    @JsonKey("brndDprtDdStdMaxOrdQty")
    public String brndDprtDdStdMaxOrdQty;
    @Expose
    @JsonKey("ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;
    @Expose
    @JsonKey("brndOrdDdStdMaxOrdQty")
    public String brndOrdDdStdMaxOrdQty;
    /**
     * The lists default to null rather than empty, so iterate only after a null check.
     */
    @Expose
    @JsonKey("prdImgList")
    public List<PrdImg> prdImgList = null;
    @Expose
    @JsonKey("selectPrdList")
    public List<Object> selectPrdList = null;
    @Expose
    @JsonKey("addPrdList")
    public List<WithPrd> addPrdList = null;
    @Expose
    @JsonKey("prdQnAYn")
    public String prdQnAYn;
    @Expose
    @JsonKey("prdVideoUrl1")
    public String prdVideoUrl1;
    @Expose
    @JsonKey("prdVideoUrl2")
    public String prdVideoUrl2;
    @Expose
    @JsonKey("brndDispShopInfo")
    public BrndDispShopInfo brndDispShopInfo;
    @Expose
    @JsonKey("latlkPrdExclYn")
    public String latlkPrdExclYn;
    @Expose
    @JsonKey("prdChocOpt")
    public PrdChocOpt prdChocOpt;
    @Expose
    @JsonKey("brndLogoInfo")
    public BrndLogoInfo brndLogoInfo;
}
