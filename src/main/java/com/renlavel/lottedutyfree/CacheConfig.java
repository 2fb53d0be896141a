package com.renlavel.lottedutyfree;

/**
 * The analytics tracker configurations the application opens.
 */
public final class CacheConfig {
    /** The app's tracker configuration (res/xml/tracker_config.xml). */
    public static final int DEFAULT = R.xml.tracker_config;

    private CacheConfig() {
    }
}
