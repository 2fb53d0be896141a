/*
 * Gson target for notice settings: a minimum version string, a minimum splash time and the list of
 * NotiNew entries. Each field stays null when its key is absent.
 */
package com.renlavel.lottedutyfree.main.intro.data;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticeInfo {

    @Expose
    @SerializedName("aosMinVer")
    private String aosMinVer;

    /**
     * The Java name differs from the JSON key aosMinSplashTime, and the value stays a string for
     * callers to parse.
     */
    @Expose
    @SerializedName("aosMinSplashTime")
    private String minSplashDispTime;

    @Expose
    @SerializedName("noti")
    private ArrayList<NotiNew> noticeList;

    public String getAosMinVer() {
        return aosMinVer;
    }

    public String getMinSplashDispTime() {
        return minSplashDispTime;
    }

    public ArrayList<NotiNew> getNoticeList() {
        return noticeList;
    }
}
