package com.renlavel.lottedutyfree.external.speech;

/**
 * The text recognised by voice search, posted so that the screen on top runs a search with it.
 */
public class VoiceSearchKeyword {

    public String keyword;

    public VoiceSearchKeyword(String keyword) {
        this.keyword = keyword;
    }
}
