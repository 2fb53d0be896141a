package com.renlavel.lottedutyfree.triptalk.data;

import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkSrchCond;

public class SetEvtTripTalkListBbSharePrms {

    /**
     * This nested type's fields are set by callers building the request.
     */
    public EvtTripTalkSrchCond evtTripTalkSrchCond = new EvtTripTalkSrchCond();

    public class EvtTripTalkSrchCond {
        public String mbrNo;
        public String bbcNo;
        public String sharePrmsYn;
    }
}
