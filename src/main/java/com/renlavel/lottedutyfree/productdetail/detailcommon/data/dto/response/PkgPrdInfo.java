package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt;

import p7.a_2;
import p7.c_2;

public class PkgPrdInfo {

    @a_2
    @c_2("rwhsgNtcYn")
    public String rwhsgNtcYn;

    @a_2
    @c_2("prdChocOpt")
    public PrdChocOpt prdChocOpt;

    @a_2
    @c_2("prdNo")
    public String prdNo;

    @a_2
    @c_2("prdOptNo")
    public String prdOptNo;
}
