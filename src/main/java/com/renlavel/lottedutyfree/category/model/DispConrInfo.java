/*
 * Gson-mapped display corner identified by a template number, holding content groups and also
 * content blocks placed directly under it. Either list is null when its key is missing.
 */
package com.renlavel.lottedutyfree.category.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispConrInfo {

    @SerializedName("dispConrTmplNo")
    @Expose
    public String dispConrTmplNo;

    @SerializedName("dispConrGrpInfoLst")
    @Expose
    public List<DispConrGrpInfoLst> dispConrGrpInfoLst = null;

    @SerializedName("dispConrContInfoLst")
    @Expose
    public List<DispConrContInfoLst> dispConrContInfoLst = null;
}
