/*
 * Parameter object whose makeParam stores the member number and termsAgree into the nested holder;
 * termsAgree is kept as given, with no Y/N conversion.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class SetEvtTripTalkMbJoinAgr {
    EvtTripTalkMbJoinAgr evtTripTalkMbJoinAgr;

    public SetEvtTripTalkMbJoinAgr() {
        evtTripTalkMbJoinAgr = new EvtTripTalkMbJoinAgr();
    }

    public void makeParam(String mbrNo, String termsAgree) {
        evtTripTalkMbJoinAgr.mbrNo = mbrNo;
        evtTripTalkMbJoinAgr.clseAgrYn = termsAgree;
    }

    public class EvtTripTalkMbJoinAgr {
        private String mbrNo;
        private String clseAgrYn;
    }
}
