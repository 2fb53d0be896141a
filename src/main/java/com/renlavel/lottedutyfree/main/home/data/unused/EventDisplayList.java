/*
 * Wrapper whose inner list holds the EventDisplayCont from common.data, not this package's class
 * of the same name.
 */
package com.renlavel.lottedutyfree.main.home.data.unused;

import java.util.List;
import com.renlavel.lottedutyfree.common.data.EventDisplayCont;

public class EventDisplayList {
    public EvtDispList evtDispList;

    public class EvtDispList {
        public List<EventDisplayCont> eventDisplayContList;
    }
}
