/*
 * Holds no data; receivers act on its type alone.
 */
package com.renlavel.lottedutyfree.corner.common.event;

public class DeleteFilterEvent {

    public DeleteFilterEvent() {
    }
}
