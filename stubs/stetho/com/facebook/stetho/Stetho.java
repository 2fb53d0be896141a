// Stand-in for com.facebook.stetho:stetho (not served here): there is no Chrome DevTools bridge, so initializing does nothing.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
