/*
 * Holds splash-screen settings that Gson fills from a JSON object: start and end time strings, a
 * count, a list of splash entries and a twOpenTime string. Callers can test isNotEmpty before
 * using the splash values.
 */
package com.renlavel.lottedutyfree.common.unused.noti;

import android.text.TextUtils;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Aos {
    @Expose
    @SerializedName("splashStartTime")
    private String splashStartTime;
    @Expose
    @SerializedName("splashEndTime")
    private String splashEndTime;
    @Expose
    @SerializedName("splashCount")
    private String splashCount;
    @Expose
    @SerializedName("splashList")
    private ArrayList<String> splashList;
    @Expose
    @SerializedName("twOpenTime")
    private String twOpenTime;

    /**
     * True only when start time, end time and count are all non-null and non-empty; splashList and
     * twOpenTime are not checked and may still be null.
     */
    public boolean isNotEmpty(){
        if(!TextUtils.isEmpty(splashStartTime) &&
                !TextUtils.isEmpty(splashEndTime) &&
                !TextUtils.isEmpty(splashCount)){
            return true;
        }
        return false;
    }

    public String getSplashCount() {
        return splashCount;
    }

    public String getSplashEndTime() {
        return splashEndTime;
    }

    public ArrayList<String> getSplashList() {
        return splashList;
    }

    public String getSplashStartTime() {
        return splashStartTime;
    }

    public String getTwOpenTime() {
        return twOpenTime;
    }
}
