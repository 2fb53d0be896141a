package com.renlavel.lottedutyfree.web;

/**
 * Build settings of the app's web side.
 */
public final class AppConfig {
    /** The app talks to the development servers (notice files from the development static host). */
    public static boolean devServer = false;
    /** The information-notice agreement sent with the first-run agreement ("Y" while set). */
    public static boolean cacheEnabled = true;

    private AppConfig() {
    }
}
