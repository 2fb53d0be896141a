/*
 * Gson target for an option-choice response, echoing request fields such as prdNo and rwhsgNtcYn
 * beside two item lists. Its item type is the PrdChocOptItem imported from the sub_data package, a
 * separate class from the one declared in this package, and prdChocOpt here is a String.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

public class PrdChocOpt2AjaxResponse {
    @Expose
    @SerializedName("generalPrdYn")
    public String generalPrdYn;

    @Expose
    @SerializedName("prdChocOpt")
    public String prdChocOpt;

    @Expose
    @SerializedName("prdChocOpt1List")
    public List<PrdChocOptItem> prdChocOpt1List;

    @Expose
    @SerializedName("prdChocOpt2List")
    public List<PrdChocOptItem> prdChocOpt2List;

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdOptGrdCd")
    public String prdOptGrdCd;

    @Expose
    @SerializedName("prdOptItemCd")
    public String prdOptItemCd;

    @Expose
    @SerializedName("rwhsgNtcYn")
    public String rwhsgNtcYn;
}
