/*
 * Carries one notice entry parsed from JSON by Gson: a start time, an end time, one text field per
 * language-coded key, and two flag strings. Every value stays a raw String, so callers must parse
 * the times and compare the flags themselves. The setters let code build or change an instance
 * after parsing.
 */
package com.renlavel.lottedutyfree.home.data.noti;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Noti {
    @SerializedName("aosChinaYN")
    private String aosChinaYN;
    @SerializedName("aosYN")
    private String aosYN;
    @Expose
    @SerializedName("enNt")
    private String enNt;
    @Expose
    @SerializedName("endTime")
    private String endTime;
    @Expose
    @SerializedName("jaNt")
    private String jaNt;
    @Expose
    @SerializedName("koNt")
    private String koNt;
    @Expose
    @SerializedName("startTime")
    private String startTime;
    @Expose
    @SerializedName("twNt")
    private String twNt;
    @Expose
    @SerializedName("viNt")
    private String viNt;
    @Expose
    @SerializedName("zhNt")
    private String zhNt;

    public String getAosChinaYN() {
        return this.aosChinaYN;
    }

    public String getAosYN() {
        return this.aosYN;
    }

    public String getEnNt() {
        return this.enNt;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getJaNt() {
        return this.jaNt;
    }

    public String getKoNt() {
        return this.koNt;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getTwNt() {
        return this.twNt;
    }

    public String getViNt() {
        return this.viNt;
    }

    public String getZhNt() {
        return this.zhNt;
    }

    /**
     * Returns a String, not a boolean. It gives the raw aosYN value when TextUtils.isEmpty reports
     * it non-empty, and otherwise "", so callers never get null. For example, null or "" gives "",
     * while "Y" comes back unchanged.
     */
    public String isAosYN() {
        return !TextUtils.isEmpty(getAosYN()) ? getAosYN() : "";
    }

    public void setAosChinaYN(String str) {
        this.aosChinaYN = str;
    }

    public void setAosYN(String str) {
        this.aosYN = str;
    }

    public void setEnNt(String str) {
        this.enNt = str;
    }

    public void setEndTime(String str) {
        this.endTime = str;
    }

    public void setJaNt(String str) {
        this.jaNt = str;
    }

    public void setKoNt(String str) {
        this.koNt = str;
    }

    public void setStartTime(String str) {
        this.startTime = str;
    }

    public void setTwNt(String str) {
        this.twNt = str;
    }

    public void setViNt(String str) {
        this.viNt = str;
    }

    public void setZhNt(String str) {
        this.zhNt = str;
    }
}
