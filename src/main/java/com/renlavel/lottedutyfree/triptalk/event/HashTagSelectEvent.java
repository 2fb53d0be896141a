/*
 * Carries one string, set in the constructor and returned unchanged by getData.
 */
package com.renlavel.lottedutyfree.triptalk.event;

public class HashTagSelectEvent {

    private String object = "";

    public HashTagSelectEvent(String object) {
        this.object = object;
    }

    public String getData() {
        return this.object;
    }
}
