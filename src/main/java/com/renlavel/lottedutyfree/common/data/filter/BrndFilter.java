package com.renlavel.lottedutyfree.common.data.filter;

/**
 * One brand entry in a filter; brndCnt is that brand's product count, 0 when not set.
 */
public class BrndFilter {
    public String brndNm; //  	브랜드명
    public String brndNo; //		브랜드번호
    public int brndCnt; //		브랜드 상품 수
    public String brndSubNm; //		브랜드 다국어명
}
