package com.renlavel.lottedutyfree.common.data.sub_data;

import q7.a_2;
import q7.c_2;

/**
 * prdQty is a String here, while PrdDtlPromInfoList holds it as an int.
 */
public class PcsPrdDtlPromInfo {
    @a_2
    @c_2("prdNo")
    public String prdNo;

    @a_2
    @c_2("prdOptNo")
    public String prdOptNo;

    @a_2
    @c_2("prdQty")
    public String prdQty;
}
