/*
 * Event holding a single popup URL, set at construction and never changed.
 */
package com.renlavel.lottedutyfree.common.event;

public class PopupEvent {
    private String popupUrl;
    public PopupEvent(String popupUrl) {
        this.popupUrl = popupUrl;
    }
    public String getPopupUrl() {
        return popupUrl;
    }
}
