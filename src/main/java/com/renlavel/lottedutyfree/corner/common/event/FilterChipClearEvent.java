/*
 * A FilterToolbarEvent with no fields; its class is the whole signal.
 */
package com.renlavel.lottedutyfree.corner.common.event;

public class FilterChipClearEvent extends FilterToolbarEvent {
}
