/*
 * Builds a comment-delete request by copying the comment number and member number into a nested
 * object. Unlike the registration request, it carries no locale codes.
 */
package com.renlavel.lottedutyfree.triptalk.data;

public class SetEvtTripTalkBbCmntDel {

    public EvtTripTalkBbCmntDelInfo evtTripTalkBbCmntDelInfo = new EvtTripTalkBbCmntDelInfo();

    public void makeParam(String cmntNo, String mbrNo) {

        evtTripTalkBbCmntDelInfo.cmntNo = cmntNo;
        evtTripTalkBbCmntDelInfo.mbrNo = mbrNo;
    }

    private class EvtTripTalkBbCmntDelInfo {
        String cmntNo;
        String mbrNo;
    }
}
