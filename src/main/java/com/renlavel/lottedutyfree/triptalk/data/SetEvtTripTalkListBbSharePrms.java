package com.renlavel.lottedutyfree.triptalk.data;

import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkSrchCond;

public class SetEvtTripTalkListBbSharePrms {

    /**
     * This private nested type's fields are reachable only within this file.
     */
    public EvtTripTalkSrchCond evtTripTalkSrchCond = new EvtTripTalkSrchCond();

    private class EvtTripTalkSrchCond {
        String mbrNo;
        String bbcNo;
        String sharePrmsYn;
    }
}
