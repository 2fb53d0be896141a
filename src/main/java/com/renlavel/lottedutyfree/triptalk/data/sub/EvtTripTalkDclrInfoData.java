/*
 * Builds a request payload whose five values sit in one nested object: the constructor creates
 * that object, makeParam fills it, and Gson's default naming serializes it under the public
 * field's name.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvtTripTalkDclrInfoData {
    public EvtTripTalkDclrInfo evtTripTalkDclrInfo;

    /**
     * Creating the inner object here lets makeParam assign its fields without a null check.
     */
    public EvtTripTalkDclrInfoData() {
        evtTripTalkDclrInfo = new EvtTripTalkDclrInfo();
    }

    /**
     * Overwrites all five fields on each call, so a reused instance carries only the latest
     * values.
     */
    public void makeParam(String bbcNo, String cmntNo, String mbrNo, String dclrTpCd, String dclrTgtSct) {
        evtTripTalkDclrInfo.bbcNo = bbcNo;
        evtTripTalkDclrInfo.cmntNo = cmntNo;
        evtTripTalkDclrInfo.mbrNo = mbrNo;
        evtTripTalkDclrInfo.dclrTpCd = dclrTpCd;
        evtTripTalkDclrInfo.dclrTgtSct = dclrTgtSct;
    }

    private class EvtTripTalkDclrInfo implements Serializable
    {
        @SerializedName("bbcNo")
        @Expose
        String bbcNo;

        @SerializedName("cmntNo")
        @Expose
        private String cmntNo;

        @SerializedName("mbrNo")
        @Expose
        private String mbrNo;

        @SerializedName("dclrTpCd")
        @Expose
        String dclrTpCd;

        @SerializedName("dclrTgtSct")
        @Expose
        String dclrTgtSct;
    }
}
