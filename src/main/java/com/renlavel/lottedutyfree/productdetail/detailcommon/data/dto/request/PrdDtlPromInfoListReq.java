package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request;

import com.renlavel.lottedutyfree.common.data.dto.PcsPrdDtlPromInfo;

import java.util.ArrayList;
import java.util.List;

import p7.c_2;

public class PrdDtlPromInfoListReq {
    @c_2("prdDtlPromInfoList")
    public List<PcsPrdDtlPromInfo> prdDtlPromInfoList;

    public PrdDtlPromInfoListReq() {
        // The list starts empty, not null, so an unfilled request still carries a list.
        prdDtlPromInfoList = new ArrayList<>();
    }
}
