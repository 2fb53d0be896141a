package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import p7.a_2;
import p7.c_2;

public class BrndDispShopInfo {

    /**
     * No field in this class refers to these constants.
     */
    public static final int TYPE_UNKNOWN =  0;
    public static final int TYPE_TMPL    =  1;
    public static final int TYPE_NONE    =  2;
    public static final int TYPE_URL     =  3;

    @a_2
    @c_2("brndNo")
    public String brndNo;

    @a_2
    @c_2("dispYn")
    public String dispYn;

    @a_2
    @c_2("dispShopNm")
    public String dispShopNm;

    @a_2
    @c_2("dispShopNo")
    public String dispShopNo;

    @a_2
    @c_2("scrnOpenTpCd")
    public String scrnOpenTpCd;

    @a_2
    @c_2("shopCnctSctCd")
    public String shopCnctSctCd;

    /**
     * Unlike the other fields, mvUrl carries no annotations.
     */
    public String mvUrl;
}
