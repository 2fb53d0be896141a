package com.renlavel.lottedutyfree.common.data.dto;

import java.io.Serializable;
import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * The class is Serializable, so the lists assigned to messageArgs and prdNoList must also be
 * serializable.
 */
public class ProcRslt implements Serializable {

    @a_2
    @c_2("procRsltCd")
    public String procRsltCd;
    @a_2
    @c_2("procRsltMsg")
    public String procRsltMsg;
    @a_2
    @c_2("cntryCd")
    public String cntryCd;
    @a_2
    @c_2("langCd")
    public String langCd;
    @a_2
    @c_2("messageArgs")
    public List<String> messageArgs = null;
    @a_2
    @c_2("failCausCd")
    public String failCausCd;
    @a_2
    @c_2("failCausDesc")
    public String failCausDesc;
    @a_2
    @c_2("processedCnt")
    public String processedCnt;
    @a_2
    @c_2("resultKey")
    public String resultKey;
    /**
     * 대상 상품번호 목록
     */
    @a_2
    @c_2("prdNoList")
    public List<String> prdNoList = null;

    /**
     * Case-sensitive match on "0"; a null or any other code counts as failure.
     */
    public boolean isSuccess() {
        return "0".equals(procRsltCd);
    }


}
