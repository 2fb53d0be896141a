/*
 * Holds one picked hashtag, and getHashTag and getKeyword both return that same stored string.
 */
package com.renlavel.lottedutyfree.triptalk.event;

/**
 * A hashtag was picked.
 */
public class TripTalkHashtagEvent {

    /**
     * Stored as given, with no trimming or null check.
     */
    private final String hashTag;

    public TripTalkHashtagEvent(String hashTag) {
        this.hashTag = hashTag;
    }

    public String getHashTag() {
        return hashTag;
    }

    public String getKeyword() {
        return hashTag;
    }
}
