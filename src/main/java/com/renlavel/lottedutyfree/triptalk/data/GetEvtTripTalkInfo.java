/*
 * Holds request fields for a single post as flat fields. makeParam sets four of them and leaves
 * appxFileMediaSize null unless code in this package sets it.
 */
package com.renlavel.lottedutyfree.triptalk.data;

public class GetEvtTripTalkInfo {
    String bbcNo;
    String mbrNo;

    String langCd = "KO";
    String cntryCd = "KR";

    String appxFileMediaSize;

    public void makeParam(String bbcNo,String mbrNo,String cntryCd,String langCd){
        this.bbcNo = bbcNo;
        this.mbrNo = mbrNo;
        this.cntryCd = cntryCd;
        this.langCd = langCd;

    }
}
