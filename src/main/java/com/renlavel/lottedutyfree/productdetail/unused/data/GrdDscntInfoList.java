package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlDscntInfo;

import java.math.BigDecimal;

import p7.a_2;
import p7.c_2;

/*
* 제품상세 > 회원등급 할인 정보
* */
public class GrdDscntInfoList extends PrdDtlDscntInfo {

    /**
     * Adds point fields to PrdDtlDscntInfo. Amounts and rates are BigDecimal, so compare them with
     * compareTo, because equals also compares scale.
     */
    @a_2
    @c_2("addGsPntYn")
    public String addGsPntYn;

    @a_2
    @c_2("addOcbPntYn")
    public String addOcbPntYn;

    @a_2
    @c_2("dscntMbrGrdSctCd")
    public String dscntMbrGrdSctCd;

    @a_2
    @c_2("gsPntAmt")
    public BigDecimal gsPntAmt;

    @a_2
    @c_2("gsPntRt")
    public BigDecimal gsPntRt;

    @a_2
    @c_2("ocbPntAmt")
    public BigDecimal ocbPntAmt;

    @a_2
    @c_2("ocbPntRt")
    public BigDecimal ocbPntRt;

    @a_2
    @c_2("prdNo")
    public String prdNo;

    @a_2
    @c_2("prdOptNo")
    public String prdOptNo;

}
