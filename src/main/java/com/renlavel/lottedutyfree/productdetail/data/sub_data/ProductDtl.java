package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.math.BigDecimal;
import java.util.List;

import q7.a_2;
import q7.c_2;

/**
 * Prices, quantities, counts and the score are held as Strings here, and only crcAmt is
 * BigDecimal. Parse them before doing arithmetic or comparisons.
 */
public class ProductDtl {
    @a_2
    @c_2("prdNo")
    public String prdNo;

    @a_2
    @c_2("prdOptYn")
    public String prdOptYn;

    @a_2
    @c_2("erpPrdNo")
    public String erpPrdNo;

    @a_2
    @c_2("erpRefNo")
    public String erpRefNo;

    @a_2
    @c_2("prdNm")
    public String prdNm;

    @a_2
    @c_2("brndNo")
    public String brndNo;

    @a_2
    @c_2("brndNm")
    public String brndNm;

    @a_2
    @c_2("brndNmGlbl")
    public String brndNmGlbl;

    @a_2
    @c_2("brndcNm")
    public String brndcNm;

    @a_2
    @c_2("prdTpSctCd")
    public String prdTpSctCd;

    @a_2
    @c_2("prdVideoUrl1")
    public String prdVideoUrl1;

    @a_2
    @c_2("prdVideoUrl2")
    public String prdVideoUrl2;

    @a_2
    @c_2("erpMdclNo")
    public String erpMdclNo;

    @a_2
    @c_2("erpLrclNo")
    public String erpLrclNo;

    @a_2
    @c_2("erpSmclNo")
    public String erpSmclNo;

    @a_2
    @c_2("erpBrndcCd")
    public String erpBrndcCd;

    @a_2
    @c_2("rwhsgNtcYn")
    public String rwhsgNtcYn;

    @a_2
    @c_2("prdOptNo")
    public String prdOptNo;

    /**
     * This is a String here, while WithPrd.saleUntPrc is BigDecimal, so values cannot be assigned
     * across without conversion.
     */
    @a_2
    @c_2("saleUntPrc")
    public String saleUntPrc;

    @a_2
    @c_2("saleUntPrcGlbl")
    public String saleUntPrcGlbl;

    /**
     * This list, selectPrdList and addPrdList start as null, not empty. Check for null before
     * iterating.
     */
    @a_2
    @c_2("prdImgList")
    public List<PrdImg> prdImgList = null;

    @a_2
    @c_2("prdChocOpt")
    public PrdChocOpt prdChocOpt;
    /**
     * The element type is Object, so entries expose no typed fields.
     */
    @a_2
    @c_2("selectPrdList")
    public List<Object> selectPrdList = null;

    @a_2
    @c_2("prdQnAYn")
    public String prdQnAYn;

    @a_2
    @c_2("addPrdList")
    public List<WithPrd> addPrdList = null;

    @a_2
    @c_2("prdQnaCnt")
    public String prdQnaCnt;

    @a_2
    @c_2("adltPrdYn")
    public String adltPrdYn;

    @a_2
    @c_2("allShopCnctSctCd")
    public String allShopCnctSctCd;

    @a_2
    @c_2("dispShopNo")
    public String dispShopNo;

    @a_2
    @c_2("dispShopLrclNo")
    public String dispShopLrclNo;

    @a_2
    @c_2("dispShopMdclNo")
    public String dispShopMdclNo;

    @a_2
    @c_2("dispShopSmclNo")
    public String dispShopSmclNo;

    @a_2
    @c_2("dispShopAllPathNo")
    public String dispShopAllPathNo;

    @a_2
    @c_2("dispShopAllPathNm")
    public String dispShopAllPathNm;

    @a_2
    @c_2("dscntPrcExpWyCd")
    public String dscntPrcExpWyCd;

    @a_2
    @c_2("minBuyQty")
    public String minBuyQty;

    @a_2
    @c_2("prdasYn")
    public String prdasYn;

    @a_2
    @c_2("prdasCnt")
    public String prdasCnt;

    @a_2
    @c_2("cpnAplyYn")
    public String cpnAplyYn;

    @a_2
    @c_2("lrwdGiveYn")
    public String lrwdGiveYn;

    @a_2
    @c_2("svmnGiveYn")
    public String svmnGiveYn;

    @a_2
    @c_2("svmnUseYn")
    public String svmnUseYn;

    @a_2
    @c_2("latlkPrdExclYn")
    public String latlkPrdExclYn;

    @a_2
    @c_2("brndCpnAplyYn")
    public String brndCpnAplyYn;

    @a_2
    @c_2("glblCrcCd")
    public String glblCrcCd;

    @a_2
    @c_2("crcAmt")
    public BigDecimal crcAmt;

    @a_2
    @c_2("srpCrcCd")
    public String srpCrcCd;

    /**
     * The four max-order-quantity limits are Strings. Convert them to numbers before comparing
     * them with a quantity.
     */
    @a_2
    @c_2("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;

    @a_2
    @c_2("ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;

    @a_2
    @c_2("brndDprtDdStdMaxOrdQty")
    public String brndDprtDdStdMaxOrdQty;

    @a_2
    @c_2("brndOrdDdStdMaxOrdQty")
    public String brndOrdDdStdMaxOrdQty;

    @a_2
    @c_2("lpntUseYn")
    public String lpntUseYn;

    @a_2
    @c_2("lpntRsrvYn")
    public String lpntRsrvYn;

    @a_2
    @c_2("avgScr")
    public String avgScr;

    @a_2
    @c_2("brndLogoInfo")
    public BrndLogoInfo brndLogoInfo;

    @a_2
    @c_2("brndDispShopInfo")
    public BrndDispShopInfo brndDispShopInfo;
}
