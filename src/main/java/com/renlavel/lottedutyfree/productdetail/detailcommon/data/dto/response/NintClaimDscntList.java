package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.unused.data.InstallmentSection;
import com.renlavel.lottedutyfree.productdetail.unused.data.NintClaimDscntLangList;

import java.util.List;

import p7.a_2;
import p7.c_2;

public class NintClaimDscntList {
    @a_2
    @c_2("evtEndDtime")
    public String evtEndDtime;
    @a_2
    @c_2("evtStrtDtime")
    public String evtStrtDtime;
    /**
     * Unlike the other fields, minByInstMmCnt and maxByInstMmCnt have no a_2 annotation.
     */
    @c_2("minByInstMmCnt")
    public String minByInstMmCnt;
    @c_2("maxByInstMmCnt")
    public String maxByInstMmCnt;
    @a_2
    @c_2("cntryCd")
    public String cntryCd;
    @a_2
    @c_2("cntryCdNm")
    public String cntryCdNm;
    @a_2
    @c_2("crcCd")
    public String crcCd;
    @a_2
    @c_2("tit")
    public String tit;
    @a_2
    @c_2("useYn")
    public String useYn;
    @a_2
    @c_2("nintClaimDscntLangList")
    public List<NintClaimDscntLangList> nintClaimDscntLangList = null;
    @a_2
    @c_2("nintClmDscntNo")
    public String nintClmDscntNo;
    @a_2
    @c_2("ordAplyText")
    public String ordAplyText;
    @a_2
    @c_2("cardcoCd")
    public String cardcoCd;
    @a_2
    @c_2("cardcoCdNm")
    public String cardcoCdNm;
    @a_2
    @c_2("nintClmSctCd")
    public String nintClmSctCd;
    @a_2
    @c_2("nintClmSctCdNm")
    public String nintClmSctCdNm;
    @a_2
    @c_2("installmentSection")
    public List<InstallmentSection> installmentSection = null;
}
