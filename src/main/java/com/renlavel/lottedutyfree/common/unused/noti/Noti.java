/*
 * Holds a notice window, given by start and end time strings, with one notice text per language
 * key, plus two Y/N flags, all filled by Gson from JSON. Setters let code build or adjust an
 * instance by hand, and isAosYN turns the raw aosYN string into a boolean.
 */
package com.renlavel.lottedutyfree.common.unused.noti;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Noti {

    @Expose
    @SerializedName("startTime")
    private String startTime;

    @Expose
    @SerializedName("endTime")
    private String endTime;

    @Expose
    @SerializedName("koNt")
    private String koNt;

    @Expose
    @SerializedName("enNt")
    private String enNt;

    @Expose
    @SerializedName("viNt")
    private String viNt;

    @Expose
    @SerializedName("zhNt")
    private String zhNt;

    @Expose
    @SerializedName("twNt")
    private String twNt;

    @Expose
    @SerializedName("jaNt")
    private String jaNt;

    @SerializedName("aosYN")
    private String aosYN;

    @SerializedName("aosChinaYN")
    private String aosChinaYN;

    /**
     * Case-insensitive, with the constant as receiver so a null field gives false instead of
     * throwing: "Y" or "y" is true, and "N", null or any other text is false.
     */
    public boolean isAosYN() {
        return "Y".equalsIgnoreCase(getAosYN());
    }

    public String getAosChinaYN() {
        return aosChinaYN;
    }

    public String getAosYN() {
        return aosYN;
    }

    public String getEnNt() {
        return enNt;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getJaNt() {
        return jaNt;
    }

    public String getKoNt() {
        return koNt;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getZhNt() {
        return zhNt;
    }

    public void setAosChinaYN(String aosChinaYN) {
        this.aosChinaYN = aosChinaYN;
    }

    public void setAosYN(String aosYN) {
        this.aosYN = aosYN;
    }

    public void setEnNt(String enNt) {
        this.enNt = enNt;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setJaNt(String jaNt) {
        this.jaNt = jaNt;
    }

    public void setKoNt(String koNt) {
        this.koNt = koNt;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setZhNt(String zhNt) {
        this.zhNt = zhNt;
    }
}
