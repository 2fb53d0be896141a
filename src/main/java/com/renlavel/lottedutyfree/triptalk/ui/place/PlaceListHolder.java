/*
 * Keeps one shared, lazily created list of EvtTripTalkPosList entries and searches it by joining
 * each entry's own search results in list order.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPosList;

import java.util.ArrayList;
import java.util.List;

public class PlaceListHolder {

	private static PlaceListHolder instance;

	public List<EvtTripTalkPosList> evtTripTalkPosList = new ArrayList<>();

	public static PlaceListHolder getInstance() {
		if (instance == null) {
			instance = new PlaceListHolder();
		}

		return instance;
	}

	/**
	 * Builds a new list on each call, so an empty source list gives an empty result.
	 */
	public ArrayList<EvtTripTalkPosList> getSearchList(String search){
		ArrayList<EvtTripTalkPosList> result = new ArrayList<>();

		for(EvtTripTalkPosList place : evtTripTalkPosList ){
			result.addAll(place.getSearchList(search));
		}

		return result;
	}
	
}
