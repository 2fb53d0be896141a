/*
 * Root of the app-close response as Gson maps it: an AppCommon settings object plus a list of
 * DispConrInfoList entries. Those entries nest DispConrContInfoLst, which in turn nests
 * DispConrContImgInfoList.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.close;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 앱폐쇄 정보
 */
public class AppCloseInfo {

    @Expose
    @SerializedName("appCommon")
    private AppCommon appCommon;
    /**
     * Stays null when the key is missing from the JSON, so callers must check it before iterating.
     */
    @Expose
    @SerializedName("dispConrInfoList")
    private List<DispConrInfoList> dispConrInfoList = null;

    public AppCommon getAppCommon() {
        return appCommon;
    }

    public List<DispConrInfoList> getDispConrInfoList() {
        return dispConrInfoList;
    }

    public void setAppCommon(AppCommon appCommon) {
        this.appCommon = appCommon;
    }

    public void setDispConrInfoList(List<DispConrInfoList> dispConrInfoList) {
        this.dispConrInfoList = dispConrInfoList;
    }
}
