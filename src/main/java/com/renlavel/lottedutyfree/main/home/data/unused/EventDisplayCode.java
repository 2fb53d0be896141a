/*
 * Holder for the two event display code strings, either set together or left null.
 */
package com.renlavel.lottedutyfree.main.home.data.unused;

public class EventDisplayCode {
    public String evtDispTpCd;
    public String evtDispSctCd;

    public EventDisplayCode() { }

    public EventDisplayCode(String evtDispTpCd, String evtDispSctCd) {
        this.evtDispTpCd = evtDispTpCd;
        this.evtDispSctCd = evtDispSctCd;
    }
}
