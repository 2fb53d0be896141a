package com.renlavel.lottedutyfree.corner.goodsbenefit.event;

/**
 * Posted on the EventBus when an event row is tapped. It carries only the event display name.
 */
public class GoodsEventClickGaEvent {

    public String evtDispNm; //이벤트 전시명

    /**
     * 해당 이벤트의 evtDispNm 보냄.
     *
     * @param evtDispNm 이벤트 전시명
     */
    public GoodsEventClickGaEvent(String evtDispNm) {
        this.evtDispNm = evtDispNm;
    }
}
