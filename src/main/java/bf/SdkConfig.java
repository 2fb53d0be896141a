package bf;

/**
 * The SDK settings of the app, one instance per process.
 */
public final class SdkConfig {
    private static SdkConfig instance;

    private SdkConfig() {
    }

    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }
}
