/*
 * Empty class with no fields or behavior, so only its type carries meaning.
 */
package com.renlavel.lottedutyfree.search.event;

public class FinishEvent {
    public FinishEvent() {
    }
}
