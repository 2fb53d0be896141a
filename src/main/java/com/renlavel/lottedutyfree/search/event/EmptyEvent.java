/*
 * An empty class that, unlike ResetEvent, does not extend SearchEvent.
 */
package com.renlavel.lottedutyfree.search.event;

public class EmptyEvent {
}
