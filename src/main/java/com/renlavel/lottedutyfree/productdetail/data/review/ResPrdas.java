/*
 * Gson mapping for a list response: PrdAs entries, a common PagingInfo, a ProcRslt and many count
 * and flag fields. Most counts (avgScr, prdasCnt, prdasRegCnt, prdDlvFinCnt, totCnt) arrive as
 * strings that callers must parse. atchTotCnt is an int and reads 0 when absent.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PagingInfo;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResPrdas {
    @Expose
    @SerializedName("atchTotCnt")
    public int atchTotCnt;
    @Expose
    @SerializedName("avgScr")
    public String avgScr;
    @Expose
    @SerializedName("buyrPrdasUseYn")
    public String buyrPrdasUseYn;
    @Expose
    @SerializedName("nbuyrPrdasUseYn")
    public String nbuyrPrdasUseYn;
    @Expose
    @SerializedName("ordYn")
    public String ordYn;
    /**
     * Qualified to common.data.sub_data.PagingInfo, not the detailcommon PagingInfo that the bare
     * name refers to in this file.
     */
    @Expose
    @SerializedName("pagingInfo")
    public com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo pagingInfo;
    @Expose
    @SerializedName("prdDlvFinCnt")
    public String prdDlvFinCnt;
    @Expose
    @SerializedName("prdasCnt")
    public String prdasCnt;
    @Expose
    @SerializedName("prdasExpYn")
    public String prdasExpYn;
    @Expose
    @SerializedName("prdasRegCnt")
    public String prdasRegCnt;
    @Expose
    @SerializedName("procRslt")
    public ProcRslt procRslt;
    @Expose
    @SerializedName("strgExpYn")
    public String strgExpYn;
    @Expose
    @SerializedName("totCnt")
    public String totCnt;
    @Expose
    @SerializedName("prdas")
    public List<PrdAs> prdas = null;

    public boolean isVisiblePNM() {
        // Case-insensitive "Y" test on prdasExpYn; null gives false.
        return "Y".equalsIgnoreCase(this.prdasExpYn);
    }
}
