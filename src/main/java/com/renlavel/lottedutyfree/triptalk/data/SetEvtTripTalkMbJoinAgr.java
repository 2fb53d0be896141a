/*
 * Builds a member join-agreement request. makeParam copies the member number and an agreement flag
 * string into a nested object held in a package-private field.
 */
package com.renlavel.lottedutyfree.triptalk.data;

public class SetEvtTripTalkMbJoinAgr {
    EvtTripTalkMbJoinAgr evtTripTalkMbJoinAgr = new EvtTripTalkMbJoinAgr();
    public void makeParam(String mbrNo ,String clseAgrYn) {
        evtTripTalkMbJoinAgr.mbrNo = mbrNo;
        evtTripTalkMbJoinAgr.clseAgrYn = clseAgrYn;
    }

    public class EvtTripTalkMbJoinAgr {
        private String mbrNo;
        private String clseAgrYn;
    }


}
