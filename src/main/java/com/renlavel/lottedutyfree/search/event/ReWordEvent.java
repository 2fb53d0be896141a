/*
 * Holds one keyword string, set in the constructor and read through getKeyWord.
 */
package com.renlavel.lottedutyfree.search.event;

public class ReWordEvent {
    private String keyWord;

    public ReWordEvent(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
