/*
 * Holds a title and a list of entries; setArrDataList appends one item per call rather than
 * replacing the list, and getArrDataList returns that live list.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import java.util.ArrayList;

public class TripTalkNotiData {
    String strTitle = "";
    ArrayList<EvtTripTalkBbList> arrDataList = new ArrayList<>();

    public TripTalkNotiData() {

    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public ArrayList<EvtTripTalkBbList> getArrDataList() {
        return arrDataList;
    }

    public void setArrDataList(EvtTripTalkBbList arrItem) {
        this.arrDataList.add(arrItem);
    }
}
