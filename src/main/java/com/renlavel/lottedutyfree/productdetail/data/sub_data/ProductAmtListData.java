package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.math.BigDecimal;

import q7.a_2;
import q7.c_2;

/**
 * prcAmt and glblAmt are Strings, while crcAmt and srpAmt are BigDecimal.
 */
public class ProductAmtListData {
    @a_2
    @c_2("prdOptNo")
    public String prdOptNo;

    @a_2
    @c_2("prcAmt")
    public String prcAmt;

    @a_2
    @c_2("crcAmt")
    public BigDecimal crcAmt;

    @a_2
    @c_2("srpAmt")
    public BigDecimal srpAmt;

    @a_2
    @c_2("glblAmt")
    public String glblAmt;
}
