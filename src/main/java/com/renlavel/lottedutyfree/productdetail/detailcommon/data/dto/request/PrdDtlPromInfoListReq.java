/*
 * Wraps a list of PcsPrdDtlPromInfo under the key prdDtlPromInfoList; the constructor starts it as
 * an empty ArrayList, so entries can be added without a null check.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request;

import com.renlavel.lottedutyfree.common.data.dto.PcsPrdDtlPromInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PrdDtlPromInfoListReq {
    @SerializedName("prdDtlPromInfoList")
    public List<PcsPrdDtlPromInfo> prdDtlPromInfoList;

    public PrdDtlPromInfoListReq() {
        prdDtlPromInfoList = new ArrayList<>();
    }
}
