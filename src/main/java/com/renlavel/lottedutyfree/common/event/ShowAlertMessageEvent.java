/*
 * Event holding a message string in a public field that can be reassigned.
 */
package com.renlavel.lottedutyfree.common.event;

public class ShowAlertMessageEvent {
    public String message;

    public ShowAlertMessageEvent(String message) {
        this.message = message;
    }
}
