/*
 * Gson-mapped response holding a product number and a prdChocOpt value. prdChocOpt arrives as a
 * plain String, not a PrdChocOpt object. The response also holds both item lists, the group and
 * item codes, and the generalPrdYn and rwhsgNtcYn flags. Absent keys stay null.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
