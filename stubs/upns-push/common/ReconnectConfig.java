// Stand-in for the UPNS push client library (not served by Maven Central): the connection timing values the
// push settings set (milliseconds) and the FCM sender id.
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

    private ReconnectConfig() {
    }
}
