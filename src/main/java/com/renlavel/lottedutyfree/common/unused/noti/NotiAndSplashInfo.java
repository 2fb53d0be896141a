package com.renlavel.lottedutyfree.common.unused.noti;

import p7.a_2;
import p7.c_2;

/**
 * The top-level holder that nests Noti and Aos with version and display flags.
 */
public class NotiAndSplashInfo {
    @a_2
    @c_2("noti")
    private Noti noti;

    @a_2
    @c_2("aos")
    private Aos aos;

    @a_2
    @c_2("aosMinVer")
    private String aosMinVer;

    @a_2
    @c_2("mktPopHideYn")
    private String mktPopHideYn;

    @a_2
    @c_2("lottieYN")
    private String lottieYN;

    @a_2
    @c_2("stgYN")
    private String stgYn;

    /**
     * The default is on: null, "" or anything but "N" gives true.
     */
    public boolean isLottie(){
        return !"N".equalsIgnoreCase(lottieYN);
    }

    /**
     * Unlike isLottie, null or any value other than "Y" gives false.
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
