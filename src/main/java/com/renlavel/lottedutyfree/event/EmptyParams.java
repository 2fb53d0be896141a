/*
 * Marker object with no fields, built by a no-argument constructor.
 */
package com.renlavel.lottedutyfree.event;

public class EmptyParams {

    public EmptyParams() {

    }

}
