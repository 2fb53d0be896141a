/*
 * Event with no data; its type alone tells receivers what happened.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.event;

public class OnClickRecentDepartInfoEvent {
    public OnClickRecentDepartInfoEvent() {

    }
}
