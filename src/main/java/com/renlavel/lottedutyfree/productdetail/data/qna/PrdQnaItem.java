/*
 * Gson-mapped holder for one product inquiry record, with no behaviour of its own. Each field is
 * filled by its @SerializedName key, and @Expose marks it for Gson when exposure filtering is on.
 * Most fields are plain strings, prdInfo is a nested object, and prdQnaAnsInfoList holds the
 * answer entries. Readers use the public fields directly. Any key missing from the JSON leaves its
 * field null, so callers must check before use.
 */
package com.renlavel.lottedutyfree.productdetail.data.qna;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrdQnaItem {

    @SerializedName("cellNtcYn")
    @Expose
    public String cellNtcYn;
    @SerializedName("cntryCd")
    @Expose
    public String cntryCd;
    @SerializedName("delYn")
    @Expose
    public String delYn;
    @SerializedName("dispYn")
    @Expose
    public String dispYn;
    @SerializedName("emailNtcYn")
    @Expose
    public String emailNtcYn;
    @SerializedName("inqCont")
    @Expose
    public String inqCont;
    @SerializedName("langCd")
    @Expose
    public String langCd;
    @SerializedName("loginId")
    @Expose
    public String loginId;
    @SerializedName("mbrNo")
    @Expose
    public String mbrNo;
    @SerializedName("openYn")
    @Expose
    public String openYn;
    @SerializedName("opt1Val")
    @Expose
    public String opt1Val;
    @SerializedName("opt1ValNm")
    @Expose
    public String opt1ValNm;
    @SerializedName("opt2Val")
    @Expose
    public String opt2Val;
    @SerializedName("opt2ValNm")
    @Expose
    public String opt2ValNm;
    /**
     * Gson deserializes this nested object recursively with PrdInfo's own field mappings.
     */
    @SerializedName("prdInfo")
    @Expose
    public PrdInfo prdInfo;
    @SerializedName("prdInqNo")
    @Expose
    public String prdInqNo;
    @SerializedName("prdInqProcStatCd")
    @Expose
    public String prdInqProcStatCd;
    @SerializedName("prdInqProcStatNm")
    @Expose
    public String prdInqProcStatNm;
    @SerializedName("prdInqTpCd")
    @Expose
    public String prdInqTpCd;
    @SerializedName("prdInqTpNm")
    @Expose
    public String prdInqTpNm;
    @SerializedName("prdOptGrpCd1")
    @Expose
    public String prdOptGrpCd1;
    @SerializedName("prdOptGrpCd2")
    @Expose
    public String prdOptGrpCd2;
    @SerializedName("prdOptGrpNm2")
    @Expose
    public String prdOptGrpNm2;
    @SerializedName("regDtime")
    @Expose
    public String regDtime;
    @SerializedName("seq")
    @Expose
    public String seq;
    /**
     * Starts as null, and Gson replaces it only when the key is present. A missing or JSON-null
     * answer list therefore stays null, not empty.
     */
    @SerializedName("prdQnaAnsInfoList")
    @Expose
    public List<PrdQnaAnsInfoList> prdQnaAnsInfoList = null;

}
