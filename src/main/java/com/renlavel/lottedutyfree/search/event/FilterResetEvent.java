/*
 * A FilterViewEvent subtype with no state of its own, so only its type carries meaning.
 */
package com.renlavel.lottedutyfree.search.event;

public class FilterResetEvent extends FilterViewEvent{

    public FilterResetEvent() {

    }
}
