package com.renlavel.lottedutyfree.common.unused.noti;

import p7.a_2;
import p7.c_2;

/**
 * Holds notice start and end times, per-language notice text and the aosYN and aosChinaYN flags.
 */
public class Noti {

    @a_2
    @c_2("startTime")
    private String startTime;

    @a_2
    @c_2("endTime")
    private String endTime;

    @a_2
    @c_2("koNt")
    private String koNt;

    @a_2
    @c_2("enNt")
    private String enNt;

    @a_2
    @c_2("viNt")
    private String viNt;

    @a_2
    @c_2("zhNt")
    private String zhNt;

    @a_2
    @c_2("twNt")
    private String twNt;

    @a_2
    @c_2("jaNt")
    private String jaNt;

    /**
     * Unlike the fields above, aosYN and aosChinaYN carry only the key annotation.
     */
    @c_2("aosYN")
    private String aosYN;

    @c_2("aosChinaYN")
    private String aosChinaYN;

    /**
     * True only for "Y" in any letter case; null or any other value gives false.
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
