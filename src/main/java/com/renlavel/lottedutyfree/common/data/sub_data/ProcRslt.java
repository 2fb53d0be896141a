package com.renlavel.lottedutyfree.common.data.sub_data;

import java.io.Serializable;
import java.util.List;

import q7.a_2;
import q7.c_2;

/**
 * Serializable, so any added field must be serializable too. Both lists stay null when absent, not
 * empty.
 */
public class ProcRslt implements Serializable {


    @a_2
    @c_2("cntryCd")
    public String cntryCd;
    @a_2
    @c_2("failCausCd")
    public String failCausCd;
    @a_2
    @c_2("failCausDesc")
    public String failCausDesc;
    @a_2
    @c_2("langCd")
    public String langCd;
    @a_2
    @c_2("procRsltCd")
    public String procRsltCd;
    @a_2
    @c_2("procRsltMsg")
    public String procRsltMsg;
    @a_2
    @c_2("processedCnt")
    public String processedCnt;
    @a_2
    @c_2("resultKey")
    public String resultKey;
    @a_2
    @c_2("messageArgs")
    public List<String> messageArgs = null;
    @a_2
    @c_2("prdNoList")
    public List<String> prdNoList = null;



    /**
     * Only the exact string "0" counts as success. null, "00" or " 0" are failures.
     */
    public boolean isSuccess() {
        return "0".equals(procRsltCd);
    }
}
