package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import p7.a_2;
import p7.c_2;

public class PrdasStatsInfo {
    /**
     * All fields are primitives, so they default to 0 and are never null. Age buckets run 00 to 04
     * and score buckets 01 to 05.
     */
    @a_2
    @c_2("avgScr")
    public float avgScr;
    @a_2
    @c_2("ageGrpSts01")
    public int ageGrpSts01;
    @a_2
    @c_2("ageGrpSts00")
    public int ageGrpSts00;
    @a_2
    @c_2("ageGrpSts02")
    public int ageGrpSts02;
    @a_2
    @c_2("ageGrpSts03")
    public int ageGrpSts03;
    @a_2
    @c_2("ageGrpSts04")
    public int ageGrpSts04;
    @a_2
    @c_2("genSctSts01")
    public int genSctSts01;
    @a_2
    @c_2("genSctSts02")
    public int genSctSts02;
    @a_2
    @c_2("prdasScrSts01")
    public int prdasScrSts01;
    @a_2
    @c_2("prdasScrSts02")
    public int prdasScrSts02;
    @a_2
    @c_2("prdasScrSts03")
    public int prdasScrSts03;
    @a_2
    @c_2("prdasScrSts04")
    public int prdasScrSts04;
    @a_2
    @c_2("prdasScrSts05")
    public int prdasScrSts05;
    @a_2
    @c_2("totCnt")
    public int totCnt;
}
