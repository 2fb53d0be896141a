package com.renlavel.lottedutyfree.tracking;

/**
 * An event sent to the recommendation log server; the client serializes each by its concrete type.
 */
public interface TrackingEvent {
}
