/*
 * Pairs a list of PrdChocOptItem with a ProcRslt result. Either field is null when its key is
 * missing from the JSON.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdChocOpt2ListResponse {

    @Expose
    @SerializedName("prdChocOptList")
    public List<PrdChocOptItem> prdChocOptList;

    @Expose
    @SerializedName("procRslt")
    public ProcRslt procRslt;
}
