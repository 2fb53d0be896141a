/*
 * Gson-mapped record of the stMblAppVerInfo object, holding six string fields read through
 * getters, five of which also have setters so code can change them after parsing. Every value
 * stays a string, so the fields ending in Yn are compared as text, and any of them may be null
 * when its key is absent from the JSON.
 */
package com.renlavel.lottedutyfree.home.data.app;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StMblAppVerInfo {

    @Expose
    @SerializedName("newVerVal")
    private String newVerVal;
    @Expose
    @SerializedName("updTpYn")
    private String updTpYn;
    @Expose
    @SerializedName("otsdLnkExpYn")
    private String otsdLnkExpYn;
    @Expose
    @SerializedName("applyYn")
    private String applyYn;
    @Expose
    @SerializedName("useYn")
    private String useYn;
    @Deprecated
    @Expose
    @SerializedName("splashChgTime")
    private String splashChgTime;

    public String getApplyYn() {
        return applyYn;
    }

    public String getNewVerVal() {
        return newVerVal;
    }

    public String getOtsdLnkExpYn() {
        return otsdLnkExpYn;
    }

    @Deprecated
    public String getSplashChgTime() {
        return splashChgTime;
    }

    public String getUpdTpYn() {
        return updTpYn;
    }

    public String getUseYn() {
        return useYn;
    }

    public void setApplyYn(String applyYn) {
        this.applyYn = applyYn;
    }

    public void setNewVerVal(String newVerVal) {
        this.newVerVal = newVerVal;
    }

    public void setOtsdLnkExpYn(String otsdLnkExpYn) {
        this.otsdLnkExpYn = otsdLnkExpYn;
    }

    public void setUpdTpYn(String updTpYn) {
        this.updTpYn = updTpYn;
    }

    public void setUseYn(String useYn) {
        this.useYn = useYn;
    }
}
