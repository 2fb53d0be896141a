/*
 * Gson-mapped wrapper around a cmCodeInfoLst of CmCodeInfo; the constructor takes an ArrayList,
 * and NullUtil counts the wrapper usable only when that list is non-null and non-empty.
 */
package com.renlavel.lottedutyfree.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;

public class TabMenuCodeList {

    @Expose
    @SerializedName("cmCodeInfoLst")
    public List<CmCodeInfo> cmCodeInfoLst;

    public TabMenuCodeList(ArrayList<CmCodeInfo> cmCodeInfoLst) {
        this.cmCodeInfoLst = cmCodeInfoLst;
    }
}
