/*
 * Serializable holder for one chosen place and its country, as names and numbers.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import java.io.Serializable;

public class PlaceInfo implements Serializable {

    /**
     * Every field starts as an empty string rather than null.
     */
    public PlaceInfo() {
        placeName = "";
        placeNo = "";
        countryName = "";
        countryNo = "";
    }

    public String placeName;
    public String placeNo;
    public String countryName;
    public String countryNo;

}
