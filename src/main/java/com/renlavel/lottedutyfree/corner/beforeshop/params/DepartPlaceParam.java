package com.renlavel.lottedutyfree.corner.beforeshop.params;

import com.renlavel.lottedutyfree.corner.CornerEvent;
import com.renlavel.lottedutyfree.order.model.departure.CountryAirport;

public class DepartPlaceParam extends CornerEvent {
    public CountryAirport departPlace;
    /**
     * Event carrying a departure place; the field stays reassignable after construction.
     */
    public DepartPlaceParam(CountryAirport departPlace) {
        this.departPlace = departPlace;

    }
}
