package com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto;

import p7.a_2;
import p7.c_2;

public class SnsInfoList {

    @a_2
    @c_2("cntryCd")
    public String cntryCd;

    @a_2
    @c_2("dvcCd")
    public String dvcCd;

    @a_2
    @c_2("langCd")
    public String langCd;

    @a_2
    @c_2("snsImgFileNm")
    public String snsImgFileNm;

    @a_2
    @c_2("snsImgFilePathNm")
    public String snsImgFilePathNm;

    @a_2
    @c_2("snsImgSysFileNm")
    public String snsImgSysFileNm;

    @a_2
    @c_2("snsNm")
    public String snsNm;

    @a_2
    @c_2("snsTpCd")
    public String snsTpCd;

    @a_2
    @c_2("snsUrlFull")
    public String snsUrlFull;

    @a_2
    @c_2("snsUrlShort")
    public String snsUrlShort;

    @a_2
    @c_2("sortTrn")
    public String sortTrn;

    @a_2
    @c_2("useYn")
    public String useYn;

    /**
     * Plain concatenation with no separator, so baseUrl and the path must carry their own slashes.
     * A null part appears as the text "null".
     */
    public String getImgUrl(String baseUrl) {
        return baseUrl + snsImgFilePathNm + snsImgSysFileNm;
    }
}
