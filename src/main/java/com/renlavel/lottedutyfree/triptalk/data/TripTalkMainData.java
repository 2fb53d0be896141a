/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.renlavel.lottedutyfree.triptalk.data;

public class TripTalkMainData {
}
