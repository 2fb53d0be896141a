/*
 * Empty event type that CornerFragment.onEvent subscribes to on EventBus.
 */
package com.renlavel.lottedutyfree.corner;

public class CornerEvent {
}
