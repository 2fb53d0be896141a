/*
 * Holds one notice entry that Gson deserializes: texts in several languages, a start time, an end
 * time and two flag strings. All values are kept as raw strings, with no parsing or validation.
 */
package com.renlavel.lottedutyfree.main.intro.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotiNew {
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
    @SerializedName("zhNt")
    private String zhNt;

    /**
     * The constant is compared first and case-insensitively, so "y" gives true, while null or any
     * other value gives false.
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
}
