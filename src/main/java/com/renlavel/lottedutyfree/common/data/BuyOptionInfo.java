/*
 * Public-field holder pairing product and option identifiers with BigDecimal amounts and String
 * currency codes.
 */
package com.renlavel.lottedutyfree.common.data;

import java.math.BigDecimal;

public class BuyOptionInfo {
    public String erpSmclNo;
    public String prdNo;
    public String prdOptNo;
    public String prdNm;
    public String option;
    public BigDecimal glblAmt;
    public String crcAmt;
    public String srpCrcCd;
    public String glblCrcCd;
    public String amtTpCd;
    public BigDecimal prc;
    public BigDecimal prcGlbl;
    public BigDecimal prcAmt;
    /**
     * Boxed Integer, so an absent limit stays null and unboxing it into an int throws
     * NullPointerException.
     */
    public Integer maxQty;          // 최대구매수량
    public Integer minBuyQty;       // 최소구매수량
}
