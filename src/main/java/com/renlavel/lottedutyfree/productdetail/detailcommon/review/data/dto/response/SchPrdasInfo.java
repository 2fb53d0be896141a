package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import p7.a_2;
import p7.c_2;

public class SchPrdasInfo {

    @a_2
    @c_2("cntryCd")
    public String cntryCd;

    @a_2
    @c_2("dvcCd")
    public String dvcCd;

    @a_2
    @c_2("erpPrdNo")
    public String erpPrdNo;

    @a_2
    @c_2("langCd")
    public String langCd;

    /**
     * This is the common PagingInfo type, not the PrdasPagingInfo held by ReviewResponse. The two
     * are not interchangeable.
     */
    @a_2
    @c_2("pagingInfo")
    public com.renlavel.lottedutyfree.common.data.dto.PagingInfo pagingInfo;

    @a_2
    @c_2("prdNo")
    public String prdNo;

    @a_2
    @c_2("prdTpSctCd")
    public String prdTpSctCd;

    @a_2
    @c_2("prdasSctCd")
    public String prdasSctCd;

    @a_2
    @c_2("sortSeqTp")
    public String sortSeqTp;

}
