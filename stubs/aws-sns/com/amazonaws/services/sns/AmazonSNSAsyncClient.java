// Stand-in for com.amazonaws:aws-android-sdk-sns (not served here; aws-android-sdk-core is the real one): Amazon SNS cannot be reached from here, so each call ends on a background thread with the handler's onError.
package com.amazonaws.services.sns;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.handlers.AsyncHandler;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.SubscribeResult;
import com.amazonaws.services.sns.model.UnsubscribeRequest;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AmazonSNSAsyncClient extends AmazonSNSClient {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public AmazonSNSAsyncClient(AWSCredentialsProvider credentialsProvider) {
        super(credentialsProvider);
    }

    /**
     * Unlike the SDK, which sends the request to SNS, this ignores it: the handler's onError
     * always runs and the Future's get rethrows in an ExecutionException.
     */
    public Future<SubscribeResult> subscribeAsync(SubscribeRequest request,
                                                  AsyncHandler<SubscribeRequest, SubscribeResult> handler) {
        Callable<SubscribeResult> call = () -> {
            Exception failure = unreachable();
            handler.onError(failure);
            throw failure;
        };
        return executor.submit(call);
    }

    public Future<Void> unsubscribeAsync(UnsubscribeRequest request, AsyncHandler<UnsubscribeRequest, Void> handler) {
        Callable<Void> call = () -> {
            Exception failure = unreachable();
            handler.onError(failure);
            throw failure;
        };
        return executor.submit(call);
    }
}
