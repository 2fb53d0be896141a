/*
 * An empty type with no fields or methods, so Gson fills nothing.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class EvtTripTalkBbCmntRegData {
}
