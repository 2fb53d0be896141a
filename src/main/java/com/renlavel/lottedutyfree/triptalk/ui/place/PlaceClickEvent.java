/*
 * Pairs a clicked EvtTripTalkPosList entry with the index it was clicked at, so both travel
 * together.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPosList;

class PlaceClickEvent{
	EvtTripTalkPosList place;
	int position;

	PlaceClickEvent(EvtTripTalkPosList data, int position) {
		this.place = data;
		this.position = position;
	}
}
