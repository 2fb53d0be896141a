/*
 * Builds a two-value parameter object: the constructor creates the nested holder and makeParam
 * fills its comment and member numbers.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class SetEvtTripTalkBbCmntDel {
    public EvtTripTalkBbCmntDelInfo evtTripTalkBbCmntDelInfo;

    public SetEvtTripTalkBbCmntDel() {
        evtTripTalkBbCmntDelInfo = new EvtTripTalkBbCmntDelInfo();
    }

    /**
     * Calling again overwrites both values; nulls are stored as given.
     */
    public void makeParam(String cmnt_no, String mbr_no) {
        evtTripTalkBbCmntDelInfo.cmntNo = cmnt_no;
        evtTripTalkBbCmntDelInfo.mbrNo = mbr_no;
    }

    private class EvtTripTalkBbCmntDelInfo {
        String cmntNo;
        String mbrNo;
    }
}
