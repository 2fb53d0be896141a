/*
 * Builds a request to remove a recommendation by copying a post number and member number into a
 * nested object. Unlike the registration request, it carries no locale codes.
 */
package com.renlavel.lottedutyfree.triptalk.data;

public class SetEvtTripTalkBbcRecommDel {

    public EvtTripTalkBbRecommDelInfo evtTripTalkBbRecommDelInfo = new EvtTripTalkBbRecommDelInfo();

    public void makeParam(String bbcNo, String mbrNo) {

        evtTripTalkBbRecommDelInfo.bbcNo = bbcNo;
        evtTripTalkBbRecommDelInfo.mbrNo = mbrNo;
    }

    private class EvtTripTalkBbRecommDelInfo {
        String bbcNo;
        String mbrNo;
    }
}
