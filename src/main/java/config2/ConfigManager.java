/*
 * Lazily created singleton that holds one ServerConfig; getConfig() makes a default one on first
 * read when none has been set.
 */
package config2;

public class ConfigManager {
    public ServerConfig config;
    public static volatile ConfigManager instance;

    public static ConfigManager getInstance() {
        // Double-checked locking on the volatile field, so the lock is taken only while instance
        // is still null.
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public ServerConfig getConfig() {
        if (this.config == null) {
            this.config = new ServerConfig();
        }
        return this.config;
    }

    public void setConfig(ServerConfig config) {
        this.config = config;
    }
}
