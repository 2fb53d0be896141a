package com.renlavel.lottedutyfree.productdetail.data.review;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import java.util.List;

import annotations.ExposedField;
import annotations.JsonFieldName;

/**
 * Same shape as the qna class of this name, but without getOptionTypeList.
 */
public class PrdOptInfoList1 {
    @ExposedField
    @JsonFieldName("prdChocOptList")
    public List<PrdChocOptItem> prdChocOptList = null;
    @ExposedField
    @JsonFieldName("procRslt")
    public ProcRslt procRslt;
}
