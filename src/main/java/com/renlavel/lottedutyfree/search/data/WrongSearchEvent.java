package com.renlavel.lottedutyfree.search.data;

/**
 * Asks the result screen to search again with the spelling-corrected word the user tapped.
 */
public class WrongSearchEvent {
    private final String word;

    public WrongSearchEvent(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
