package com.renlavel.lottedutyfree.common.data.dto;

import p7.a_2;
import p7.c_2;

/**
 * Quantity is a String here, while PrdDtlPromInfoList holds it as an int.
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
