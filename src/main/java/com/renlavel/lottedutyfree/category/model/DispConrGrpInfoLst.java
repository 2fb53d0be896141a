/*
 * Gson-mapped named content group tied to a shop number and holding its own content blocks.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispConrGrpInfoLst {

    @SerializedName("dispConrNm")
    @Expose
    public String dispConrNm;

    @SerializedName("dispShopNo")
    @Expose
    public String dispShopNo;

    /**
     * Null when the key is missing from the JSON, so check before iterating.
     */
    @SerializedName("dispConrContInfoLst")
    @Expose
    public List<DispConrContInfoLst> dispConrContInfoLst = null;
}
