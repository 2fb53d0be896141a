/*
 * Carries no data; receivers can tell it apart only by its class.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class BackEvent {
    public BackEvent() {
    }
}
