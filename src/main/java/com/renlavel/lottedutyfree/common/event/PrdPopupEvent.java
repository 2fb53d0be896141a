/*
 * Carries one fixed URL like PopupEvent, but is a distinct class type.
 */
package com.renlavel.lottedutyfree.common.event;

public class PrdPopupEvent {
    private String popupUrl;
    public PrdPopupEvent(String popupUrl) {
        this.popupUrl = popupUrl;
    }
    public String getPopupUrl() {
        return popupUrl;
    }
}
