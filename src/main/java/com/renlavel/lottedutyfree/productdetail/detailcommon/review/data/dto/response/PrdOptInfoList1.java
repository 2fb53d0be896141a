package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.renlavel.lottedutyfree.common.data.dto.ProcRslt;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOptItem;

import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * Choice options of the product, together with the processing result of that lookup.
 */
public class PrdOptInfoList1 {
    @a_2
    @c_2("procRslt")
    public ProcRslt procRslt;
    @a_2
    @c_2("prdChocOptList")
    public List<PrdChocOptItem> prdChocOptList = null;
}
