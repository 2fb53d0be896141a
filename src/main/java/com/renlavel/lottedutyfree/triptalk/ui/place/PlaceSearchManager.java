/*
 * Process-wide holder of the loaded place list that answers keyword searches by joining each
 * place's own search results in list order.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPosList;

import java.util.ArrayList;
import java.util.List;

public class PlaceSearchManager {

    private static PlaceSearchManager instance = null;
    /**
     * Public and mutable; callers fill it before searching, and while it is empty every search
     * returns an empty list.
     */
    public List<EvtTripTalkPosList> places = new ArrayList<>();

    public static PlaceSearchManager getInstance() {
        if(instance == null) {
            instance = new PlaceSearchManager();
        }
        return instance;
    }

    /**
     * Matching is left to getSearchList; results from different places are all kept, and a new
     * list is returned on each call.
     */
    public ArrayList<EvtTripTalkPosList> searchPlaces(String keyword) {
        ArrayList<EvtTripTalkPosList> list = new ArrayList<>();
        for(EvtTripTalkPosList place : places) {
            list.addAll(place.getSearchList(keyword));
        }
        return list;
    }
}
