package com.renlavel.lottedutyfree.subweb;

/**
 * Posted on the EventBus when the marketing consent popup has been answered and closed;
 * SubWebActivity then clears the popup flag and opens the screen that waited for it.
 */
public class SubWebUtils {
}
