/*
 * Wraps the AWS SDK for file storage and push messaging. The constructor picks the Cognito pool
 * and S3 bucket from the app's server mode, then builds Cognito-backed S3 and SNS clients. Uploads
 * and downloads go through a TransferUtility that is rebuilt for each transfer, and the id of the
 * latest transfer is kept so pause and cancel can target it. Presigned GET URLs are signed by the
 * same S3 client. For push, registerWithSNS creates or repairs an SNS platform endpoint on a
 * background thread and caches its ARN in SharedPreferences; subscribe reads that cached ARN, so
 * registration has to finish before subscribing.
 */
package com.renlavel.lottedutyfree.triptalk.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.amazonaws.HttpMethod;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.handlers.AsyncHandler;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.util.Mimetypes;
import com.amazonaws.services.sns.AmazonSNSAsyncClient;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesResult;
import com.amazonaws.services.sns.model.InvalidParameterException;
import com.amazonaws.services.sns.model.NotFoundException;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.SubscribeResult;
import com.amazonaws.services.sns.model.UnsubscribeRequest;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.io.File;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AwsStorageHelper {

    /**
     * These initial values are always overwritten by configureEnvironment, which sets both fields
     * in each of its branches before the credentials provider reads them.
     */
    private String cognitoPoolId = "YOUR_COGNITO_IDENTITY_POOL_ID";
    private String bucketName = "YOUR_BUCKET_NAME";

    private final Context context;

    /**
     * S3 and Cognito use this region, while the constructor points both SNS clients at a different
     * one.
     */
    private final Regions awsRegions = Regions.AP_NORTHEAST_2;
    private final Region region = Region.getRegion(awsRegions);
    private final CognitoCachingCredentialsProvider credentialsProvider;
    private final AmazonS3Client s3Client;
    private final AmazonSNSClient snsClient;
    private final AmazonSNSAsyncClient snsAsyncClient;
    /**
     * The observer, the utility and intID describe only the most recent transfer started by either
     * the upload or the download method, and each new transfer overwrites them.
     */
    private TransferObserver transferObserver;
    private TransferUtility transferUtility;
    public int intID;

    /**
     * Stays null until the asynchronous subscribe callback fills it in on an SDK worker thread.
     */
    private String subscriptionArn;

    /**
     * These name the preferences file and the key that hold the endpoint ARN, so registration
     * survives app restarts.
     */
    public static final String PREFNAME_AMAZON = "PREF_AMAZON";
    public static final String KEY_ENDPOINT_ARN = "ENDPOINT_ARN";

    public AwsStorageHelper(Context context) {

        this.context = context;
        // This call must come before the credentials provider and S3 client are built, because
        // they read the pool id it sets.
        configureEnvironment();

        credentialsProvider = new CognitoCachingCredentialsProvider(context.getApplicationContext(), cognitoPoolId, awsRegions);
        s3Client = new AmazonS3Client(credentialsProvider, region);

        // The SNS platform application and topic ARNs live in ap-northeast-1.
        snsClient = new AmazonSNSClient(credentialsProvider);
        snsClient.setRegion(Region.getRegion(Regions.AP_NORTHEAST_1));

        snsAsyncClient = new AmazonSNSAsyncClient(credentialsProvider);
        snsAsyncClient.setRegion(Region.getRegion(Regions.AP_NORTHEAST_1));


        loadEndpointArn();
    }


    public void downloadWithTransferUtility(String fileName, File file, TransferListener listener) {

        // The utility is rebuilt on every call and replaces the one that cancel, pause and resume
        // use.
        transferUtility = TransferUtility.builder()
                                         .context(context.getApplicationContext())
                                         .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                                         .defaultBucket(bucketName)
                                         .s3Client(s3Client)
                                         .build();

        // Obtains the network-loss handler singleton, which pauses transfers when connectivity
        // drops and resumes them when it returns.
        TransferNetworkLossHandler.getInstance(context);


        transferObserver = transferUtility.download(fileName, file);

        // This id is what uploadCancel and uploadPuase later act on, even though the transfer here
        // is a download.
        intID = transferObserver.getId();


        // With a null listener the download still runs, but no progress or state callbacks are
        // delivered.
        if (listener != null) {
            transferObserver.setTransferListener(listener);
        }
    }

    public String generatePresignedUrl(String fileName) {
        Date expiration = new java.util.Date();
        long msec = expiration.getTime();
        // The lifetime is 3,600,000 ms; a URL created at 12:00 stops working at 13:00.
        long mExpiration = 1000 * 60 * 60; // 1시간.
        expiration.setTime(msec + mExpiration);
        GeneratePresignedUrlRequest generatePresignedUrlRequest = new com.amazonaws.services.s3.model.GeneratePresignedUrlRequest(bucketName, fileName)
                                                                                                                            .withMethod(HttpMethod.GET)
                                                                                                                            .withExpiration(expiration);

        // The URL is signed with the provider's credentials, and anyone holding it can GET the
        // object until it expires.
        URL url = s3Client.generatePresignedUrl(generatePresignedUrlRequest);

        return url.toString();
    }

    public String getSubscribeArn() {
        return subscriptionArn;
    }

    public TransferUtility getTransferUtility() {
        return transferUtility;
    }

    /**
     * This only checks that an ARN is cached locally; it does not ask SNS whether the endpoint
     * still exists.
     */
    public boolean isRegistered() {
        return loadEndpointArn() != null;
    }

    /**
     * Runs registerEndpoint off the caller's thread, because the synchronous SNS client blocks on
     * the network. The method returns at once. A failure is logged and rethrown into the
     * FutureTask, which is not returned, so the caller never sees it.
     */
    public void registerWithSNS(final String registrationId) {

        FutureTask<Void> registrationFutureTask = new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try {
                    registerEndpoint(registrationId);
                } catch (Exception e) {
                    Log.e("S3Helper", "registerEndpoint failed", e);
                    throw e;
                }
                return null;
            }
        });
        ExecutorService registrationExecutor = Executors.newFixedThreadPool(10);
        registrationExecutor.submit(registrationFutureTask);
        // shutdown lets the already-submitted task run to completion and then releases the pool's
        // threads.
        registrationExecutor.shutdown();
    }

    /**
     * The endpoint comes from the cached ARN, so call this only after registration has stored one.
     * The protocol "application" subscribes a mobile push endpoint rather than an address.
     */
    public void subscribe() {
        SubscribeRequest subRequest = new SubscribeRequest();
        subRequest.setEndpoint(loadEndpointArn());
        subRequest.setTopicArn("arn:aws:sns:ap-northeast-1:YOUR_AWS_ACCOUNT_ID:CompleteEvent");
        subRequest.setProtocol("application");

        AsyncHandler<SubscribeRequest, SubscribeResult> asyncHandler = new AsyncHandler<SubscribeRequest, SubscribeResult>() {
            @Override
            public void onError(Exception exception) {
                Log.d("S3Helper", "subscribe onError", exception);
            }

            @Override
            public void onSuccess(SubscribeRequest request, SubscribeResult result) {
                // getSubscribeArn returns null until this write has happened, and it runs on an
                // SDK thread, not the caller's.
                subscriptionArn = result.getSubscriptionArn();
                Log.d("S3Helper", "subscribe:" + subscriptionArn);
            }
        };
        snsAsyncClient.subscribeAsync(subRequest, asyncHandler);
    }

    /**
     * The ARN passed in is typically the one returned by getSubscribeArn after a successful
     * subscribe.
     */
    public void unsubscribe(String subscribeArn) {
        UnsubscribeRequest unsubscribeRequest = new UnsubscribeRequest();
        unsubscribeRequest.setSubscriptionArn(subscribeArn);

        AsyncHandler<UnsubscribeRequest, Void> asyncHandler = new AsyncHandler<UnsubscribeRequest, Void>() {
            @Override
            public void onError(Exception exception) {
                Log.d("S3Helper", "unsubscribe onError", exception);
            }

            @Override
            public void onSuccess(UnsubscribeRequest request, Void result) {
                Log.d("S3Helper", "unsubscribe onSuccess");
            }
        };

        snsAsyncClient.unsubscribeAsync(unsubscribeRequest, asyncHandler);
    }

    public void uploadCancel() {
        if (transferUtility != null) {
            // Cancels only the latest transfer recorded in intID, whether it was an upload or a
            // download.
            transferUtility.cancel(intID);
        }
    }

    public void uploadPuase() {
        if (transferUtility != null) {
            transferUtility.pause(intID);
        }

    }

    public void uploadResume() {
        if (transferUtility != null) {
            Logger.w("S3Helper", "onResume : uploadResume ");

            // Resumes every paused upload that the utility tracks, not just the one stored in
            // intID.
            transferUtility.resumeAllWithType(TransferType.UPLOAD);
        }
    }

    public void uploadWithTransferUtility(String fileName, File file, TransferListener listener) {

        transferUtility = TransferUtility.builder()
                                         .context(context.getApplicationContext())
                                         .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                                         .defaultBucket(bucketName)
                                         .s3Client(s3Client)
                                         .build();

        TransferNetworkLossHandler.getInstance(context);


        ObjectMetadata meta = new ObjectMetadata();
        // The content type is guessed from the file's extension; for example, photo.jpg gives
        // image/jpeg.
        meta.setContentType(Mimetypes.getInstance().getMimetype(file));

        // fileName becomes the object key in the default bucket set on the builder.
        transferObserver = transferUtility.upload(fileName, file, meta);
        intID = transferObserver.getId();

        if (listener != null) {
            transferObserver.setTransferListener(listener);
        }
    }

    private boolean storeEndpointArn(String endpointArn) {
        SharedPreferences sharedPref = context.getSharedPreferences(PREFNAME_AMAZON, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(KEY_ENDPOINT_ARN, endpointArn);
        // commit writes synchronously and reports success; this runs on the registration
        // background thread.
        return editor.commit();
    }


    /**
     * Ensures the cached endpoint exists and carries the current token. With no cached ARN it
     * creates one first, then reads the endpoint's attributes. For example, a cached endpoint
     * holding token A with a new registrationId B sets updateNeeded, so Token becomes B and
     * Enabled becomes true. If SNS reports the endpoint as not found, it is created again.
     */
    private void registerEndpoint(String registrationId) {

        String endpointArn = loadEndpointArn();

        boolean updateNeeded = false;
        boolean createNeeded = (endpointArn == null);

        if (createNeeded) {
            endpointArn = createEndpointArn(snsClient, registrationId);
            // The flag is reset here so that only the NotFoundException path below triggers a
            // second creation.
            createNeeded = false;
        }

        System.out.println("Retrieving platform endpoint data...");
        try {
            GetEndpointAttributesRequest geea = new GetEndpointAttributesRequest().withEndpointArn(endpointArn);

            GetEndpointAttributesResult response = snsClient.getEndpointAttributes(geea);

            String existingToken = response.getAttributes().get("Token");
            String existingEnabled = response.getAttributes().get("Enabled");

            if (!existingToken.equals(registrationId) || !existingEnabled.equalsIgnoreCase("true")) {
                updateNeeded = true;
            }

        } catch (NotFoundException nfe) {
            // The cached ARN points to an endpoint deleted on the SNS side, so a new one is
            // created; updateNeeded stays false.
            createNeeded = true;
        }

        if (createNeeded) {
            // createEndpointArn stores the new ARN in preferences, so the next loadEndpointArn
            // returns it.
            createEndpointArn(snsClient, registrationId);
        }

        System.out.println("updateNeeded = " + updateNeeded);

        if (updateNeeded) {
            System.out.println("Updating platform endpoint " + endpointArn);
            Map<String, String> attribs = new HashMap<String, String>();
            attribs.put("Token", registrationId);
            attribs.put("Enabled", "true");
            SetEndpointAttributesRequest saea = new SetEndpointAttributesRequest().withEndpointArn(endpointArn).withAttributes(attribs);

            snsClient.setEndpointAttributes(saea);
        }
    }

    private void configureEnvironment() {
        int serverMode = LotteApplication.getServerMode(context);
        // server modes 0 and 3 use the production pool and bucket, all others the development ones
        if (serverMode != 0 && serverMode != 3) {
            cognitoPoolId = "YOUR_DEV_COGNITO_IDENTITY_POOL_ID";
            bucketName = "YOUR_DEV_BUCKET_NAME";
        } else {
            cognitoPoolId = "YOUR_COGNITO_IDENTITY_POOL_ID";
            bucketName = "YOUR_BUCKET_NAME";
        }
    }

    private String createEndpointArn(AmazonSNSClient client, String registrationId) {
        String endpointArn = null;

        try {
            System.out.println("Creating platform endpoint with token " + registrationId);
            // The platform application ARN ties the endpoint to one SNS push application in the
            // ap-northeast-1 region.
            CreatePlatformEndpointRequest cpep = new CreatePlatformEndpointRequest().withPlatformApplicationArn("arn:aws:sns:ap-northeast-1:YOUR_AWS_ACCOUNT_ID:app/GCM/YOUR_PLATFORM_APPLICATION")
                                                                                    .withToken(registrationId);

            CreatePlatformEndpointResult cpepResult = client.createPlatformEndpoint(cpep);
            endpointArn = cpepResult.getEndpointArn();
        } catch (InvalidParameterException ipe) {
            String message = ipe.getErrorMessage();
            System.out.println("Exception message: " + message);
            // Group 1 captures the text from "arn:aws:sns" up to the next space, that is, the ARN
            // of the endpoint that already holds this token.
            Pattern p = Pattern.compile(".*Endpoint (arn:aws:sns[^ ]+) already exists with the same token.*");
            Matcher m = p.matcher(message);
            if (m.matches()) {
                // The platform endpoint already exists for this token. Just use the existing platform
                // endpoint.
                endpointArn = m.group(1);
            } else {
                // Other invalid-parameter errors are not swallowed; they reach the background task
                // and are logged there.
                throw ipe;
            }

        } catch (Exception e) {
            // Any other failure leaves endpointArn null, which is then stored.
            Log.d("S3Helper", "e:" + e.getMessage());
        }

        // Storing null removes the key from SharedPreferences, so isRegistered turns false after a
        // failed creation.
        storeEndpointArn(endpointArn);
        return endpointArn;
    }

    private String loadEndpointArn() {
        SharedPreferences sharedPref = context.getSharedPreferences(PREFNAME_AMAZON, Context.MODE_PRIVATE);
        // Returns null when no endpoint has been registered, or when the last creation attempt
        // failed.
        return sharedPref.getString(KEY_ENDPOINT_ARN, null);

    }
}
