package com.renlavel.lottedutyfree.productdetail.unused.data;

import p7.a_2;
import p7.c_2;

/**
 * The month count is text and must be parsed before any arithmetic.
 */
public class InstallmentMonthList {

    @a_2
    @c_2("instMmCnt")
    public String instMmCnt;

    @a_2
    @c_2("instSctCd")
    public String instSctCd;

    @a_2
    @c_2("nintClmDscntNo")
    public String nintClmDscntNo;

}
