package http;

/**
 * The status code and body of an answer to an HttpRequest.
 */
public class HttpResponse {
    public int statusCode;
    public byte[] body;
}
