/*
 * Top-level Gson model of a corner response, holding the shared app-common data and the list of
 * corners, exposed only through getters.
 */
package com.renlavel.lottedutyfree.home.corner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CornerInfo2 {

    @SerializedName("appCommon")
    @Expose
    private AppCommon appCommon;
    @SerializedName("dispConrInfoList")
    @Expose
    private List<Corner> cornerList = null;

    public AppCommon getAppCommon() {
        return appCommon;
    }

    /**
     * Returns the list Gson built, or null when dispConrInfoList was absent.
     */
    public List<Corner> getCornerList() {
        return cornerList;
    }
}
