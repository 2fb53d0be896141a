package com.renlavel.lottedutyfree.home.gnbmenu.gnbevent;

/**
 * [GNB] Home에 대한 이벤트 처리
 *
 */
public class GnbMenuOpenEvent {
    /**
     * Holds no fields or state, so one instance is the same as another.
     */
    public GnbMenuOpenEvent(){

    }
}
