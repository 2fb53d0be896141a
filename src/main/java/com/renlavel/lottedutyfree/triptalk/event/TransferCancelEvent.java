package com.renlavel.lottedutyfree.triptalk.event;

/**
 * The upload of a post in transfer was cancelled.
 */
public class TransferCancelEvent {

    public TransferCancelEvent() {
    }
}
