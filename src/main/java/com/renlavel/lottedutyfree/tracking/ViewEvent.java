package com.renlavel.lottedutyfree.tracking;

/**
 * A page view logged to the recommendation log server.
 */
public class ViewEvent implements TrackingEvent {
}
