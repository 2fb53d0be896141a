package com.renlavel.lottedutyfree.corner.beforeshop.event;

/**
 * Has no fields, so its class alone identifies the event.
 */
public class QueryDepartInfoClickEvent {
    public QueryDepartInfoClickEvent(){
        // 조회 버튼 눌렀을 때 이벤트 발생
    }
}
