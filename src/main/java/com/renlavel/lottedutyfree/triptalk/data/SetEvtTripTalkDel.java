/*
 * Builds a delete request that carries only a post number, which makeParam sets into a public
 * nested object.
 */
package com.renlavel.lottedutyfree.triptalk.data;

public class SetEvtTripTalkDel {

    public EvtTripTalkBbDelInfo evtTripTalkBbDelInfo = new EvtTripTalkBbDelInfo();

    public void makeParam(String bbcNo) {
        evtTripTalkBbDelInfo.bbcNo = bbcNo;
    }

    public class EvtTripTalkBbDelInfo {
        private String bbcNo;
    }
}
