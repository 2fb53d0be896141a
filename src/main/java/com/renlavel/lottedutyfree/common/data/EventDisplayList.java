/*
 * Wraps a list of EventDisplayCont inside an inner EvtDispList holder, so reaching it takes two
 * null checks.
 */
package com.renlavel.lottedutyfree.common.data;

import java.util.List;

public class EventDisplayList {

    public EvtDispList evtDispList;

    public class EvtDispList {
        public List<EventDisplayCont> eventDisplayContList;
    }
}
