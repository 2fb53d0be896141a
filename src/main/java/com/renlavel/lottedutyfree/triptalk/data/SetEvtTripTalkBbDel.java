/*
 * Builds a post-delete request by copying the post number and member number into a public nested
 * object.
 */
package com.renlavel.lottedutyfree.triptalk.data;

public class SetEvtTripTalkBbDel {

    public EvtTripTalkBbDelInfo evtTripTalkBbDelInfo = new EvtTripTalkBbDelInfo();

    public void makeParam(String bbcNo, String mbrNo) {
        evtTripTalkBbDelInfo.bbcNo = bbcNo;
        evtTripTalkBbDelInfo.mbrNo = mbrNo;
    }

    public class EvtTripTalkBbDelInfo {
        String bbcNo;
        String mbrNo;
    }
}
