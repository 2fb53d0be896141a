package com.renlavel.lottedutyfree.productdetail.online.data.dto;

import java.math.BigDecimal;

import json.Expose;
import json.JsonKey;

/**
 * One option of a composite product. Prices and amounts are BigDecimal, but dscntRt and the
 * quantity fields are strings and must be parsed before any arithmetic.
 */
public class CmpsPrdOpt {

    /* 상품옵션번호 */
    @Expose
    @JsonKey(value = "prdOptNo")
    public String prdOptNo;
    /* 대표상품 옵션명 */
    @Expose
    @JsonKey(value = "prdChocOptNm")
    public String prdChocOptNm;
    /*대표상품 할인율*/
    @Expose
    @JsonKey(value = "dscntRt")
    public String dscntRt;
    /* 대표상품 할인금액 */
    @Expose
    @JsonKey(value = "dscntAmt")
    public BigDecimal dscntAmt;
    /* 대표상품 판매가 */
    @Expose
    @JsonKey(value = "saleUntPrc")
    public BigDecimal saleUntPrc;
    /**
     * Paired with saleUntPrcGlbl. These amounts are meant to be read with glblCrcCd, while the
     * other amount pair goes with srpCrcCd.
     */
    @Expose
    @JsonKey(value = "dscntAmtGlbl")
    public BigDecimal dscntAmtGlbl;
    /* 대표상품 판매가 */
    @Expose
    @JsonKey(value = "saleUntPrcGlbl")
    public BigDecimal saleUntPrcGlbl;
    /* 원화통화코드 */
    @Expose
    @JsonKey(value = "srpCrcCd")
    public String srpCrcCd;
    /* 외화통화코드 */
    @Expose
    @JsonKey(value = "glblCrcCd")
    public String glblCrcCd;

    /* 상품 수량(재고) */
    @Expose
    @JsonKey(value = "stockQty")
    public String stockQty;
    /**
     * Order limits arrive as strings, like stockQty. Parse them before comparing them with each
     * other or with stock.
     */
    @Expose
    @JsonKey(value = "ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;
    @Expose
    @JsonKey(value = "dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;
    /* 매진여부(Y/N) */
    @Expose
    @JsonKey(value = "soYn")
    public String soYn;
    /* 오프라인전용 상품 여부 */
    @Expose
    @JsonKey(value = "oflExclsvPrdYn")
    public String oflExclsvPrdYn;
}
