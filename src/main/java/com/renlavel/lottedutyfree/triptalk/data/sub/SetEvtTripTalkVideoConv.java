/*
 * Three package-private string fields with no methods; nothing here sets them.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class SetEvtTripTalkVideoConv {
    String assetID;
    String status;
    String sourceS3Key;

}
