package com.renlavel.lottedutyfree.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.renlavel.lottedutyfree.IntroActivity;
import com.renlavel.lottedutyfree.R;

import java.util.Collections;

/**
 * The app's launcher shortcuts. Each opens the app with a bridge call
 * in the app's scheme ("call?class=shortcut&method=NAME"), which the main screen handles.
 */
public final class ShortcutUtil {
    static final String SEARCH = "search";

    private ShortcutUtil() {
    }

    /** Publishes the search shortcut (once per install; publishing again replaces it). */
    public static void installShortcuts(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("lottedfs://call?class=shortcut&method=" + SEARCH), activity, IntroActivity.class);
        ShortcutInfoCompat search = new ShortcutInfoCompat.Builder(activity, SEARCH)
                .setShortLabel(activity.getString(R.string.shortcut_search))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.setDynamicShortcuts(activity, Collections.singletonList(search));
    }

    /**
     * The page a shortcut opens, or null when the shortcut is handled natively (search) or unknown.
     */
    public static String getShortcutUrl(String method, Context context) {
        return null;
    }
}
