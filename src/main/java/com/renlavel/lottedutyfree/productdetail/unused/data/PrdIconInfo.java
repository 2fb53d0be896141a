package com.renlavel.lottedutyfree.productdetail.unused.data;

import p7.a_2;
import p7.c_2;

/*
* 제품 아이콘 정보
* */
public class PrdIconInfo {

    /**
     * Every icon flag is a String, not a boolean, and may be null. Put the literal on the left in
     * comparisons, as in "Y".equals(bestYn), so a null flag reads as false.
     */
    @a_2
    @c_2("bestYn")
    public String bestYn;

    @a_2
    @c_2("bf3hrshpYn")
    public String bf3hrshpYn;

    @a_2
    @c_2("cpnYn")
    public String cpnYn;

    @a_2
    @c_2("dfsOnlyYn")
    public String dfsOnlyYn;

    @a_2
    @c_2("gwpPrdYn")
    public String gwpPrdYn;

    @a_2
    @c_2("hotSaleYn")
    public String hotSaleYn;

    @a_2
    @c_2("ltOnlyBrndYn")
    public String ltOnlyBrndYn;

    @a_2
    @c_2("mblSpprYn")
    public String mblSpprYn;

    @a_2
    @c_2("newprdYn")
    public String newprdYn;

    @a_2
    @c_2("saleYn")
    public String saleYn;

    @a_2
    @c_2("svmnYn")
    public String svmnYn;

}
