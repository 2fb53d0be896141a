/*
 * Describes one product line of a promotion calculation: product, option and quantity, the
 * individual-discount flags and message, amounts paired with sale-price and global currency codes,
 * and a list of discount items. It holds data only, and every field is public and read directly.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDscntItem;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdDtlPromInfoList {

    @Expose
    @SerializedName("prdNo")													      public String prdNo;								    // 상품번호
    @Expose
    @SerializedName("prdOptNo")												      public String prdOptNo;								// 상품옵션번호
    /**
     * An int, so an absent quantity leaves the default 0, not null.
     */
    @Expose
    @SerializedName("prdQty")												      public int    prdQty;								  // 상품수량
    @Expose
    @SerializedName("pcsDscntAplyYn")						                public String pcsDscntAplyYn;					        // 개별할인적용여부
    @Expose
    @SerializedName("pcsDscntYn")								                public String pcsDscntYn;					            // 개별할인여부
    /**
     * Unlike its neighbours, this field has no SerializedName name.
     */
    @Expose
    public String pcsDscntMsg;                                                                                            // 개별 할인 메세지
    /**
     * Money values are BigDecimal so decimal amounts keep their exact digits; compare them with
     * compareTo, because equals also weighs scale (2.0 is not equal to 2.00).
     */
    @Expose
    @SerializedName("glblSvmnUseAmt")					                      public BigDecimal glblSvmnUseAmt;					    // 글로벌예치금사용금액
    @Expose
    @SerializedName("srpCrcCd")												          public String srpCrcCd;								        // 판매가통화코드
    @Expose
    @SerializedName("srpSvmnUseAmt")											        public BigDecimal srpSvmnUseAmt;							    // 판매가예치금사용금액
    @Expose
    @SerializedName("srpDscntAmt")											          public BigDecimal srpDscntAmt;							      // 판매가할인금액
    @Expose
    @SerializedName("glblSrpAmt")                            public BigDecimal glblSrpAmt;                          // 글로벌판매가금액
    @Expose
    @SerializedName("crcAmt")                                public BigDecimal crcAmt;                              // 통화금액
    /**
     * The JSON key is spelled glblCrCCd, with a capital C in the middle; it must match the
     * incoming key exactly for the value to bind.
     */
    @Expose
    @SerializedName("glblCrCCd")                             public String glblCrCCd;                               // 글로벌통화코드
    @Expose
    @SerializedName("glblDscntAmt")                          public BigDecimal glblDscntAmt;                        // 글로벌할인금액
    @Expose
    @SerializedName("amtTpCd")								                public String amtTpCd;								        // 금액유형코드
    /**
     * Left null when the key is absent, so check before iterating.
     */
    @Expose
    @SerializedName("prdDscntItemList")						public List<PrdDscntItem> prdDscntItemList;

}
