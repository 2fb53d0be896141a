package com.renlavel.lottedutyfree;

import android.app.Application;

import com.renlavel.lottedutyfree.common.AppContextHolder;

/**
 * Base of {@link LotteApplication}: the platform Application plus the start flags that the intro
 * screen sets on the application while it routes the first screen.
 */
public abstract class BaseApplication extends Application {
    /** Set by the intro for a first run (before the first-run check screen), cleared on the way home. */
    public static boolean firstRun = false;
    public static boolean firstRunSetup = false;
    public static boolean firstRunGuide = false;
    /** Set by the intro when an installed app starts again (not a first run). */
    public static boolean returningLaunch = false;
    /** Session cookies are reset once per process, when the intro's check has answered. */
    public static boolean needCookieReset = true;
    /** The language gate shows until a lang_gate cookie is found. */
    public static boolean showLangGate = true;

    /** True when the app talks to a live server (release or stage). */
    public static boolean getServerLive() {
        return AppContextHolder.serverType.isLive();
    }
}
