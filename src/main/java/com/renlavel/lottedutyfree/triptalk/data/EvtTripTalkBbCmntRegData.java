/*
 * Declares no fields, so Gson fills nothing and writes it as {}.
 */
package com.renlavel.lottedutyfree.triptalk.data;

public class EvtTripTalkBbCmntRegData {

}
