package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.renlavel.lottedutyfree.common.data.dto.ProcRslt;

import java.util.List;

import p7.a_2;
import p7.c_2;

public class ResPrdas {
    @a_2
    @c_2("procRslt")
    public ProcRslt procRslt;
    @a_2
    @c_2("prdDlvFinCnt")
    public String prdDlvFinCnt;
    @a_2
    @c_2("prdasRegCnt")
    public String prdasRegCnt;
    @a_2
    @c_2("prdasExpYn")
    public String prdasExpYn;
    @a_2
    @c_2("strgExpYn")
    public String strgExpYn;
    @a_2
    @c_2("ordYn")
    public String ordYn;
    @a_2
    @c_2("nbuyrPrdasUseYn")
    public String nbuyrPrdasUseYn;
    @a_2
    @c_2("buyrPrdasUseYn")
    public String buyrPrdasUseYn;
    /**
     * These counts and avgScr are strings, unlike atchTotCnt, so parse them before doing
     * arithmetic.
     */
    @a_2
    @c_2("totCnt")
    public String totCnt;
    @a_2
    @c_2("prdasCnt")
    public String prdasCnt;
    @a_2
    @c_2("avgScr")
    public String avgScr;
    @a_2
    @c_2("atchTotCnt")
    public int atchTotCnt;
    @a_2
    @c_2("pagingInfo")
    public com.renlavel.lottedutyfree.common.data.dto.PagingInfo pagingInfo;
    /**
     * Initialized to null, so a response without entries can leave it null.
     */
    @a_2
    @c_2("prdas")
    public List<PrdAs> prdas = null;

    /**
     * Reads prdasExpYn. Only "Y", in any case, returns true.
     */
    public boolean isVisiblePNM() {
        return "Y".equalsIgnoreCase(prdasExpYn);
    }
}
