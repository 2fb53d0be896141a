/*
 * Type with no fields; only its class tells it apart from other objects.
 */
package com.renlavel.lottedutyfree.web.event;

public class SimpleEvent {

    public SimpleEvent() {
    }
}
