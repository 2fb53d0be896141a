/*
 * Response for a page of product reviews: a processing result, order and review counters kept as
 * strings, an attachment total, paging data and the list of PrdAs entries. The review list stays
 * null when the response leaves it out, and isVisiblePNM turns the exposure flag into a boolean.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResPrdas {
    @Expose
    @SerializedName("procRslt")
    public ProcRslt procRslt;
    @Expose
    @SerializedName("prdDlvFinCnt")
    public String prdDlvFinCnt;
    @Expose
    @SerializedName("prdasRegCnt")
    public String prdasRegCnt;
    @Expose
    @SerializedName("prdasExpYn")
    public String prdasExpYn;
    @Expose
    @SerializedName("strgExpYn")
    public String strgExpYn;
    @Expose
    @SerializedName("ordYn")
    public String ordYn;
    @Expose
    @SerializedName("nbuyrPrdasUseYn")
    public String nbuyrPrdasUseYn;
    @Expose
    @SerializedName("buyrPrdasUseYn")
    public String buyrPrdasUseYn;
    @Expose
    @SerializedName("totCnt")
    public String totCnt;
    @Expose
    @SerializedName("prdasCnt")
    public String prdasCnt;
    @Expose
    @SerializedName("avgScr")
    public String avgScr;
    /**
     * Unlike the string counters around it this is an int, so a missing key reads as 0.
     */
    @Expose
    @SerializedName("atchTotCnt")
    public int atchTotCnt;
    @Expose
    @SerializedName("pagingInfo")
    public com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo pagingInfo;
    @Expose
    @SerializedName("prdas")
    public List<PrdAs> prdas = null;

    /**
     * True only when prdasExpYn is "Y" in any case; null gives false.
     */
    public boolean isVisiblePNM() {
        return "Y".equalsIgnoreCase(prdasExpYn);
    }
}
