package com.renlavel.lottedutyfree.common.data.sub_data;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDscntItem;

import java.math.BigDecimal;
import java.util.List;

import q7.a_2;
import q7.c_2;

/**
 * Amounts are BigDecimal for exact decimals. Compare them with compareTo, because equals also
 * compares scale, so 1.0 and 1.00 differ.
 */
public class PrdDtlPromInfoList {

    @a_2
    @c_2("prdNo")													      public String prdNo;								    // 상품번호
    @a_2
    @c_2("prdOptNo")												      public String prdOptNo;								// 상품옵션번호
    /**
     * A primitive int, so an absent quantity reads as 0, not null.
     */
    @a_2
    @c_2("prdQty")												      public int    prdQty;								  // 상품수량
    @a_2
    @c_2("pcsDscntAplyYn")						                public String pcsDscntAplyYn;					        // 개별할인적용여부
    @a_2
    @c_2("pcsDscntYn")								                public String pcsDscntYn;					            // 개별할인여부
    /**
     * Unlike its neighbours, this field has no c_2 name.
     */
    @a_2
    public String pcsDscntMsg;                                                                                            // 개별 할인 메세지
    /**
     * glbl amounts go with glblCrCCd, and srp amounts go with srpCrcCd.
     */
    @a_2
    @c_2("glblSvmnUseAmt")					                      public BigDecimal glblSvmnUseAmt;					    // 글로벌예치금사용금액
    @a_2
    @c_2("srpCrcCd")												          public String srpCrcCd;								        // 판매가통화코드
    @a_2
    @c_2("srpSvmnUseAmt")											        public BigDecimal srpSvmnUseAmt;							    // 판매가예치금사용금액
    @a_2
    @c_2("srpDscntAmt")											          public BigDecimal srpDscntAmt;							      // 판매가할인금액
    @a_2
    @c_2("glblSrpAmt")                            public BigDecimal glblSrpAmt;                          // 글로벌판매가금액
    @a_2
    @c_2("crcAmt")                                public BigDecimal crcAmt;                              // 통화금액
    @a_2
    @c_2("glblCrCCd")                             public String glblCrCCd;                               // 글로벌통화코드
    @a_2
    @c_2("glblDscntAmt")                          public BigDecimal glblDscntAmt;                        // 글로벌할인금액
    @a_2
    @c_2("amtTpCd")								                public String amtTpCd;								        // 금액유형코드
    @a_2
    @c_2("prdDscntItemList")						public List<PrdDscntItem> prdDscntItemList;

}
