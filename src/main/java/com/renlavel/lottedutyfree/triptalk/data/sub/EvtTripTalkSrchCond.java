/*
 * Holds a member number for a request inside a nested evtTripTalkSrchCond object.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class EvtTripTalkSrchCond {

    evtTripTalkSrchCond evtTripTalkSrchCond = new evtTripTalkSrchCond();
    private  String mbrNo;

    /**
     * Writes the nested object's mbrNo; the outer private mbrNo is never assigned and stays null.
     */
    public void makeParam(String mbrNo) {
        evtTripTalkSrchCond.mbrNo = mbrNo;
    }

    public class evtTripTalkSrchCond {
        private  String mbrNo;
    }

}
