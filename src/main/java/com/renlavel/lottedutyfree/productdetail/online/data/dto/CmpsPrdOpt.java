/*
 * Gson-mapped record for one product option: its names, discount and sale price amounts in two
 * currency forms, stock and order-quantity limits, and Y/N flags. Amounts use BigDecimal, so JSON
 * numbers are kept exactly, while the rate, quantities and flags stay raw strings for the caller
 * to interpret.
 */
package com.renlavel.lottedutyfree.productdetail.online.data.dto;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmpsPrdOpt {

    /* 상품옵션번호 */
    @Expose
    @SerializedName(value = "prdOptNo")
    public String prdOptNo;
    /* 대표상품 옵션명 */
    @Expose
    @SerializedName(value = "prdChocOptNm")
    public String prdChocOptNm;
    /*대표상품 할인율*/
    @Expose
    @SerializedName(value = "dscntRt")
    public String dscntRt;
    /* 대표상품 할인금액 */
    @Expose
    @SerializedName(value = "dscntAmt")
    public BigDecimal dscntAmt;
    /* 대표상품 판매가 */
    @Expose
    @SerializedName(value = "saleUntPrc")
    public BigDecimal saleUntPrc;
    /**
     * Left null when its key is absent, as is every field here, since none has an initializer.
     */
    @Expose
    @SerializedName(value = "dscntAmtGlbl")
    public BigDecimal dscntAmtGlbl;
    /* 대표상품 판매가 */
    @Expose
    @SerializedName(value = "saleUntPrcGlbl")
    public BigDecimal saleUntPrcGlbl;
    /* 원화통화코드 */
    @Expose
    @SerializedName(value = "srpCrcCd")
    public String srpCrcCd;
    /* 외화통화코드 */
    @Expose
    @SerializedName(value = "glblCrcCd")
    public String glblCrcCd;

    /* 상품 수량(재고) */
    @Expose
    @SerializedName(value = "stockQty")
    public String stockQty;
    /**
     * Kept as a String like stockQty, so comparing it with a quantity needs parsing by the caller.
     */
    @Expose
    @SerializedName(value = "ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;
    @Expose
    @SerializedName(value = "dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;
    /* 매진여부(Y/N) */
    @Expose
    @SerializedName(value = "soYn")
    public String soYn;
    /* 오프라인전용 상품 여부 */
    @Expose
    @SerializedName(value = "oflExclsvPrdYn")
    public String oflExclsvPrdYn;
}
