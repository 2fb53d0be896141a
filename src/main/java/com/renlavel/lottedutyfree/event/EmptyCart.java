/*
 * Type with no fields whose instances carry meaning only through their class.
 */
package com.renlavel.lottedutyfree.event;

public class EmptyCart {

    public EmptyCart() {
    }
}
