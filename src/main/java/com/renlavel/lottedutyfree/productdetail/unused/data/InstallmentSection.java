package com.renlavel.lottedutyfree.productdetail.unused.data;

import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * minBuyAmt is text. installmentMonthList starts as null, so check it before iterating.
 */
public class InstallmentSection {
    @a_2
    @c_2("instSctCd")
    public String instSctCd;

    @a_2
    @c_2("instSctCdNm")
    public String instSctCdNm;

    @a_2
    @c_2("minBuyAmt")
    public String minBuyAmt;

    @a_2
    @c_2("nintClmDscntNo")
    public String nintClmDscntNo;

    @a_2
    @c_2("installmentMonthList")
    public List<InstallmentMonthList> installmentMonthList = null;
}
