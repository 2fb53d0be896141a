package com.renlavel.lottedutyfree.search.speech;

/**
 * Asks the search screen to request the microphone permission for voice search. It carries no
 * data.
 */
public class SpeechPlaceholder {
}
