/*
 * Parameter object with a single value: makeParam stores bbcNo in the nested holder the
 * constructor created.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class SetEvtTripTalkDel {
    public EvtTripTalkBbDelInfo evtTripTalkBbDelInfo;

    public SetEvtTripTalkDel() {
        evtTripTalkBbDelInfo = new EvtTripTalkBbDelInfo();
    }

    public void makeParam(String bbcNo) {
        evtTripTalkBbDelInfo.bbcNo = bbcNo;
    }

    public class EvtTripTalkBbDelInfo {
        private String bbcNo;
    }
}
