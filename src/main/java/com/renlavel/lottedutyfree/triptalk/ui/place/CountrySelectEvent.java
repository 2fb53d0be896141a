/*
 * Posted on the default EventBus when a country row is expanded; holds that place and its list
 * position.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPosList;

class CountrySelectEvent {

    CountrySelectEvent(EvtTripTalkPosList place, int position) {
        this.place = place;
        this.position = position;
    }

    EvtTripTalkPosList place;
    int position;
}
