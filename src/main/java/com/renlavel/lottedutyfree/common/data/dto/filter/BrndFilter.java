package com.renlavel.lottedutyfree.common.data.dto.filter;

/**
 * 브랜드 필터링 dto 클래스
 * Object of beans
 */
@SuppressWarnings("unused")
public class BrndFilter {

    /**
     * brndCnt : 16
     * brndNm : CELINE
     * brndSubNm :
     * brndNo : 1900014958
     */

    public int brndCnt;
    public String brndNm;
    public String brndSubNm;
    /**
     * brndNo stays a String, so compare it with equals, not numerically.
     */
    public String brndNo;
}
