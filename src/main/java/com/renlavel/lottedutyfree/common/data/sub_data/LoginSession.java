/*
 * Holds the logged-in member's session values as strings and turns them into flags and labels for
 * display and analytics. Each Expose field binds to a JSON key, and every key except JSESSIONID
 * starts with SESSION_LODFS_. The Y/N values are read by is... methods that match "Y" ignoring
 * case, except isLogin, which needs an exact "Y". The grade, age, gender and nationality helpers
 * derive labels from the raw codes and fall back to "", "U" or "ALL" when a code is missing or
 * unknown. After filling, only psptYn (through setPsptYn) and the public isNotShowName can be
 * changed; isFamily, isHideFamilyNoLogo and isPsptYn also write to AppLogger on every call.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.util.AppLogger;

import java.util.Calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginSession {
    /**
     * This is the only key without the SESSION_LODFS_ prefix; the class only stores it and returns
     * it from getJsessionID.
     */
    @Expose
    @SerializedName("JSESSIONID")
    private String jsessionID;

    /**
     * These two codes also serve as gender codes: isMale, isFeMale and isGender compare genCd with
     * them, so "01" reads as male and "02" as female, while isLPointMbr and isLotteMbr compare
     * unMbrSctCd with them.
     */
    public static final String LPOINT_MBR_SCT_CD = "01";        // LPOINT 회원구분
    public static final String LDFS_MBR_SCT_CD = "02";          // 롯데면세점 회원구분

    /**
     * isLogin reads this with a case-sensitive match on "Y", together with a non-empty mbrNo.
     */
    @Expose
    @SerializedName("SESSION_LODFS_LOGIN_YN")
    private String loginYn;                                     // 로그인 여부

    @Expose
    @SerializedName("SESSION_LODFS_MBR_NO")
    private String mbrNo;                                       // 회원번호

    @Expose
    @SerializedName("SESSION_LODFS_MBR_NM")
    private String mbrNm;                                       // 회원 이름

    @Expose
    @SerializedName("SESSION_LODFS_UN_MBR_NO")
    private String lodfsUnMbrNo;                                // 통합회원번호

    /**
     * getGaGrd returns this name, or "U" when it is null; it is separate from grdCd, which the
     * grade-label methods read.
     */
    @Expose
    @SerializedName("SESSION_LODFS_OFL_GRD_NM")
    private String grdNm;                                       // 면세회원등급

    /**
     * Accepted in two spellings, a two-digit code or one letter, matched without case by
     * getOflGrdCd and isGaRating; isBlackGrdCd instead needs exactly "05".
     */
    @Expose
    @SerializedName("SESSION_LODFS_ONL_GRD_CD")
    private String grdCd;                                       // 온라인등급코드
    /**
     * Carries no SerializedName name and starts false. It is a public mutable flag beside the session values.
     */
    public boolean isNotShowName = false;                       // 이름 미노출 여부

    @Expose
    @SerializedName("SESSION_LODFS_CHANNEL_CD")
    private String channelCd;                                   // 채널 코드

    @Expose
    @SerializedName("SESSION_LODFS_GA_USER_ID")
    private String gaUserId;                                    // GA 회원번호 1:1 매칭

    @Expose
    @SerializedName("SESSION_LODFS_MBR_NATL_CD")
    private String mbrNatlCd;                                   // 회원국가코드

    @Expose
    @SerializedName("SESSION_LODFS_MBR_NATL_NM")
    private String mbrNatlNm;                                   // 회원국가코드명

    @Expose
    @SerializedName("SESSION_LODFS_ADLT_YN")
    private String adultYn;                                     // 성인인증 여부

    @Expose
    @SerializedName("SESSION_LODFS_AGE_GROUP")
    private String ageGroup;                                    // 세션 1:1 GA 나이

    @Expose
    @SerializedName("SESSION_LODFS_FRGNR_YN")
    private String frgnrYn;                                     // 외국인 회원 여부

    /**
     * Kept as text and parsed by getAge, so a non-numeric, blank or null value yields a null age.
     */
    @Expose
    @SerializedName("SESSION_LODFS_BIRTH_DAY_YYYY")
    private String birthDayYear;                                // 출생연도

    @Expose
    @SerializedName("SESSION_LODFS_BIRTH_DAY_IS_ADLT")
    private String birthDayIsAdult;                             // 세션 1:1 GA 성인여부

    @Expose
    @SerializedName("SESSION_LODFS_GEN_CD")
    private String genCd;                                       // 성별코드

    @Expose
    @SerializedName("SESSION_LODFS_UN_MBR_SCT_CD")
    private String unMbrSctCd;                                  // 통합회원 구분 코드

    @Expose
    @SerializedName("SESSION_LODFS_ALGN_ENTR_NO")
    private String algnEntrNo;                                  // 제휴 가입번호 1:1 맵핑

    @Expose
    @SerializedName("SESSION_LODFS_STAFF_GRD_CD")
    private String staffGrdCd;                                  // 직원등급코드

    @Expose
    @SerializedName("SESSION_LODFS_GA_USER_EID")
    private String userEid;                                     // 회원 EID

    @Expose
    @SerializedName("SESSION_LODFS_ONL_GRD_NM")
    private String userGrade;                                   // 고객등급명

    @Expose
    @SerializedName("SESSION_LODFS_MG_YN")
    private String mgYn;                                        // MG회원 여부

    /**
     * This is the only serialized field with a setter, so it can change after the object is
     * filled.
     */
    @Expose
    @SerializedName("SESSION_LODFS_PSPT_YN")
    private String psptYn;                                      // 여권체크 회원 여부

    @Expose
    @SerializedName("SESSION_LODFS_VLDT_YN")
    private String lodfsVldtYN;                                 // 검증 여부

    /**
     * isOflGrdCdOverVip is true for any non-empty value here, whatever grdCd holds.
     */
    @Expose
    @SerializedName("SESSION_LODFS_VIP_MBR_NO")
    private String vipMemberNo;                                 // VIP 회원번호


    /**
     * Subtracts the birth year from the current calendar year and counts whole calendar years
     * only, without looking at month or day; any parse failure, null included, returns null
     * instead of throwing.
     */
    @Nullable
    public Integer getAge() {
        try {
            Integer birthYear = Integer.parseInt(birthDayYear);
            return Calendar.getInstance().get(Calendar.YEAR) - birthYear;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sorts the age into ten-year bands: no age or under 20 gives "ALL", 20-29 gives "01", 30-39
     * "02", 40-49 "03", and 50 and up "04". For example, an age of 34 fails the <20 and <30 tests
     * and returns "02". Each test calls getAge again, which parses the year and reads the clock
     * each time.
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
     * Checks from the top grade down, "07"/"V" to LVVIP through "01"/"B" to BRONZE; a null or
     * unmatched code gives an empty string. For example, "t" matches "T" ignoring case and returns
     * STAR.
     */
    public String getOflGrdCd() {
        if (grdCd != null) {
            if (grdCd.equalsIgnoreCase("07") || grdCd.equalsIgnoreCase("V")) {
                return "LVVIP";
            }
            if (grdCd.equalsIgnoreCase("06") || grdCd.equalsIgnoreCase("L")) {
                return "LVIP";
            }
            if (grdCd.equalsIgnoreCase("05") || grdCd.equalsIgnoreCase("P")) {
                return "PREMIUM";
            }
            if (grdCd.equalsIgnoreCase("04") || grdCd.equalsIgnoreCase("T")) {
                return "STAR";
            }
            if (grdCd.equalsIgnoreCase("03") || grdCd.equalsIgnoreCase("G")) {
                return "GOLD";
            }
            if (grdCd.equalsIgnoreCase("02") || grdCd.equalsIgnoreCase("S")) {
                return "SILVER";
            }
            if (grdCd.equalsIgnoreCase("01") || grdCd.equalsIgnoreCase("B")) {
                return "BRONZE";
            }
            return "";
        }
        return "";
    }

    public boolean isAdultCertified() {
        return "Y".equalsIgnoreCase(adultYn);
    }

    public boolean isBirthDayIsAdult() {
        return "Y".equalsIgnoreCase(birthDayIsAdult);
    }

    /**
     * An exact, case-sensitive match on "05"; getOflGrdCd labels the same code PREMIUM.
     */
    public boolean isBlackGrdCd() {
        return "05".equals(grdCd);
    }

    /**
     * Logs staffGrdCd on every call, then accepts "04", "05" or "06".
     */
    public boolean isFamily() {
        AppLogger.logWithTag("LoginSession", "staffGrdCd : " + staffGrdCd);
        return "04".equals(staffGrdCd) || "05".equals(staffGrdCd) || "06".equals(staffGrdCd);
    }

    public boolean isFeMale() {
        return LDFS_MBR_SCT_CD.equals(genCd);
    }

    public boolean isForeigner() {
        return "Y".equalsIgnoreCase(frgnrYn);
    }

    /**
     * Uses the same table as getOflGrdCd, but a null or unknown code returns "U" instead of an
     * empty string, so the label is never empty.
     */
    public String isGaRating() {
        if (grdCd != null) {
            if (grdCd.equalsIgnoreCase("07") || grdCd.equalsIgnoreCase("V")) {
                return "LVVIP";
            }
            if (grdCd.equalsIgnoreCase("06") || grdCd.equalsIgnoreCase("L")) {
                return "LVIP";
            }
            if (grdCd.equalsIgnoreCase("05") || grdCd.equalsIgnoreCase("P")) {
                return "PREMIUM";
            }
            if (grdCd.equalsIgnoreCase("04") || grdCd.equalsIgnoreCase("T")) {
                return "STAR";
            }
            if (grdCd.equalsIgnoreCase("03") || grdCd.equalsIgnoreCase("G")) {
                return "GOLD";
            }
            if (grdCd.equalsIgnoreCase("02") || grdCd.equalsIgnoreCase("S")) {
                return "SILVER";
            }
            if (grdCd.equalsIgnoreCase("01") || grdCd.equalsIgnoreCase("B")) {
                return "BRONZE";
            }
            return "U";
        }
        return "U";
    }

    /**
     * Returns "M" for "01", "F" for "02" and "U" for null or any other code.
     */
    public String isGender() {
        if (LPOINT_MBR_SCT_CD.equals(genCd)) {
            return "M";
        } else if (LDFS_MBR_SCT_CD.equals(genCd)) {
            return "F";
        } else {
            return "U";
        }
    }

    public String getAdultYn() {
        return adultYn;
    }

    public String getAlgnEntrNo() {
        return algnEntrNo;
    }

    public String getBirthDayYear() {
        return birthDayYear;
    }

    /**
     * True for staff grade "04" or "05" only; "06", which isFamily accepts, gives false here. The
     * result is logged on each call.
     */
    public boolean isHideFamilyNoLogo() {
        final boolean showFamilyNoLogo = "04".equals(staffGrdCd) || "05".equals(staffGrdCd);
        AppLogger.logWithTag("LoginSession", "showFamilyNoLogo : " + showFamilyNoLogo);
        return showFamilyNoLogo;
    }

    /**
     * getGaAge and getGaChannel turn null into an empty string, so their results can be passed on
     * without a null check.
     */
    public String getGaAge() {
        return ageGroup == null ? "" : ageGroup;
    }

    public String getGaChannel() {
        return channelCd == null ? "" : channelCd;
    }

    public String getGaGrd() {
        return grdNm == null ? "U" : grdNm;
    }

    public String getGaUserId() {
        return gaUserId;
    }

    public String getGrdCd() {
        return grdCd;
    }

    public String getJsessionID() {
        return jsessionID;
    }

    public String getLodfsUnMbrNo() {
        return lodfsUnMbrNo;
    }

    public String getLodfsVldtYN() {
        return lodfsVldtYN;
    }

    public String getLoginYn() {
        return loginYn;
    }

    public String getMbrNatlCd() {
        return mbrNatlCd;
    }

    public String getMbrNm() {
        return mbrNm;
    }

    public String getMbrNo() {
        return mbrNo;
    }

    public String getStaffGrdCd() {
        return staffGrdCd;
    }

    public String getUnMbrSctCd() {
        return unMbrSctCd;
    }

    public String getVipMemberNo() {
        return vipMemberNo;
    }

    /**
     * Matches "KOR" ignoring case; null, empty or any other code gives false.
     */
    public boolean isKorean() {
        return !TextUtils.isEmpty(mbrNatlCd) && "KOR".equalsIgnoreCase(getMbrNatlCd());
    }

    public boolean isLPointMbr() {
        return LPOINT_MBR_SCT_CD.equals(unMbrSctCd);
    }

    /**
     * Both parts must hold: loginYn exactly "Y" (a lowercase "y" fails, unlike the other Y/N
     * checks) and a non-empty member number.
     */
    public boolean isLogin() {
        return "Y".equals(loginYn) && !TextUtils.isEmpty(mbrNo);
    }

    public boolean isLotteMbr() {
        return LDFS_MBR_SCT_CD.equals(unMbrSctCd);
    }

    public boolean isMale() {
        return LPOINT_MBR_SCT_CD.equals(genCd);
    }

    public boolean isMgMember() {
        return "Y".equalsIgnoreCase(mgYn);
    }

    public boolean isOflGrdCdOverVip() {
        return vipMemberNo != null && vipMemberNo.length() > 0;
    }

    /**
     * The same test as isKorean but with "RST", so the two can never both be true.
     */
    public boolean isOverseasKorean() {
        return !TextUtils.isEmpty(mbrNatlCd) && "RST".equalsIgnoreCase(getMbrNatlCd());
    }

    /**
     * Logs the raw value, then returns a boxed Boolean that is never null: null or anything other
     * than "Y"/"y" gives false.
     */
    public Boolean isPsptYn() {
        AppLogger.logMessage("여권체크" + psptYn);
        return "Y".equalsIgnoreCase(psptYn);
    }

    /**
     * Returns the nationality name as text, not a boolean; null when the value is absent.
     */
    public String isMbrNatl() {
        return mbrNatlNm;
    }

    /**
     * Turns an empty EID into null, so callers see null for both missing and blank values.
     */
    public String isUserEid() {
        if (userEid != null && !userEid.isEmpty()) {
            return userEid;
        } else {
            return null;
        }
    }

    /**
     * Returns the grade name as received, unlike isGaRating, which derives a label from grdCd.
     */
    public String isUserGrade() {
        return userGrade;
    }

    public void setPsptYn(String psptYn) {
        this.psptYn = psptYn;
    }

}
