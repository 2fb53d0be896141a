package http;

/**
 * The HTTP methods the payment client's requests use.
 */
public enum HttpMethod {
    GET, POST
}
