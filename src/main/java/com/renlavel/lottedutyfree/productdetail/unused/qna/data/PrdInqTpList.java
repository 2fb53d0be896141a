package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import p7.a_2;
import p7.c_2;

/**
 * One Q&A inquiry type entry. All codes, descriptions and the start time stay as raw Strings.
 */
@Deprecated
public class PrdInqTpList {

    @a_2
    @c_2("cdDesc")
    public String cdDesc;
    @a_2
    @c_2("comCd")
    public String comCd;
    @a_2
    @c_2("comCdTrns")
    public String comCdTrns;
    @a_2
    @c_2("comGrpCd")
    public String comGrpCd;
    @a_2
    @c_2("comGrpCdTrns")
    public String comGrpCdTrns;
    @a_2
    @c_2("dtlAplyStrtDtime")
    public String dtlAplyStrtDtime;

}
