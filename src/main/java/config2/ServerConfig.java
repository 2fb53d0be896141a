/*
 * Mutable holder for server URLs, merchant and key values, and language; environment defaults to
 * "PROD".
 */
package config2;

public class ServerConfig {
    public String environment;
    public String apiUrl;
    public String webUrl;
    public String imageUrl;
    public String merchantId;
    public String apiKey;
    public String language;

    public ServerConfig() {
        this.environment = "PROD";
    }
}
