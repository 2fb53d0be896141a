package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import java.math.BigDecimal;

import json.Expose;
import json.JsonKey;

/**
 * One amount row. prcAmt and glblAmt come as strings, while srpAmt and crcAmt are BigDecimal.
 */
public class ProductAmtListData {

    @Expose
    @JsonKey("srpAmt")
    public BigDecimal srpAmt;

    @Expose
    @JsonKey("prcAmt")
    public String prcAmt;

    @Expose
    @JsonKey("glblAmt")
    public String glblAmt;

    @Expose
    @JsonKey("crcAmt")
    public BigDecimal crcAmt;

    @Expose
    @JsonKey("prdOptNo")
    public String prdOptNo;

}
