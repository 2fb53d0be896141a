/*
 * Holds two code Strings; @Nonnull on the constructor parameters is only an analysis hint and does
 * no runtime null check.
 */
package com.renlavel.lottedutyfree.common.data;

import javax.annotation.Nonnull;

public class EventDisplayCode {

    public String evtDispTpCd;
    public String evtDispSctCd;

    public EventDisplayCode() {

    }

    public EventDisplayCode(@Nonnull String evtDispTpCd, @Nonnull String evtDispSctCd){
        this.evtDispTpCd = evtDispTpCd;
        this.evtDispSctCd = evtDispSctCd;
    }
}
