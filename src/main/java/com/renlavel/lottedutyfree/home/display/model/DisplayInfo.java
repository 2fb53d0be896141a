/*
 * Root Gson object for the display response: an AppCommon block plus the corner list, each
 * VeldeDex holding ContentsGroup entries that hold ContentsItem records.
 */
package com.renlavel.lottedutyfree.home.display.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisplayInfo {

    @SerializedName("appCommon")
    @Expose
    private AppCommon appCommon;

    @SerializedName("dispConrInfoList")
    @Expose
    private List<VeldeDex> dispConrInfoList = null;

    public AppCommon getAppCommon() {
        return appCommon;
    }

    public List<VeldeDex> getDispConrInfoList() {
        return dispConrInfoList;
    }
}
