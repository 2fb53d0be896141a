// Stand-in for the UPNS push client library's Firebase start-up (not served by Maven Central). The firebase
// stand-ins (stubs/firebase) need no app instance, so there is nothing to set up; the call is kept for the
// order the push code follows (initialize, then the messaging calls).
package app.util3;

import android.content.Context;

public final class FirebaseInitializer {
    private static boolean initialized;

    private FirebaseInitializer() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
