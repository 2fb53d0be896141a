package com.renlavel.lottedutyfree.subweb;

/**
 * The screen SubWebActivity opens once the popup it waits for is dismissed (see popUpDismissing):
 * the home screen, a result back to the product detail, or the recently viewed list.
 */
public enum SubWebScreen {
    HOME,
    PRD_DETAIL,
    RECENT
}
