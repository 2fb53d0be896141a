package com.renlavel.lottedutyfree.common.unused.noti;

import android.text.TextUtils;

import java.util.ArrayList;

import p7.a_2;
import p7.c_2;

/**
 * Holds the splash settings under the keys named in each field's annotation; isNotEmpty only
 * checks the splash start time, end time and count.
 */
public class Aos {
    @a_2
    @c_2("splashStartTime")
    private String splashStartTime;
    @a_2
    @c_2("splashEndTime")
    private String splashEndTime;
    @a_2
    @c_2("splashCount")
    private String splashCount;
    @a_2
    @c_2("splashList")
    private ArrayList<String> splashList;
    @a_2
    @c_2("twOpenTime")
    private String twOpenTime;

    /**
     * False if any of the three splash fields is null or "". The splash list and twOpenTime are
     * never checked.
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
