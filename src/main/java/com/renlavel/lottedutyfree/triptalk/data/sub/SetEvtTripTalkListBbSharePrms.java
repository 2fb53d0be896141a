/*
 * Has no makeParam: callers set the three public fields of evtTripTalkSrchCond directly, and unset
 * ones stay null.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class SetEvtTripTalkListBbSharePrms {

    public EvtTripTalkSrchCond evtTripTalkSrchCond;

    public SetEvtTripTalkListBbSharePrms() {
        evtTripTalkSrchCond = new EvtTripTalkSrchCond();
    }

    public class EvtTripTalkSrchCond {
        public String sharePrmsYn;
        public String bbcNo;
        public String mbrNo;
    }

}
