/*
 * Reads the member login session from JSON into private fields keyed by SESSION_LODFS_* names,
 * plus JSESSIONID. It exposes those fields through getters and through derived checks such as
 * login state, age band, grade label, gender and membership type. Most checks compare a stored
 * string code with literals, so a null or unknown code falls to the false or default branch rather
 * than throwing. Two methods, isPsptYn and isFamily, also write a line through Logger.log each
 * time they run. isHideFamilyNoLogo writes one too, and the log text there names its result
 * showFamilyNoLogo.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.common.util.Logger;

import java.util.Calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginSession {
    @Expose @SerializedName("SESSION_LODFS_MBR_NO") private String mbrNo;
    @Expose @SerializedName("SESSION_LODFS_ALGN_ENTR_NO") private String algnEntrNo;
    @Expose @SerializedName("SESSION_LODFS_UN_MBR_NO") private String lodfsUnMbrNo;
    @Expose @SerializedName("SESSION_LODFS_BIRTH_DAY_IS_ADLT") private String birthDayIsAdult;
    @Expose @SerializedName("SESSION_LODFS_MBR_NM") private String mbrNm;
    @Expose @SerializedName("SESSION_LODFS_LOGIN_YN") private String loginYn;
    @Expose @SerializedName("SESSION_LODFS_PSPT_YN") private String psptYn;
    @Expose @SerializedName("SESSION_LODFS_ADLT_YN") private String adultYn;
    @Expose @SerializedName("SESSION_LODFS_BIRTH_DAY_YYYY") private String birthDayYear;
    @Expose @SerializedName("SESSION_LODFS_GEN_CD") private String genCd;
    @Expose @SerializedName("SESSION_LODFS_MBR_NATL_CD") private String mbrNatlCd;
    @Expose @SerializedName("SESSION_LODFS_MBR_NATL_NM") private String mbrNatlNm;
    @Expose @SerializedName("SESSION_LODFS_FRGNR_YN") private String frgnrYn;
    @Expose @SerializedName("SESSION_LODFS_GA_USER_ID") private String gaUserId;
    @Expose @SerializedName("SESSION_LODFS_VLDT_YN") private String lodfsVldtYN;
    @Expose @SerializedName("SESSION_LODFS_ONL_GRD_CD") private String grdCd;
    @Expose @SerializedName("SESSION_LODFS_UN_MBR_SCT_CD") private String unMbrSctCd;
    @Expose @SerializedName("SESSION_LODFS_STAFF_GRD_CD") private String staffGrdCd;
    @Expose @SerializedName("SESSION_LODFS_VIP_MBR_NO") private String vipMemberNo;

    //ga데이터용
    @Expose @SerializedName("SESSION_LODFS_GA_USER_EID") private String userEid;//유저 아이디값
    @Expose @SerializedName("SESSION_LODFS_ONL_GRD_NM") private String userGrade;//회원 등급
    @Expose @SerializedName("SESSION_LODFS_OFL_GRD_NM") private String grdNm; //ga용 등급
    @Expose @SerializedName("SESSION_LODFS_MG_YN") private String mgYn;//mg 회원 여부
    @Expose @SerializedName("SESSION_LODFS_CHANNEL_CD") private String channelCd; //채널코드
    @Expose @SerializedName("SESSION_LODFS_AGE_GROUP") private String ageGroup; //나이대
    @Expose @SerializedName("JSESSIONID") private String jsessionID; //세션ID

    /**
     * isNotShowName is a public field that starts false and is not read or written by any method
     * here.
     */
    public boolean isNotShowName = false;

    public String getAdultYn(){
        return adultYn;
    }

    public String getAlgnEntrNo(){
        return algnEntrNo;
    }

    /**
     * Subtracts the parsed birthDayYear from the current calendar year. For a birth year 34 years
     * before the current one, the result is 34. A null or non-numeric year makes parseInt throw,
     * and the catch turns that into null.
     */
    public @Nullable Integer getAge(){
        try{
            Integer birth = Integer.parseInt(birthDayYear);
            int year = Calendar.getInstance().get(Calendar.YEAR);
            return year - birth;
        }catch (Exception e){
            return null;
        }

    }

    /**
     * Calls getAge again for each comparison, so each call parses the year and reads the calendar
     * again. An age of 34 is not below 20 or 30 but is below 40, which gives "02". A null age or
     * an age under 20 gives "ALL", and 50 or more gives "04".
     */
    public String getAgeOpt() {
        if (getAge() == null) {
            return "ALL";
        }
        if (getAge() < 20) {
            return "ALL";
        } else if (getAge() < 30) {
            return "01";
        } else if (getAge() < 40) {
            return "02";
        } else if (getAge() < 50) {
            return "03";
        } else {
            return "04";
        }
    }

    /**
     * Maps grdCd, given either as a two-digit code or as a letter and compared ignoring case, to a
     * grade label. "06" and "l" both give "LVIP". Null or an unmatched code gives the empty
     * string.
     */
    public String getOflGrdCd(){
        if (grdCd != null) {
            if (grdCd.equalsIgnoreCase("07") || grdCd.equalsIgnoreCase("V")) {
                return "LVVIP";
            } else if (grdCd.equalsIgnoreCase("06") || grdCd.equalsIgnoreCase("L")) {
                return "LVIP";
            } else if (grdCd.equalsIgnoreCase("05") || grdCd.equalsIgnoreCase("P")) {
                return "PREMIUM";
            } else if (grdCd.equalsIgnoreCase("04") || grdCd.equalsIgnoreCase("T")) {
                return "STAR";
            } else if (grdCd.equalsIgnoreCase("03") || grdCd.equalsIgnoreCase("G")) {
                return "GOLD";
            } else if (grdCd.equalsIgnoreCase("02") || grdCd.equalsIgnoreCase("S")) {
                return "SILVER";
            } else if (grdCd.equalsIgnoreCase("01") || grdCd.equalsIgnoreCase("B")) {
                return "BRONZE";
            } else {
                return "";
            }
        }else{
            return "";
        }
    }

    /**
     * Returns an empty string instead of null when ageGroup is missing.
     */
    public String getGaAge() {
        return ageGroup == null ? "" : ageGroup;
    }
    public String getLodfsVldtYN(){ return lodfsVldtYN;}
    public String getBirthDayYear() {
        return birthDayYear;
    }
    /**
     * Falls back to "U" when grdNm is null.
     */
    public String getGaGrd(){return grdNm == null ? "U" : grdNm;}
    public String getJsessionID(){return jsessionID;}
    public String getGaUserId(){return gaUserId;}
    public String getGaChannel(){return channelCd == null ? "" : channelCd;}
    /**
     * Uses the same code-to-label mapping as getOflGrdCd, but an unmatched or null grdCd gives "U"
     * instead of an empty string.
     */
    public String isGaRating(){
        if (grdCd != null) {
            if (grdCd.equalsIgnoreCase("07") || grdCd.equalsIgnoreCase("V")) {
                return "LVVIP";
            } else if (grdCd.equalsIgnoreCase("06") || grdCd.equalsIgnoreCase("L")) {
                return "LVIP";
            } else if (grdCd.equalsIgnoreCase("05") || grdCd.equalsIgnoreCase("P")) {
                return "PREMIUM";
            } else if (grdCd.equalsIgnoreCase("04") || grdCd.equalsIgnoreCase("T")) {
                return "STAR";
            } else if (grdCd.equalsIgnoreCase("03") || grdCd.equalsIgnoreCase("G")) {
                return "GOLD";
            } else if (grdCd.equalsIgnoreCase("02") || grdCd.equalsIgnoreCase("S")) {
                return "SILVER";
            } else if (grdCd.equalsIgnoreCase("01") || grdCd.equalsIgnoreCase("B")) {
                return "BRONZE";
            } else {
                return "U";
            }
        }else{
            return "U";
        }
    }
    public String getGrdCd(){ return grdCd; }


    /**
     * Looks only at whether vipMemberNo is non-empty, not at grdCd.
     */
    public boolean isOflGrdCdOverVip() {
        return vipMemberNo != null && vipMemberNo.length() > 0;
    }

    /**
     * Gives "M" for "01" and "F" for "02", the same codes isMale and isFeMale test. Anything else,
     * including null, gives "U".
     */
    public String isGender(){
        if ("01".equals(genCd)) {
            return "M";
        } else if ("02".equals(genCd)) {
            return "F";
        }
        return "U";
    }
    /**
     * Matches only the exact string "05" in grdCd, which the grade mappings above also turn into
     * "PREMIUM".
     */
    public boolean isBlackGrdCd() {
        return "05".equals(grdCd);
    }
    /**
     * Both conditions are needed. A loginYn of "Y" with an empty or null mbrNo still counts as not
     * logged in, and the "Y" check is case-sensitive.
     */
    public boolean isLogin() {
        return "Y".equals(loginYn) && !TextUtils.isEmpty(mbrNo);
    }
    /**
     * The literals "01" and "02" equal the LPOINT_MBR_SCT_CD and LDFS_MBR_SCT_CD constants below.
     */
    public boolean isLPointMbr() {
        return "01".equals(unMbrSctCd);
    }
    public boolean isLotteMbr() {
        return "02".equals(unMbrSctCd);
    }
    public String getMbrNatlCd() {
        return mbrNatlCd;
    }
    public String isMbrNatl() {
        return mbrNatlNm;
    }
    /**
     * Turns an empty userEid into null, so callers need only a null check.
     */
    public String isUserEid() {
        return (userEid != null && !userEid.isEmpty()) ? userEid : null;
    }

    /**
     * 한국회원 여부는 mbrNatlCd(회원수신국가코드)값을 기준으로 판단
     */
    public boolean isKorean() {
        return !TextUtils.isEmpty(mbrNatlCd) && "KOR".equalsIgnoreCase(getMbrNatlCd());
    }
    public String getMbrNo() {
        return mbrNo;
    }
    public String getLoginYn() {
        return loginYn;
    }
    public String getLodfsUnMbrNo() {
        return lodfsUnMbrNo;
    }
    public String getMbrNm() {
        return mbrNm;
    }
    public String getStaffGrdCd() {
        return staffGrdCd;
    }
    public String getUnMbrSctCd() {
        return unMbrSctCd;
    }

    public String isUserGrade() {
        return userGrade;
    }
    /**
     * Unlike isLogin, these Y-flag checks ignore case, so "y" also counts as true.
     */
    public boolean isBirthDayIsAdult(){return "Y".equalsIgnoreCase(birthDayIsAdult);}
    public boolean isAdultCertified(){
        return "Y".equalsIgnoreCase(adultYn);
    }

    public String getVipMemberNo() {
        return vipMemberNo;
    }

    /**
     * Returns a boxed Boolean that is never null. It logs the raw psptYn value on every call.
     */
    public Boolean isPsptYn(){
        Logger.log("여권체크" + psptYn);
        return "Y".equalsIgnoreCase(psptYn);
    }

    /**
     * Staff grade codes "04", "05" and "06" count as family. Each call logs the raw staffGrdCd.
     */
    public boolean isFamily(){
        Logger.log("LoginSession", "staffGrdCd : " + staffGrdCd);
        return "04".equals(staffGrdCd) || "05".equals(staffGrdCd) || "06".equals(staffGrdCd);
    }

    /**
     * Returns true for "04" or "05" but not "06", so a grade-"06" member passes isFamily while
     * this returns false.
     */
    public boolean isHideFamilyNoLogo(){
        boolean showFamilyNoLogo = "04".equals(staffGrdCd) || "05".equals(staffGrdCd);
        Logger.log("LoginSession", "showFamilyNoLogo : " + showFamilyNoLogo);
        return showFamilyNoLogo;
    }

    public boolean isMale() {
        return "01".equals(genCd);
    }

    public boolean isFeMale() {
        return "02".equals(genCd);
    }

    public boolean isForeigner(){
        return "Y".equalsIgnoreCase(frgnrYn);
    }

    /**
     * setPsptYn is the only setter in the class, so isPsptYn is the only check whose input can
     * change after parsing.
     */
    public void setPsptYn(String psptYn){
        this.psptYn = psptYn;
    }

    public boolean isMgMember(){
        return "Y".equalsIgnoreCase(mgYn);
    }

    /**
     * These constants hold the same values as the literals compared in isLPointMbr and isLotteMbr.
     */
    public static final String LPOINT_MBR_SCT_CD = "01";
    public static final String LDFS_MBR_SCT_CD = "02";
}
