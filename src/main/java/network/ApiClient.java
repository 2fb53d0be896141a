package network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The payment client's HTTP client and the interceptors its calls go through.
 */
public class ApiClient {
    public final OkHttpClient httpClient;
    public final List<Interceptor> interceptors = new ArrayList<>();

    /**
     * followRedirects: whether the client follows redirects.
     */
    public ApiClient(boolean followRedirects) {
        httpClient = new OkHttpClient.Builder().followRedirects(followRedirects).build();
    }
}
