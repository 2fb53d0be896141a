/*
 * A common base with no data for the chip, click, layout and sort events.
 */
package com.renlavel.lottedutyfree.corner.common.event;

public class FilterToolbarEvent {

    public FilterToolbarEvent() {

    }
}
