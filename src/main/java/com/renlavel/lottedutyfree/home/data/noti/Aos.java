/*
 * Holds a block of splash-related settings that Gson reads from JSON, binding each field to the
 * key in its @SerializedName annotation. The class has getters and no setters, so only
 * deserialization fills it, and any key missing from the JSON leaves its field null.
 */
package com.renlavel.lottedutyfree.home.data.noti;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Aos {
    @SerializedName("splashCount")
    @Expose
    private String splashCount;
    @Expose
    @SerializedName("splashEndTime")
    private String splashEndTime;
    @SerializedName("splashList")
    @Expose
    private ArrayList<String> splashList;
    @Expose
    @SerializedName("splashStartTime")
    private String splashStartTime;
    @Expose
    @SerializedName("twOpenTime")
    private String twOpenTime;

    public String getSplashCount() {
        return this.splashCount;
    }

    public String getSplashEndTime() {
        return this.splashEndTime;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object;
     * the result is null when the key was absent.
     */
    public ArrayList<String> getSplashList() {
        return this.splashList;
    }

    public String getSplashStartTime() {
        return this.splashStartTime;
    }

    public String getTwOpenTime() {
        return this.twOpenTime;
    }
}
