/*
 * Holds one signed-in session as read from JSON by Gson, with each field bound by @SerializedName
 * to a SESSION_LODFS_* key or to JSESSIONID. Every field stays a raw string, and the getters
 * return it untouched. The boolean helpers turn the flag strings into answers, so a missing key
 * reads as null or false.
 */
package com.renlavel.lottedutyfree.common.data;

import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class LoginSession {

    /**
     * isLPointMbr returns true only when unMbrSctCd equals this string.
     */
    public static final String LPOINT_MBR_SCT_CD = "01";
    public static final String LDFS_MBR_SCT_CD = "02";

    @Expose
    @SerializedName("SESSION_LODFS_ALGN_ENTR_NO")
    private String algnEntrNo;
    @Expose
    @SerializedName("SESSION_LODFS_UN_MBR_NO")
    private String lodfsUnMbrNo;
    @Expose
    @SerializedName("SESSION_LODFS_GEN_CD")
    private String genCd;
    @Expose
    @SerializedName("JSESSIONID")
    private String jsessionID;
    @Expose
    @SerializedName("SESSION_LODFS_MBR_NO")
    private String mbrNo;
    @Expose
    @SerializedName("SESSION_LODFS_UN_MBR_SCT_CD")
    private String unMbrSctCd;
    @Expose
    @SerializedName("SESSION_LODFS_LOGIN_YN")
    private String loginYn;
    @Expose
    @SerializedName("SESSION_LODFS_MBR_NM")
    private String mbrNm;
    @Expose
    @SerializedName("SESSION_LODFS_STAFF_GRD_CD")
    private String staffGrdCd;
    @Expose
    @SerializedName("SESSION_LODFS_BIRTH_DAY_YYYY")
    private String birthDayYear;
    @Expose
    @SerializedName("SESSION_LODFS_ADLT_YN")
    private String adultYn;
    @Expose
    @SerializedName("SESSION_LODFS_FRGNR_YN")
    private String frgnrYn;
    @Expose
    @SerializedName("SESSION_LODFS_BIRTH_DAY_IS_ADLT")
    private String birthDayIsAdult;

    @Expose
    @SerializedName("SESSION_LODFS_VLDT_YN")
    private String lodfsVldtYN;

    public String getJsessionID() {
        return jsessionID;
    }

    public String getMbrNo() {
        return mbrNo;
    }

    public String getUnMbrSctCd() {
        return unMbrSctCd;
    }

    public boolean isLPointMbr() {
        return LPOINT_MBR_SCT_CD.equals(unMbrSctCd);
    }

    public String getLoginYn() {
        return loginYn;
    }

    public String getMbrNm() {
        return mbrNm;
    }

    /**
     * True only when genCd is exactly "01"; null or any other code gives false.
     */
    public boolean isMale() {
        return "01".equals(genCd);
    }

    public String getBirthDayYear() {
        return birthDayYear;
    }

    /**
     * This check and the two below accept "Y" in either case, and a null flag gives false.
     */
    public boolean isForeigner() {
        return "Y".equalsIgnoreCase(frgnrYn);
    }

    public boolean isBirthDayIsAdult() {
        return "Y".equalsIgnoreCase(birthDayIsAdult);
    }

    public boolean isAdultCertified() {
        return "Y".equalsIgnoreCase(adultYn);
    }

    public String getAdultYn() {
        return adultYn;
    }

    /**
     * Needs loginYn to be exactly "Y", case-sensitive unlike the helpers above, and a non-empty
     * mbrNo, so "Y" with a blank member number still counts as logged out.
     */
    public boolean isLogin() {
        return "Y".equals(loginYn) && !TextUtils.isEmpty(mbrNo);
    }

    /**
     * Subtracts the birth year from the current calendar year only, so birthDayYear "1990" gives
     * the current year minus 1990 whatever the month. parseInt throws NumberFormatException if the
     * year is null or not digits.
     */
    @Nullable
    public Integer getAge() {
        Integer birthYear = Integer.parseInt(birthDayYear);
        Calendar currentCalendar = Calendar.getInstance();
        return currentCalendar.get(Calendar.YEAR) - birthYear;
    }

    public String getStaffGrdCd() {
        return staffGrdCd;
    }

    public String getAlgnEntrNo() {
        return algnEntrNo;
    }

    public String getLodfsVldtYN() {
        return lodfsVldtYN;
    }

    public String getLodfsUnMbrNo() {
        return lodfsUnMbrNo;
    }
}
