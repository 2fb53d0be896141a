/*
 * Wraps a member number in a nested condition object. makeParam writes only into that nested
 * object and leaves the outer mbrNo field unset.
 */
package com.renlavel.lottedutyfree.triptalk.data;

public class EvtTripTalkSrchCond {

    private String mbrNo;
    evtTripTalkSrchCond evtTripTalkSrchCond = new evtTripTalkSrchCond();

    public void makeParam(String mbrNo) {
        evtTripTalkSrchCond.mbrNo = mbrNo;
    }

    public class evtTripTalkSrchCond {

        private String mbrNo;
    }

}
