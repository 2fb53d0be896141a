package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import com.renlavel.lottedutyfree.common.data.dto.PagingInfo;

import p7.a_2;
import p7.c_2;

/**
 * Search conditions echoed back with a Q&A page, including paging and language/country codes.
 */
@Deprecated
public class SchQnaInfo {

    @a_2
    @c_2("prdInqTpCd")
    public String prdInqTpCd;
    @a_2
    @c_2("prdNo")
    public String prdNo;
    @a_2
    @c_2("langCd")
    public String langCd;
    @a_2
    @c_2("sortSeqSct")
    public String sortSeqSct;
    @a_2
    @c_2("pagingInfo")
    public PagingInfo pagingInfo;
    @a_2
    @c_2("cntryCd")
    public String cntryCd;

}
