package com.renlavel.lottedutyfree.tracking;

/**
 * A product view logged to the recommendation log server.
 */
public class ProductEvent implements TrackingEvent {
}
