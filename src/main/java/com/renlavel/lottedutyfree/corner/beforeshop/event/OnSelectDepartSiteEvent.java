/*
 * Immutable event pairing a departure code with a departure date string; the constructor stores
 * both as given, with no checks.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.event;

public class OnSelectDepartSiteEvent {

    public final String paramDepartCode;
    public final String paramDepartDate;

    public OnSelectDepartSiteEvent(String departApartCd, String departDate){
        this.paramDepartCode = departApartCd;
        this.paramDepartDate = departDate;
    }
}
