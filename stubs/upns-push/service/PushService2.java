// Stand-in for the UPNS push client library (not served by Maven Central): the push service front; with no push
// server here, initialize only marks it ready.
package service;

public final class PushService2 {
    private static final PushService2 INSTANCE = new PushService2();
    private boolean initialized;

    private PushService2() {
    }

    public static PushService2 getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
