/*
 * Carries no data; only its class distinguishes it from PrdShowOption1Event.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class PrdShowOption2Event {
    public PrdShowOption2Event() {
    }
}
