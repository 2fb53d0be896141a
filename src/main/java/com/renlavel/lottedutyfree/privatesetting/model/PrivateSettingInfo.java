/*
 * Holds the private-settings values that Gson reads from JSON, each field under the key of the
 * same name; the setting rows compare the Yn fields with "Y".
 */
package com.renlavel.lottedutyfree.privatesetting.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrivateSettingInfo {

    @Expose
    @SerializedName("dispLangCd")
    public String dispLangCd = "";

    @Expose
    @SerializedName("langNm")
    public String langNm = "";

    @Expose
    @SerializedName("marketingApiYn")
    public String marketingApiYn = "";

    @Expose
    @SerializedName("fpExpYn")
    public String fpExpYn = "";   // 지문인식 사용 가능 여부

    @Expose
    @SerializedName("appLastVerYn")
    public String appLastVerYn = "";   // 최신 버전 사용 여부

    /**
     * Unlike the other fields, this one starts as null and only becomes "" after clear().
     */
    @Expose
    @SerializedName("loginLpYn")
    public String loginLpYn;         // 로그인 LP 사용 여부

    public void clear() {
        this.dispLangCd = "";
        this.langNm = "";
        this.marketingApiYn = "";
        this.fpExpYn = "";
        this.appLastVerYn = "";
        this.loginLpYn = "";
    }

}
