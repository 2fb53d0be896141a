package com.renlavel.lottedutyfree.home.gnbmenu.event;

/**
 * Asks the screen showing the question popup to close it (SearchResultActivity empties its
 * questionPopup container on it). Carries no data.
 */
public class CloseQuestionPopupEvent {
}
