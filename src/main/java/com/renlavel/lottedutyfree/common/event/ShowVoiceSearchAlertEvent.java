/*
 * Holds a message in a public field, shaped like ShowAlertMessageEvent but a distinct type.
 */
package com.renlavel.lottedutyfree.common.event;

public class ShowVoiceSearchAlertEvent {
    public String message;

    public ShowVoiceSearchAlertEvent(String message) {
        this.message = message;
    }
}
