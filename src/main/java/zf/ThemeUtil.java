/*
 * Switches the whole app between night and day themes through AppCompat's default night mode.
 */
package zf;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app's day/night theme.
 */
public final class ThemeUtil {
    private ThemeUtil() {
    }

    public static void setDarkMode(boolean dark) {
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
