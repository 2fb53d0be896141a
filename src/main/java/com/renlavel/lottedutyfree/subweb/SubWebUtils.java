package com.renlavel.lottedutyfree.subweb;

/**
 * EventBus event: the popup that held back SubWebActivity's pending screen change was dismissed.
 * SubWebActivity.popUpDismissing clears the popup flag and opens the pending screen.
 */
public class SubWebUtils {
}
