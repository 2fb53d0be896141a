/*
 * Parameter object whose constructor creates the nested holder and whose makeParam sets its bbcNo
 * and mbrNo, overwriting any earlier call's values.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class SetEvtTripTalkBbDel {
    public EvtTripTalkBbDelInfo evtTripTalkBbDelInfo;

    public SetEvtTripTalkBbDel() {
        evtTripTalkBbDelInfo = new EvtTripTalkBbDelInfo();
    }

    public void makeParam(String bbcNo, String mbrNo) {
        evtTripTalkBbDelInfo.bbcNo = bbcNo;
        evtTripTalkBbDelInfo.mbrNo = mbrNo;
    }

    public class EvtTripTalkBbDelInfo {
        String bbcNo;
        String mbrNo;
    }
}
