/*
 * Maps the same two Gson keys as qna.PrdOptInfoList1 but has no getOptionTypeList.
 * ReviewHeaderResponse uses this class, so that helper is not available through it.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdOptInfoList1 {
    @Expose
    @SerializedName("prdChocOptList")
    public List<PrdChocOptItem> prdChocOptList = null;
    @Expose
    @SerializedName("procRslt")
    public ProcRslt procRslt;
}
