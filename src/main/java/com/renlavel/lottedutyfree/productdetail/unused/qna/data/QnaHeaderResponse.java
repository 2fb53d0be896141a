package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * Header data for the Q&A screen.
 */
@Deprecated
public class QnaHeaderResponse {

    @a_2
    @c_2("prdNo")
    public String prdNo;
    @a_2
    @c_2("prdOptYnChk")
    public String prdOptYnChk;
    /**
     * Typed as Object, so callers must check its runtime type before using it.
     */
    @a_2
    @c_2("prdOptNo")
    public Object prdOptNo;
    @a_2
    @c_2("prdTpSctCdChk")
    public String prdTpSctCdChk;
    /**
     * This is a primitive int, unlike the String prdChocOptCnt in QnaResponse.
     */
    @a_2
    @c_2("prdChocOptCnt")
    public int prdChocOptCnt;
    @a_2
    @c_2("prdInqTpList")
    public List<PrdInqTpList> prdInqTpList = null;
    @a_2
    @c_2("prdOptInfoList1")
    public PrdOptInfoList1 prdOptInfoList1;

}
