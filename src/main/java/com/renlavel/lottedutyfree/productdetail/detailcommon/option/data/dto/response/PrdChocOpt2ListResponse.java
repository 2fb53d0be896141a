/*
 * Gson target pairing an option item list with a procRslt result object; the items use the
 * PrdChocOptItem imported from the sub_data package, not this package's class of that name.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

public class PrdChocOpt2ListResponse {

    @Expose
    @SerializedName("prdChocOptList")
    public List<PrdChocOptItem> prdChocOptList;

    @Expose
    @SerializedName("procRslt")
    public ProcRslt procRslt;
}
