/*
 * Holds three package-private strings describing a video conversion, with no methods to set or
 * read them.
 */
package com.renlavel.lottedutyfree.triptalk.data;

public class SetEvtTripTalkVideoConv {
    String assetID;
    String status;
    String sourceS3Key;
}
