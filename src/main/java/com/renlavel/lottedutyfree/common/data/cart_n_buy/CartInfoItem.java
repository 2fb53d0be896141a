/*
 * Gson model of one cart line: product, option, stock, branch, brand, display shop, quantity,
 * price and discount data. The numbers use mixed types: quantity and discount amount are strings,
 * prcAmt, srpDscntAmt and gaSalePrice are Double, and srpUntPrc is BigDecimal. Callers must
 * convert between them when they compute.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartInfoItem {

    @Expose
    @SerializedName("erpPrdNo")
    public String erpPrdNo;

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    @SerializedName("colorLensPrdYn")
    public Boolean colorLensPrdYn;

    @Expose
    @SerializedName("ospcStockGrpNo")
    public String ospcStockGrpNo;

    @Expose
    @SerializedName("erpBrchNo")
    public String erpBrchNo;

    /**
     * The quantity is a String, so callers must parse it before doing arithmetic.
     */
    @Expose
    @SerializedName("ordQty")
    public String ordQty;

    @Expose
    @SerializedName("prcAmt")
    public Double prcAmt;

    /**
     * Read and written under the JSON key dscntRt rather than the field name.
     */
    @Expose
    @SerializedName("dscntRt")
    public String origindDcntRt;

    @Expose
    @SerializedName("pcsDscntSctCd")
    public String pcsDscntSctCd;

    @Expose
    @SerializedName("nrmCatNo")
    public String nrmCatNo;

    @Expose
    @SerializedName("prdNm")
    public String prdNm;

    @Expose
    @SerializedName("prdOptNm")
    public String prdOptNm;

    @Expose
    @SerializedName("brndNo")
    public String brndNo;

    @Expose
    @SerializedName("brndNm")
    public String brndNm;

    @Expose
    @SerializedName("ordPrdKndCd")
    public String ordPrdKndCd;

    @Expose
    @SerializedName("srpDscntAmt")
    public Double srpDscntAmt;

    @Expose
    @SerializedName("gaSalePrice")
    public Double gaSalePrice;

    /**
     * A BigDecimal, unlike the Double price fields above.
     */
    @Expose
    @SerializedName("srpUntPrc")
    public BigDecimal srpUntPrc;

    @Expose
    @SerializedName("dscntAmt")
    public String dscntAmt;

    @Expose
    @SerializedName("prdOptYn")
    public String prdOptYn;

    @Expose
    @SerializedName("erpBrndCd")
    public String erpBrndCd;

    @Expose
    @SerializedName("lDispShopNo")
    public String lDispShopNo;

    @Expose
    @SerializedName("mDispShopNo")
    public String mDispShopNo;

    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;
}
