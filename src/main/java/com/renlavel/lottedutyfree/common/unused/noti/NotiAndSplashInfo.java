/*
 * Top-level JSON response bundling a Noti, an Aos splash block, a minimum version string and three
 * Y/N flags; Gson fills it and the is-methods turn the flag strings into booleans.
 */
package com.renlavel.lottedutyfree.common.unused.noti;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotiAndSplashInfo {
    @Expose
    @SerializedName("noti")
    private Noti noti;

    @Expose
    @SerializedName("aos")
    private Aos aos;

    @Expose
    @SerializedName("aosMinVer")
    private String aosMinVer;

    @Expose
    @SerializedName("mktPopHideYn")
    private String mktPopHideYn;

    @Expose
    @SerializedName("lottieYN")
    private String lottieYN;

    @Expose
    @SerializedName("stgYN")
    private String stgYn;

    /**
     * Defaults to on: only "N" in any case turns it off, so a missing (null) lottieYN or any other
     * value gives true.
     */
    public boolean isLottie(){
        return !"N".equalsIgnoreCase(lottieYN);
    }

    /**
     * Defaults to off: true only for "Y" or "y", so null gives false; isStgYN follows the same
     * rule.
     */
    public boolean isMktPopHideYn() {
        return "Y".equalsIgnoreCase(mktPopHideYn);
    }

    public boolean isStgYN() {
        return "Y".equalsIgnoreCase(stgYn);
    }

    public Aos getAos() {
        return aos;
    }

    public String getAosMinVer() {
        return aosMinVer;
    }

    public String getMktPopHideYn() {
        return mktPopHideYn;
    }

    public Noti getNoti() {
        return noti;
    }

    public void setAos(Aos aos) {
        this.aos = aos;
    }

    public void setAosMinVer(String aosMinVer) {
        this.aosMinVer = aosMinVer;
    }

    public void setNoti(Noti noti) {
        this.noti = noti;
    }


}
