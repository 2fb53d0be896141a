/*
 * An empty class with only a no-argument constructor and no fields.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class TripTalkMainData {

    public TripTalkMainData() {
    }

}
