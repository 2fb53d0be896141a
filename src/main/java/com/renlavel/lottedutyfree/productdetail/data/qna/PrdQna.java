/*
 * Holds one product inquiry as Gson maps it from JSON: each public field is filled from the key
 * named in its @SerializedName, and the nested prdInfo object and answer list are mapped the same
 * way. Every field carries @Expose, so a Gson built to skip unexposed fields still reads and
 * writes all of them. No field is converted: codes, flags, dates and numbers all stay as the raw
 * strings the JSON gives.
 */
package com.renlavel.lottedutyfree.productdetail.data.qna;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrdQna {

    @Expose
    @SerializedName("cellNtcYn")
    public String cellNtcYn;
    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;
    @Expose
    @SerializedName("delYn")
    public String delYn;
    @Expose
    @SerializedName("dispYn")
    public String dispYn;
    @Expose

    @SerializedName("emailNtcYn")
    public String emailNtcYn;
    @Expose

    @SerializedName("inqCont")
    public String inqCont;
    @Expose

    @SerializedName("langCd")
    public String langCd;
    @Expose

    @SerializedName("loginId")
    public String loginId;
    @Expose

    @SerializedName("mbrNo")
    public String mbrNo;
    @Expose

    @SerializedName("openYn")
    public String openYn;
    @Expose

    @SerializedName("opt1Val")
    public String opt1Val;
    @Expose

    @SerializedName("opt1ValNm")
    public String opt1ValNm;
    @Expose

    @SerializedName("opt2Val")
    public String opt2Val;
    @Expose

    @SerializedName("opt2ValNm")
    public String opt2ValNm;
    /**
     * Mapped into a PrdInfo object of this package; it stays null when the key is missing from the
     * JSON.
     */
    @Expose

    @SerializedName("prdInfo")
    public PrdInfo prdInfo;
    @Expose

    @SerializedName("prdInqNo")
    public String prdInqNo;
    @Expose

    @SerializedName("prdInqProcStatCd")
    public String prdInqProcStatCd;
    @Expose

    @SerializedName("prdInqProcStatNm")
    public String prdInqProcStatNm;
    @Expose

    @SerializedName("prdInqTpCd")
    public String prdInqTpCd;
    @Expose

    @SerializedName("prdInqTpNm")
    public String prdInqTpNm;
    @Expose

    @SerializedName("prdOptGrpCd1")
    public String prdOptGrpCd1;
    @Expose

    @SerializedName("prdOptGrpCd2")
    public String prdOptGrpCd2;
    @Expose

    @SerializedName("prdOptGrpNm1")
    public String prdOptGrpNm1;
    @Expose

    @SerializedName("prdOptGrpNm2")
    public String prdOptGrpNm2;
    /**
     * Null unless the JSON has this key; a present but empty array gives an empty list, so callers
     * check for null before iterating.
     */
    @Expose

    @SerializedName("prdQnaAnsInfoList")
    public List<PrdQnaAnsInfoList> prdQnaAnsInfoList = null;
    @Expose

    @SerializedName("regDtime")
    public String regDtime;
    @Expose

    @SerializedName("seq")
    public String seq;



}
