/*
 * Holds flat request fields set by makeParam; appxFileMediaSize is never assigned here and stays
 * null.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class GetEvtTripTalkInfo {

    String langCd = "KO";
    String cntryCd = "KR";
    String bbcNo;
    String mbrNo;
    String appxFileMediaSize;

    public void makeParam(String bbcNo, String mbrNo, String cntryCd, String langCd) {
        this.bbcNo = bbcNo;
        this.mbrNo = mbrNo;
        this.cntryCd = cntryCd;
        this.langCd = langCd;
    }
}
