/*
 * Gson response shape that pairs a processing result with the list of selectable product options;
 * the list stays null when the JSON leaves it out.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdOptInfoList1 {
    @Expose
    @SerializedName("procRslt")
    public ProcRslt procRslt;
    @Expose
    @SerializedName("prdChocOptList")
    public List<PrdChocOptItem> prdChocOptList = null;
}
