package com.renlavel.lottedutyfree.network;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;

public class AcceptHeaderInterceptorTest {

    /** Sends the request through the app's interceptor and records what would go on the wire. */
    private static List<String> acceptHeadersSent(Request request) throws Exception {
        List<String> seen = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AcceptHeaderInterceptor())
                .addInterceptor(chain -> {
                    seen.addAll(chain.request().headers("Accept"));
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
                })
                .build();
        // execute runs the interceptors on this thread, so seen is filled before it returns; close
        // releases the response body.
        client.newCall(request).execute().close();
        return seen;
    }

    @Test
    public void everyRequestAcceptsAnyType() throws Exception {
        assertEquals(List.of("*/*"), acceptHeadersSent(new Request.Builder().url("http://127.0.0.1/x").build()));
    }

    @Test
    public void anAcceptTheCallerSetIsKeptBesideIt() throws Exception {
        Request json = new Request.Builder().url("http://127.0.0.1/x").header("Accept", "application/json").build();
        assertEquals(List.of("application/json", "*/*"), acceptHeadersSent(json));
    }
}
