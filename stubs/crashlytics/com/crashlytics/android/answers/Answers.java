// Stand-in for Fabric's Answers (com.crashlytics.sdk.android:answers, not on Maven Central): events are logged, nothing is sent.
package com.crashlytics.android.answers;

import android.util.Log;

public final class Answers {
    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
        Log.d("Answers", "content view " + event.getAttributes());
    }
}
