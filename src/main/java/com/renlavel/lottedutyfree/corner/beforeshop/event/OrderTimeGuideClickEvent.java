/*
 * Corner event with no data; receivers react to its type alone.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.event;

import com.renlavel.lottedutyfree.corner.CornerEvent;

public class OrderTimeGuideClickEvent extends CornerEvent {
    public OrderTimeGuideClickEvent() {

    }
}
