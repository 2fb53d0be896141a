package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import p7.a_2;
import p7.c_2;

/**
 * One answer row for a Q&A entry. Flags and codes stay as raw Strings.
 */
@Deprecated
public class PrdQnaAnsInfoList {

    @a_2
    @c_2("prdInqSctCd")
    public String prdInqSctCd;
    @a_2
    @c_2("hgrnkPrdInqNo")
    public String hgrnkPrdInqNo;
    @a_2
    @c_2("addAnsYn")
    public String addAnsYn;
    @a_2
    @c_2("ansCont")
    public String ansCont;
    @a_2
    @c_2("openYn")
    public String openYn;
    @a_2
    @c_2("dispYn")
    public String dispYn;
}
