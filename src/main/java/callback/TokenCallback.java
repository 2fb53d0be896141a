package callback;

/**
 * Receives the push token that AppPrefs.fetchFcmToken obtained; null when none could be had.
 */
public interface TokenCallback {
    void onTokenReceived(String token);
}
