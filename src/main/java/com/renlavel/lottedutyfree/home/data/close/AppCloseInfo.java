/*
 * Gson binding for the app-close response root: an AppCommon shop/corner pair plus display
 * corners, each nesting content entries that in turn nest image entries.
 */
package com.renlavel.lottedutyfree.home.data.close;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppCloseInfo {

    @SerializedName("appCommon")
    @Expose
    private AppCommon appCommon;


    /**
     * Stays null when the key is absent, so callers must null-check before iterating.
     */
    @SerializedName("dispConrInfoList")
    @Expose
    private List<DispConrInfoList> dispConrInfoList = null;

    public List<DispConrInfoList> getDispConrInfoList() {
        return dispConrInfoList;
    }

    public void setDispConrInfoList(List<DispConrInfoList> dispConrInfoList) {
        this.dispConrInfoList = dispConrInfoList;
    }

    public AppCommon getAppCommon() {
        return appCommon;
    }

    public void setAppCommon(AppCommon appCommon) {
        this.appCommon = appCommon;
    }

}
