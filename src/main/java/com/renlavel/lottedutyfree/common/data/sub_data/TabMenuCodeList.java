/*
 * Wraps a list of CmCodeInfo entries bound by Gson to the JSON key cmCodeInfoLst; @Expose keeps it
 * included when Gson skips unexposed fields.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TabMenuCodeList {
    @SerializedName("cmCodeInfoLst")
    @Expose
    public List<CmCodeInfo> cmCodeInfoLst;

    public TabMenuCodeList(ArrayList<CmCodeInfo> cmCodeInfoLst) {
        this.cmCodeInfoLst = cmCodeInfoLst;
    }
}
