/*
 * Empty base class extended by the filter, reset, result and sort events.
 */
package com.renlavel.lottedutyfree.search.event;

public class SearchEvent {

}
