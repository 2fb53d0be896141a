/*
 * Gson maps a product detail response onto these public fields, each @SerializedName matching the
 * field name and each marked @Expose so it is kept when Gson is built to skip unexposed fields.
 * Apart from three nested objects and three lists, every value stays a String, including prices,
 * counts, quantities and scores, so callers parse numbers themselves. Nested types come from three
 * places: BrndDispShopInfo from the detailcommon response DTOs, BrndLogoInfo from sub_data, and
 * PrdChocOpt, PrdImg and WithPrd from this package. A key missing from the JSON leaves its field
 * null.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.BrndLogoInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.BrndDispShopInfo;

public class ProductDtl {

    /**
     * Fields ending in Yn are Strings, not booleans, so a check compares text; a missing key
     * leaves null, so put the constant on the left of equals.
     */
    @SerializedName("adltPrdYn")
    @Expose
    public String adltPrdYn;

    @SerializedName("allShopCnctSctCd")
    @Expose
    public String allShopCnctSctCd;

    /**
     * Kept as text, whereas WithPrd holds its score as BigDecimal; any arithmetic here needs
     * parsing first.
     */
    @SerializedName("avgScr")
    @Expose
    public String avgScr;

    @SerializedName("brndCpnAplyYn")
    @Expose
    public String brndCpnAplyYn;

    @SerializedName("brndDispShopInfo")
    @Expose
    public BrndDispShopInfo brndDispShopInfo;
    /**
     * This limit and minBuyQty, dprtDdStdMaxOrdQty and ordDdStdMaxOrdQty all arrive as Strings;
     * Integer.parseInt throws on null or blank, so parse defensively.
     */
    @SerializedName("brndDprtDdStdMaxOrdQty")
    @Expose
    public String brndDprtDdStdMaxOrdQty;

    @SerializedName("brndLogoInfo")
    @Expose
    public BrndLogoInfo brndLogoInfo;

    @SerializedName("brndNm")
    @Expose
    public String brndNm;

    @SerializedName("brndNmGlbl")
    @Expose
    public String brndNmGlbl;

    @SerializedName("brndNo")
    @Expose
    public String brndNo;

    @SerializedName("brndOrdDdStdMaxOrdQty")
    @Expose
    public String brndOrdDdStdMaxOrdQty;

    @SerializedName("cpnAplyYn")
    @Expose
    public String cpnAplyYn;

    @SerializedName("crcAmt")
    @Expose
    public String crcAmt;

    @SerializedName("dispShopAllPathNm")
    @Expose
    public String dispShopAllPathNm;

    @SerializedName("dispShopAllPathNo")
    @Expose
    public String dispShopAllPathNo;

    @SerializedName("dispShopLrclNo")
    @Expose
    public String dispShopLrclNo;

    @SerializedName("dispShopMdclNo")
    @Expose
    public String dispShopMdclNo;

    @SerializedName("dispShopNo")
    @Expose
    public String dispShopNo;

    @SerializedName("dispShopSmclNo")
    @Expose
    public String dispShopSmclNo;

    @SerializedName("dprtDdStdMaxOrdQty")
    @Expose
    public String dprtDdStdMaxOrdQty;

    @SerializedName("dscntPrcExpWyCd")
    @Expose
    public String dscntPrcExpWyCd;

    @SerializedName("erpBrndcCd")
    @Expose
    public String erpBrndcCd;

    @SerializedName("erpLrclNo")
    @Expose
    public String erpLrclNo;

    @SerializedName("erpMdclNo")
    @Expose
    public String erpMdclNo;

    @SerializedName("erpPrdNo")
    @Expose
    public String erpPrdNo;

    @SerializedName("erpRefNo")
    @Expose
    public String erpRefNo;

    @SerializedName("erpSmclNo")
    @Expose
    public String erpSmclNo;

    @SerializedName("glblCrcCd")
    @Expose
    public String glblCrcCd;

    @SerializedName("latlkPrdExclYn")
    @Expose
    public String latlkPrdExclYn;

    @SerializedName("lpntRsrvYn")
    @Expose
    public String lpntRsrvYn;

    @SerializedName("lpntUseYn")
    @Expose
    public String lpntUseYn;

    @SerializedName("minBuyQty")
    @Expose
    public String minBuyQty;

    @SerializedName("ordDdStdMaxOrdQty")
    @Expose
    public String ordDdStdMaxOrdQty;

    @SerializedName("prdChocOpt")
    @Expose
    public PrdChocOpt prdChocOpt;

    /**
     * No import names PrdImg, so it resolves to this package's type, whereas WithPrd.prdImgList
     * uses the sub_data PrdImg; the two image lists hold different types.
     */
    @SerializedName("prdImgList")
    @Expose
    public List<PrdImg> prdImgList = null;

    @SerializedName("prdNm")
    @Expose
    public String prdNm;

    @SerializedName("prdNo")
    @Expose
    public String prdNo;

    @SerializedName("prdOptNo")
    @Expose
    public String prdOptNo;

    @SerializedName("prdOptYn")
    @Expose
    public String prdOptYn;

    @SerializedName("prdQnAYn")
    @Expose
    public String prdQnAYn;

    @SerializedName("prdQnaCnt")
    @Expose
    public String prdQnaCnt;

    @SerializedName("prdTpSctCd")
    @Expose
    public String prdTpSctCd;

    @SerializedName("prdVideoUrl1")
    @Expose
    public String prdVideoUrl1;

    @SerializedName("prdVideoUrl2")
    @Expose
    public String prdVideoUrl2;

    @SerializedName("prdasCnt")
    @Expose
    public String prdasCnt;

    @SerializedName("prdasYn")
    @Expose
    public String prdasYn;

    @SerializedName("rwhsgNtcYn")
    @Expose
    public String rwhsgNtcYn;

    /**
     * The price is kept exactly as sent, and saleUntPrcGlbl is a separate string; this class does
     * no conversion between them.
     */
    @SerializedName("saleUntPrc")
    @Expose
    public String saleUntPrc;

    @SerializedName("saleUntPrcGlbl")
    @Expose
    public String saleUntPrcGlbl;

    /**
     * With Object as element type, Gson builds maps for JSON objects, Double for numbers and
     * String for text, so check each element's type before casting.
     */
    @SerializedName("selectPrdList")
    @Expose
    public List<Object> selectPrdList = null;

    @SerializedName("srpCrcCd")
    @Expose
    public String srpCrcCd;

    @SerializedName("svmnGiveYn")
    @Expose
    public String svmnGiveYn;

    @SerializedName("svmnUseYn")
    @Expose
    public String svmnUseYn;

    /**
     * Elements are this package's WithPrd, so getMastCmpsPrdOpt can be called on each; the list is
     * null when the key is absent.
     */
    @SerializedName("addPrdList")
    @Expose
    public List<WithPrd> addPrdList = null;
}
