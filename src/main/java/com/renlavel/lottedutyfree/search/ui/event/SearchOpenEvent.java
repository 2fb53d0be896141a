package com.renlavel.lottedutyfree.search.ui.event;

/**
 * Posted on the event bus when the member asks to add a post from an empty list; the screen then
 * asks for the storage or camera permission it needs.
 */
public class SearchOpenEvent {

    public SearchOpenEvent() {
    }
}
