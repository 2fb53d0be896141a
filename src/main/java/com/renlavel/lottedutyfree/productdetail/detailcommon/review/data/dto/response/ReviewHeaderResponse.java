package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import p7.a_2;
import p7.c_2;

/**
 * Counts and the average score arrive as strings here. prdChocOptCnt is a primitive int and reads
 * 0 when it is not set.
 */
public class ReviewHeaderResponse {
    /** 리뷰수 */
    @a_2
    @c_2("prdasCnt")
    public String prdasCnt;
    /** 달성만족도 */
    @a_2
    @c_2("prdasAvgScr")
    public String prdasAvgScr;
    /** 리뷰건수쿼리조건 */
    @a_2
    @c_2("prdasQryCond")
    public PrdasQryCond prdasQryCond;
    @a_2
    @c_2("dvcCd")
    public String dvcCd;
    @a_2
    @c_2("prdOptInfoList1")
    public PrdOptInfoList1 prdOptInfoList1;
    @a_2
    @c_2("prdChocOptCnt")
    public int prdChocOptCnt;
    @a_2
    @c_2("orgPrdasCont")
    public String orgPrdasCont;
    @a_2
    @c_2("prdTpSctCdChk")
    public String prdTpSctCdChk;
    @a_2
    @c_2("prdOptYnChk")
    public String prdOptYnChk;
    @a_2
    @c_2("tranPrdasIncYn")
    public String tranPrdasIncYn;
}
