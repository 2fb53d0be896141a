/*
 * Pairs a title string with a list of EvtTripTalkBbList items that grows by one item on each call.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import java.util.ArrayList;

public class TripTalkNotiData {

        //각 아이템의 제목
        String    strTitle     = "";
        ArrayList<EvtTripTalkBbList> arrDataList     = new ArrayList<EvtTripTalkBbList>();

        //각 아이템의 제목
        public void setStrTitle(String   data)
        { this.strTitle = data; }

        /**
         * Despite its setter name, this appends one item and replaces nothing, so duplicates or
         * null are added as given.
         */
        public void setArrDataList(EvtTripTalkBbList data)
        { arrDataList.add(data); }

        /**
         * Returns the list itself and not a copy, so a caller's changes show up here.
         */
        public ArrayList<EvtTripTalkBbList> getArrDataList()
        { return arrDataList; }

        public String   getStrTitle()
        { return strTitle;    }
}
