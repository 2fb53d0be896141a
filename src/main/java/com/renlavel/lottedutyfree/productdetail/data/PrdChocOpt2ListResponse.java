/*
 * Gson response that holds a ProcRslt from common.data.sub_data and a prdChocOptList of
 * PrdChocOptItem. Nothing gives the list a default, so it is null when the key is absent.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.List;

public class PrdChocOpt2ListResponse {

    @SerializedName("procRslt")
    @Expose
    public ProcRslt procRslt;
    @SerializedName("prdChocOptList")
    @Expose
    public List<PrdChocOptItem> prdChocOptList;
}
