/*
 * Parameter object holding bbcNo and mbrNo in a nested holder that the constructor creates and
 * makeParam fills, replacing values from any earlier call.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class SetEvtTripTalkBbcRecommDel {
    public EvtTripTalkBbRecommDelInfo evtTripTalkBbRecommDelInfo;

    public SetEvtTripTalkBbcRecommDel() {
        evtTripTalkBbRecommDelInfo = new EvtTripTalkBbRecommDelInfo();
    }

    public void makeParam(String bbc_no, String mbrNo) {
        evtTripTalkBbRecommDelInfo.bbcNo = bbc_no;
        evtTripTalkBbRecommDelInfo.mbrNo = mbrNo;
    }

    private class EvtTripTalkBbRecommDelInfo {
        String bbcNo;
        String mbrNo;
    }
}
