package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * One Q&A entry. Flags, dates and numbers are all Strings as received.
 */
@Deprecated
public class PrdQna {

    @a_2
    @c_2("seq")
    public String seq;
    @a_2
    @c_2("cntryCd")
    public String cntryCd;
    @a_2
    @c_2("inqCont")
    public String inqCont;
    @a_2
    @c_2("delYn")
    public String delYn;
    @a_2
    @c_2("loginId")
    public String loginId;
    @a_2
    @c_2("prdOptGrpCd1")
    public String prdOptGrpCd1;
    @a_2
    @c_2("prdOptGrpCd2")
    public String prdOptGrpCd2;
    @a_2
    @c_2("openYn")
    public String openYn;
    @a_2
    @c_2("prdInqTpNm")
    public String prdInqTpNm;
    @a_2
    @c_2("langCd")
    public String langCd;
    @a_2
    @c_2("mbrNo")
    public String mbrNo;
    @a_2
    @c_2("regDtime")
    public String regDtime;
    @a_2
    @c_2("prdInqProcStatCd")
    public String prdInqProcStatCd;
    @a_2
    @c_2("opt1ValNm")
    public String opt1ValNm;
    @a_2
    @c_2("opt1Val")
    public String opt1Val;
    @a_2
    @c_2("prdInqTpCd")
    public String prdInqTpCd;
    @a_2
    @c_2("emailNtcYn")
    public String emailNtcYn;
    @a_2
    @c_2("prdInqNo")
    public String prdInqNo;
    @a_2
    @c_2("opt2ValNm")
    public String opt2ValNm;
    @a_2
    @c_2("opt2Val")
    public String opt2Val;
    @a_2
    @c_2("prdInqProcStatNm")
    public String prdInqProcStatNm;
    /**
     * This is the nested product summary, and it may be null when the response leaves it out.
     */
    @a_2
    @c_2("prdInfo")
    public PrdInfo prdInfo;
    @a_2
    @c_2("cellNtcYn")
    public String cellNtcYn;
    @a_2
    @c_2("dispYn")
    public String dispYn;
    @a_2
    @c_2("prdOptGrpNm1")
    public String prdOptGrpNm1;
    @a_2
    @c_2("prdOptGrpNm2")
    public String prdOptGrpNm2;
    /**
     * Stays null when there are no answers, so callers must check it before iterating.
     */
    @a_2
    @c_2("prdQnaAnsInfoList")
    public List<PrdQnaAnsInfoList> prdQnaAnsInfoList = null;


}
