/*
 * Top-level object for one JSON response, joining the splash settings in Aos and the notice in
 * Noti with several app-wide string flags. Gson fills each field from its @SerializedName key. A
 * nested object stays null when its key is absent, so callers should check getAos and getNoti
 * before use.
 */
package com.renlavel.lottedutyfree.home.data.noti;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotiAndSplashInfo {
    @Expose
    @SerializedName("aos")
    private Aos aos;
    @Expose
    @SerializedName("aosMinVer")
    private String aosMinVer;
    /**
     * ataSSOYn, forceLogoutYN and mktPopHideYn have getters but no setters, so their values come
     * only from deserialization.
     */
    @Expose
    @SerializedName("ataSSOYn")
    private String ataSSOYn;
    @SerializedName("forceLogoutYN")
    @Expose
    private String forceLogoutYN;
    @Expose
    @SerializedName("mktPopHideYn")
    private String mktPopHideYn;
    @Expose
    @SerializedName("noti")
    private Noti noti;

    public Aos getAos() {
        return this.aos;
    }

    public String getAosMinVer() {
        return this.aosMinVer;
    }

    public String getAtaSSOYn() {
        return this.ataSSOYn;
    }

    public String getForceLogoutYN() {
        return this.forceLogoutYN;
    }

    public String getMktPopHideYn() {
        return this.mktPopHideYn;
    }

    public Noti getNoti() {
        return this.noti;
    }

    public void setAos(Aos aos) {
        this.aos = aos;
    }

    public void setAosMinVer(String str) {
        this.aosMinVer = str;
    }

    public void setNoti(Noti noti) {
        this.noti = noti;
    }
}
