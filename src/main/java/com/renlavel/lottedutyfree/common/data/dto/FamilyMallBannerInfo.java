package com.renlavel.lottedutyfree.common.data.dto;

import p7.a_2;
import p7.c_2;

/**
 * Banner data with public fields that callers read directly. There are no accessors or checks, so
 * any field may be null.
 */
public class FamilyMallBannerInfo {

    @a_2 @c_2("entrNo") public String entrNo;
    @a_2 @c_2("scrnOpenTpCd") public String scrnOpenTpCd;
    @a_2 @c_2("ntcTntfNo") public String ntcTntfNo;
    @a_2 @c_2("logoSctCd") public String logoSctCd;
    @a_2 @c_2("logoTxtCont") public String logoTxtCont; //로고 Text 내용
    @a_2 @c_2("logoSysFileNm") public String logoSysFileNm;
    @a_2 @c_2("logoFilePathNm") public String logoFilePathNm;
    @a_2 @c_2("logoFileNm") public String logoFileNm;
    @a_2 @c_2("cnctUrl") public String cnctUrl; //클릭시 이동 URL
    @a_2 @c_2("imgDesc") public String imgDesc; //Image설명
    @a_2 @c_2("bgColor") public String bgColor; //배경색
    @a_2 @c_2("imgSysFileNm") public String imgSysFileNm; //Image System file name
    @a_2 @c_2("imgFilePathNm") public String imgFilePathNm;
    @a_2 @c_2("imgFileNm") public String imgFileNm;
    @c_2("procRslt") public ProcRslt procRslt = null; // 처리 결과
}
