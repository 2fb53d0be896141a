package com.renlavel.lottedutyfree.web;

/**
 * Build settings of the app's web side.
 */
public final class AppConfig {
    /** The app talks to the development servers (notice files from the development static host). */
    public static boolean devServer = false;
    /** The information-notice agreement sent with the first-run agreement ("Y" while set). */
    public static boolean cacheEnabled = true;
    /** Debug mode: the screens log what they load (a long press on the my-menu button of a debug build toggles it). */
    public static boolean locationEnabled = false;
    /** Sending push messages while debugging follows the debug mode. */
    public static boolean pushEnabled = false;
    /** A debug build: the debug touches on the home screen are set up. */
    public static boolean rootedDevice = false;
    /** When the home data can't be loaded, the screens read the copy bundled in the assets. */
    public static boolean showIntro = false;

    private AppConfig() {
    }
}
