package com.renlavel.lottedutyfree.productdetail.data.review;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.List;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * Counts such as totCnt and prdasCnt are strings while atchTotCnt is an int, so parse them before
 * any arithmetic.
 */
public class ResPrdas {
    @ExposedField
    @JsonFieldName("atchTotCnt")
    public int atchTotCnt;
    @ExposedField
    @JsonFieldName("avgScr")
    public String avgScr;
    @ExposedField
    @JsonFieldName("buyrPrdasUseYn")
    public String buyrPrdasUseYn;
    @ExposedField
    @JsonFieldName("nbuyrPrdasUseYn")
    public String nbuyrPrdasUseYn;
    @ExposedField
    @JsonFieldName("ordYn")
    public String ordYn;
    @ExposedField
    @JsonFieldName("pagingInfo")
    public com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo pagingInfo;
    @ExposedField
    @JsonFieldName("prdDlvFinCnt")
    public String prdDlvFinCnt;
    @ExposedField
    @JsonFieldName("prdasCnt")
    public String prdasCnt;
    @ExposedField
    @JsonFieldName("prdasExpYn")
    public String prdasExpYn;
    @ExposedField
    @JsonFieldName("prdasRegCnt")
    public String prdasRegCnt;
    @ExposedField
    @JsonFieldName("procRslt")
    public ProcRslt procRslt;
    @ExposedField
    @JsonFieldName("strgExpYn")
    public String strgExpYn;
    @ExposedField
    @JsonFieldName("totCnt")
    public String totCnt;
    @ExposedField
    @JsonFieldName("prdas")
    public List<PrdAs> prdas = null;

    /**
     * Case-insensitive check of prdasExpYn. Null or any other value hides it.
     */
    public boolean isVisiblePNM() {
        return "Y".equalsIgnoreCase(this.prdasExpYn);
    }
}
