// Stand-in for the UPNS push client library (not served by Maven Central): the connection timing values the
// push settings set (milliseconds), the service restart interval and the FCM sender id.
package common;

public final class ReconnectConfig {
    public static long minRegisterInterval = 3000L;
    public static int reconnectInterval1 = 5000;
    public static int reconnectInterval2 = 30000;
    public static int reconnectInterval3 = 60000;
    public static int reallocateInterval1 = 5000;
    public static int reallocateInterval2 = 30000;
    public static int reallocateInterval3 = 60000;
    public static String retryRegistCount = "3";
    public static String fcmSenderId = "";
    /** The preference key of the push service's restart interval, and the interval (seconds) when none is set. */
    public static final String RESTART_INTERVAL_VALUE = "RESTART_INTERVAL_MILLIS";
    public static final int DEFAULT_RESTART_INTERVAL = 600;

    private ReconnectConfig() {
    }
}
