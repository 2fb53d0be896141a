package com.renlavel.lottedutyfree.productdetail.unused.data;

import p7.a_2;
import p7.c_2;

/*
* 제품 상세 > 브랜드 로고 이미지 정보
* */
public class BrndLogoInfo {

    /**
     * Brand logo image file parts. None of these fields has an initializer, so each one stays null
     * until it is set.
     */
    @a_2
    @c_2("brndImgTpCd")
    public String brndImgTpCd;

    @a_2
    @c_2("brndNo")
    public String brndNo;

    @a_2
    @c_2("imgAsstNm")
    public String imgAsstNm;

    @a_2
    @c_2("imgFileNm")
    public String imgFileNm;

    @a_2
    @c_2("imgFilePathNm")
    public String imgFilePathNm;

    @a_2
    @c_2("imgSysFileNm")
    public String imgSysFileNm;

}
