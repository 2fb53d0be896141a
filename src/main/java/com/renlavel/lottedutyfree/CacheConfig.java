package com.renlavel.lottedutyfree;

/**
 * The analytics tracker configurations the application opens.
 */
public final class CacheConfig {
    /** The app's tracker configuration (res/xml/global_tracker.xml). */
    public static final int DEFAULT = R.xml.global_tracker;

    private CacheConfig() {
    }
}
