/*
 * Gson-mapped cart line covering product, brand, option, display shop and ERP codes, with quantity
 * and price fields; CartInfoRequest carries a list of these. Codes and quantity are strings.
 * Prices are Double, except srpUntPrc, which is BigDecimal.
 */
package com.renlavel.lottedutyfree.common.cart.data.request;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartInfoItem {

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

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
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    @Expose
    @SerializedName("prdOptYn")
    public String prdOptYn;

    @Expose
    @SerializedName("prdOptNm")
    public String prdOptNm;

    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;

    @Expose
    @SerializedName("nrmCatNo")
    public String nrmCatNo;

    /**
     * Quantity is sent as a JSON string, not a number.
     */
    @Expose
    @SerializedName("ordQty")
    public String ordQty;

    @Expose
    @SerializedName("prcAmt")
    public Double prcAmt;

    /**
     * The Java name differs from the JSON key, so code uses origindDcntRt while the payload uses
     * dscntRt.
     */
    @Expose
    @SerializedName("dscntRt")
    public String origindDcntRt;

    @Expose
    @SerializedName("dscntAmt")
    public String dscntAmt;

    @Expose
    @SerializedName("ordPrdKndCd")
    public String ordPrdKndCd;

    @Expose
    @SerializedName("erpBrchNo")
    public String erpBrchNo;

    @Expose
    @SerializedName("erpPrdNo")
    public String erpPrdNo;

    @Expose
    @SerializedName("erpBrndCd")
    public String erpBrndCd;

    @Expose
    @SerializedName("ospcStockGrpNo")
    public String ospcStockGrpNo;

    @Expose
    @SerializedName("pcsDscntSctCd")
    public String pcsDscntSctCd;

    @Expose
    @SerializedName("lDispShopNo")
    public String lDispShopNo;

    @Expose
    @SerializedName("mDispShopNo")
    public String mDispShopNo;

    @SerializedName("colorLensPrdYn")
    public Boolean colorLensPrdYn;

    @Expose
    @SerializedName("gaSalePrice")
    public Double gaSalePrice;

    /**
     * BigDecimal keeps the exact decimal value instead of a binary floating-point approximation.
     */
    @Expose
    @SerializedName("srpUntPrc")
    public BigDecimal srpUntPrc;

    @Expose
    @SerializedName("srpDscntAmt")
    public Double srpDscntAmt;

}
