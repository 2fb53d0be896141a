package com.renlavel.lottedutyfree.common.cart.data.request;

import java.math.BigDecimal;

import json.Expose;
import json.JsonKey;

public class CartInfoItem {

    @Expose
    @JsonKey("prdNo")
    public String prdNo;

    @Expose
    @JsonKey("prdNm")
    public String prdNm;

    @Expose
    @JsonKey("brndNo")
    public String brndNo;

    @Expose
    @JsonKey("brndNm")
    public String brndNm;

    @Expose
    @JsonKey("prdTpSctCd")
    public String prdTpSctCd;

    @Expose
    @JsonKey("prdOptNo")
    public String prdOptNo;

    @Expose
    @JsonKey("prdOptYn")
    public String prdOptYn;

    @Expose
    @JsonKey("prdOptNm")
    public String prdOptNm;

    @Expose
    @JsonKey("dispShopNo")
    public String dispShopNo;

    @Expose
    @JsonKey("nrmCatNo")
    public String nrmCatNo;

    @Expose
    @JsonKey("ordQty")
    public String ordQty;

    /**
     * Amounts mix types. prcAmt, gaSalePrice and srpDscntAmt are Double, and srpUntPrc is
     * BigDecimal. ordQty and dscntAmt are strings.
     */
    @Expose
    @JsonKey("prcAmt")
    public Double prcAmt;

    /**
     * The field name differs from its key: origindDcntRt maps to "dscntRt".
     */
    @Expose
    @JsonKey("dscntRt")
    public String origindDcntRt;

    @Expose
    @JsonKey("dscntAmt")
    public String dscntAmt;

    @Expose
    @JsonKey("ordPrdKndCd")
    public String ordPrdKndCd;

    @Expose
    @JsonKey("erpBrchNo")
    public String erpBrchNo;

    @Expose
    @JsonKey("erpPrdNo")
    public String erpPrdNo;

    @Expose
    @JsonKey("erpBrndCd")
    public String erpBrndCd;

    @Expose
    @JsonKey("ospcStockGrpNo")
    public String ospcStockGrpNo;

    @Expose
    @JsonKey("pcsDscntSctCd")
    public String pcsDscntSctCd;

    @Expose
    @JsonKey("lDispShopNo")
    public String lDispShopNo;

    @Expose
    @JsonKey("mDispShopNo")
    public String mDispShopNo;

    /**
     * The only field without Expose; it is left out wherever Expose filtering applies.
     */
    @JsonKey("colorLensPrdYn")
    public Boolean colorLensPrdYn;

    @Expose
    @JsonKey("gaSalePrice")
    public Double gaSalePrice;

    @Expose
    @JsonKey("srpUntPrc")
    public BigDecimal srpUntPrc;

    @Expose
    @JsonKey("srpDscntAmt")
    public Double srpDscntAmt;

}
