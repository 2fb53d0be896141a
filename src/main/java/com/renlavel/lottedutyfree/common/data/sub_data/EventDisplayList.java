package com.renlavel.lottedutyfree.common.data.sub_data;

import java.util.List;
import com.renlavel.lottedutyfree.common.data.EventDisplayCont;

public class EventDisplayList {
    public EvtDispList evtDispList;     //전시 정보 리스트

    /**
     * Non-static inner class, so each instance belongs to an enclosing EventDisplayList.
     */
    public class EvtDispList {
        public List<EventDisplayCont> eventDisplayContList; //전시 정보 컨텐츠 리스트
    }
}
