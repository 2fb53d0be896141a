package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdImg;

import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * Product summary nested in a Q&A entry. Every field is a String, so numbers and flags stay as
 * received.
 */
@Deprecated
public class PrdInfo {

    @a_2
    @c_2("brndNm")
    public String brndNm;
    @a_2
    @c_2("brndNmGlbl")
    public String brndNmGlbl;
    @a_2
    @c_2("brndNo")
    public String brndNo;
    @a_2
    @c_2("prdNm")
    public String prdNm;
    @a_2
    @c_2("prdNo")
    public String prdNo;
    @a_2
    @c_2("prdOptNo")
    public String prdOptNo;
    @a_2
    @c_2("prdOptYn")
    public String prdOptYn;
    @a_2
    @c_2("prdTpSctCd")
    public String prdTpSctCd;
    /**
     * Stays null when the response has no image list, so callers must check it before iterating.
     */
    @a_2
    @c_2("prdImgList")
    public List<PrdImg> prdImgList = null;

}
