/*
 * Splits the corner configuration by the JSON keys stg_release and test_dev. Each key holds a
 * LangSet, which in turn holds one CornerInfo per language code.
 */
package com.renlavel.lottedutyfree.home.data.corner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CornerCodes {
    @Expose
    @SerializedName("stg_release")
    private LangSet stgRelease;
    @Expose
    @SerializedName("test_dev")
    private LangSet testDev;

    public LangSet getStgRelease() {
        return stgRelease;
    }

    public LangSet getTestDev() {
        return testDev;
    }

    public void setStgRelease(LangSet stgRelease) {
        this.stgRelease = stgRelease;
    }

    public void setTestDev(LangSet testDev) {
        this.testDev = testDev;
    }
}
