/*
 * Holds a post-completion request whose nested info can be read back through getters. After
 * makeParam has run, setBbcNo can replace the post number on its own without touching the other
 * fields. The outer and nested classes are both Serializable, so the request can be serialized as
 * a whole.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import java.io.Serializable;

public class SetEvtTripTalkBbComplete implements Serializable{

    public EvtTripTalkBbInfo evtTripTalkBbInfo = new EvtTripTalkBbInfo();

    public String getOnlyImgYn() {
        return evtTripTalkBbInfo.onlyImgYn;
    }

    public String getBbcNo() {
        return evtTripTalkBbInfo.bbcNo;
    }

    public String getMbrNo() {
        return evtTripTalkBbInfo.mbrNo;
    }

    public void setBbcNo(String bbcNo) {
        evtTripTalkBbInfo.bbcNo = bbcNo;
    }

    public void makeParam(boolean pForPlayVideoYn, String bbcNo, String mbrNo, String cntryCd, String langCd){

        // The boolean becomes a string: true gives Y and false gives N.
        evtTripTalkBbInfo.onlyImgYn = pForPlayVideoYn?"Y":"N";
        evtTripTalkBbInfo.bbcNo = bbcNo;
        evtTripTalkBbInfo.mbrNo = mbrNo;
        evtTripTalkBbInfo.cntryCd = cntryCd;
        evtTripTalkBbInfo.langCd = langCd;
    }

    /**
     * Inner class that also implements Serializable, because each instance holds an implicit
     * reference to its Serializable outer object and is serialized along with it.
     */
    class EvtTripTalkBbInfo implements Serializable{
        public String onlyImgYn;
        public String bbcNo;
        public String mbrNo;
        String cntryCd = "KR";
        String langCd = "KO";
    }
}
