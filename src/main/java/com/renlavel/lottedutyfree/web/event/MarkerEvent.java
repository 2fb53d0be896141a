/*
 * Type with no fields; an instance carries meaning only through its class.
 */
package com.renlavel.lottedutyfree.web.event;

public class MarkerEvent {

    public MarkerEvent() {
    }
}
