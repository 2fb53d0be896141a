/*
 * Wraps the AWS mobile SDK for the app: Cognito caching credentials, built in the constructor from
 * the identity pool that the server mode picks, back an S3 client in ap-northeast-2 and sync and
 * async SNS clients in ap-northeast-1. Push registration runs on a worker thread. It reads the
 * endpoint ARN kept in SharedPreferences, creates one if none is stored, then resets the token and
 * enabled flag when they differ. subscribe() attaches that stored endpoint to a topic and keeps
 * the subscription ARN for later unsubscribe calls. Each upload or download rebuilds a
 * TransferUtility and records the newest transfer id in intID, which cancel and pause act on.
 */
package com.renlavel.lottedutyfree.triptalk.aws;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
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
import com.renlavel.lottedutyfree.util.TraceLog;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AWSHelper {
    private static final String TAG = "S3Helper";
    private static final String TOPIC_ARN      = "arn:aws:sns:ap-northeast-1:ACCOUNT_ID:CompleteEvent";
    // SNS 플랫폼 애플리케이션 ARN
    private static final String PLATFORM_ENDPOINT_ARN = "arn:aws:sns:ap-northeast-1:ACCOUNT_ID:app/GCM/PLATFORM_APP_NAME";

    // Desired SNS Service Protocol
    private static final String PROTOCOL       = "application";

    // 개발 발번 계정
    private final String IDENTITY_POOL_ID_DEV = "ap-northeast-2:DEV_IDENTITY_POOL_ID";
    private final String IDENTITY_POOL_ID_STG = "ap-northeast-2:STG_IDENTITY_POOL_ID";
    /**
     * Every branch of setModeChange() reassigns this in the constructor before the credentials
     * provider reads it.
     */
    private String IDENTITY_POOL_ID = IDENTITY_POOL_ID_STG;

    // aws cognito policy arn (발번 계정 )
    private final String IDENTITY_POOL_ARN = "arn:aws:cognito-identity:ap-northeast-1:ACCOUNT_ID:identitypool/ap-northeast-1:IDENTITY_POOL_ID";

    private final String UPLOAD_BUCKET_DEV = "dev-mediaconvert";
    private final String UPLOAD_BUCKET_STG = "ldfs-triptalk";
    /**
     * Chosen with the identity pool in setModeChange(); both presigned URLs and the
     * TransferUtility default bucket use it.
     */
    private String UPLOAD_BUCKET = UPLOAD_BUCKET_STG;

    // SharedPreferences에서 Endpoint ARN을 관리하기 위한 키값
    public static final String PREFNAME_AMAZON = "PREF_AMAZON";
    /**
     * A missing value means no endpoint is registered, which is what isRegistered() checks.
     */
    public static final String KEY_ENDPOINT_ARN = "ENDPOINT_ARN";
    
    /**
     * Used for Cognito and S3; the SNS clients are moved to ap-northeast-1 in the constructor to
     * match the region in the SNS ARNs above.
     */
    private final Regions REGIONS = Regions.AP_NORTHEAST_2;
    private final Region REGION = Region.getRegion(REGIONS);

    private final Context context;
    private final CognitoCachingCredentialsProvider credentialsProvider;
    private final AmazonSNSClient snsClient;
    private final AmazonSNSAsyncClient snsAsyncClient;
    private final AmazonS3Client s3Client;
    /**
     * subscribeArn is set only in the async subscribe success callback, so it stays null until a
     * subscription succeeds.
     */
    private String endpointArn, subscribeArn;

    private TransferListener transFerlistener;
    private TransferUtility transferUtility;
    private TransferObserver uploadObserver;

    /**
     * Overwritten by every upload or download call, so uploadCancel() and uploadPuase() only reach
     * the most recently started transfer.
     */
    public int intID;

    public AWSHelper(@NonNull Context context) {
        this.context = context;
        // Must run before the credentials provider is built, since that constructor reads
        // IDENTITY_POOL_ID and UPLOAD_BUCKET.
        setModeChange();

        // 토큰 발급
        credentialsProvider = new CognitoCachingCredentialsProvider(
                context.getApplicationContext(),
                IDENTITY_POOL_ID,
                REGIONS
        );
        // Upload용 client
        s3Client = new AmazonS3Client(credentialsProvider, REGION);
        // SNS 등록용 client
        snsClient = new AmazonSNSClient(credentialsProvider);
        snsClient.setRegion(Region.getRegion(Regions.AP_NORTHEAST_1));
        snsAsyncClient = new AmazonSNSAsyncClient(credentialsProvider);
        snsAsyncClient.setRegion(Region.getRegion(Regions.AP_NORTHEAST_1));
        // Null when no ARN has ever been stored or the last createEndpoint() stored null.
        endpointArn = retrieveEndpointArn();
    }



    /**
     * GCM 등록 후 받은 토큰을 AWS SNS에 등록합니다.
     * @param token
     */
    public void registerWithSNS(final String token) {
        // The synchronous SNS client does network I/O, which Android rejects on the main thread,
        // so the call is handed to a worker. Exceptions from it are logged here, since the
        // FutureTask keeps them from the caller.
        FutureTask futureTask = new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try {
                    registerWithSNSInternal(token);
                } catch (Exception e) {
                    Log.e(TAG, "registerWithSNS failed", e);
                    throw e;
                }
                return null;
            }
        });
        // shutdown() stops the pool from taking more work but still lets the submitted task run;
        // each call builds its own pool.
        ExecutorService executor = Executors.newFixedThreadPool(10);
        executor.submit(futureTask);
        executor.shutdown();
    }

  /*
  Register SNS .
   */

    private void registerWithSNSInternal(String deviceToken) {
        // Read fresh from preferences, so an ARN stored by an earlier registration is picked up.
        String endpointArn = retrieveEndpointArn();

        boolean updateNeeded = false;
        boolean createNeeded = (null == endpointArn);

        if (createNeeded) {
            // No endpoint ARN data stored in the application, create new.
            endpointArn = createEndpoint(snsClient,deviceToken);
            // Cleared so that only a NotFoundException from the lookup below leads to a second
            // creation.
            createNeeded = false;
        }

        System.out.println("Retrieving platform endpoint data...");
        try {
            // Look up the platform endpoint and make sure the data in it is current, even if
            // it was just created.
            GetEndpointAttributesRequest geaReq =
                    new GetEndpointAttributesRequest()
                            .withEndpointArn(endpointArn);
            GetEndpointAttributesResult geaRes =
                    snsClient.getEndpointAttributes(geaReq);

            // Example: a stored endpoint with the same token but Enabled "false" gives
            // updateNeeded true, and both attributes are rewritten below.
            updateNeeded = !geaRes.getAttributes().get("Token").equals(deviceToken) ||
                    !geaRes.getAttributes().get("Enabled").equalsIgnoreCase("true");

        } catch (NotFoundException nfe) {
            // We had a stored ARN, but the platform endpoint associated with it
            // disappeared. Recreate it.
            createNeeded = true;
        }

        // On this path updateNeeded stays false, because the exception skipped its assignment, so
        // no attribute update follows.
        if (createNeeded) {
            createEndpoint(snsClient, deviceToken);
        }

        System.out.println("updateNeeded = " + updateNeeded);

        if (updateNeeded) {
            // The platform endpoint is out of sync with the current data;
            // update the token and enable it.
            System.out.println("Updating platform endpoint " + endpointArn);
            // Both attributes go in one request, so either a stale token or a disabled endpoint is
            // corrected by the same call.
            Map<String, String> attribs = new HashMap<>();
            attribs.put("Token", deviceToken);
            attribs.put("Enabled", "true");
            SetEndpointAttributesRequest saeReq =
                    new SetEndpointAttributesRequest()
                            .withEndpointArn(endpointArn)
                            .withAttributes(attribs);
            snsClient.setEndpointAttributes(saeReq);
        }
    }

    /**
     * Gets the ARN from SNS, or from an "already exists" error message, or null after any other
     * exception; whatever results, null included, is written to preferences, and writing null
     * removes the key.
     */
    private String createEndpoint(AmazonSNSClient snsClient, String token) {
        String endpointArnResult = null;
        try {
            System.out.println("Creating platform endpoint with token " + token);

            CreatePlatformEndpointRequest cpeReq =
                    new CreatePlatformEndpointRequest()
                            .withPlatformApplicationArn(PLATFORM_ENDPOINT_ARN)
                            .withToken(token);

            CreatePlatformEndpointResult cpeRes = snsClient
                    .createPlatformEndpoint(cpeReq);
            endpointArnResult = cpeRes.getEndpointArn();
        } catch (InvalidParameterException ipe) {
            String message = ipe.getErrorMessage();
            System.out.println("Exception message: " + message);
            // Example: a message containing "Endpoint arn:aws:sns:r:1:app/e/x already exists with
            // the same token" yields group 1 "arn:aws:sns:r:1:app/e/x", ending at the first space;
            // matches() must cover the whole message, hence the leading and trailing ".*".
            String patternString = ".*Endpoint (arn:aws:sns[^ ]+) already exists " + "with the same token.*";
            Pattern pattern = Pattern.compile(patternString);
            Matcher matcher = pattern.matcher(message);
            // A rethrow from this catch clause is not caught by the Exception clause below, so it
            // skips storeEndpointArn() and reaches the logging in registerWithSNS().
            if (matcher.matches()) {
                // The ARN extracted from the exception message.
                endpointArnResult = matcher.group(1);
            } else {
                // Rethrow the exception, the input is messed up.
                throw ipe;
            }
        } catch (Exception e) {
            // Network or credential failures land here, and the null result then clears the stored
            // ARN.
            Log.d(TAG,"e:"+e.getMessage());
            endpointArnResult = null;
        }
        storeEndpointArn(endpointArnResult);
        return endpointArnResult;
    }

    // SharedPreferences에서 Endpoint ARN을 가져옵니다.
    private String retrieveEndpointArn() {
        // MODE_PRIVATE keeps the file readable only by this app.
        SharedPreferences prefs = context.getSharedPreferences(PREFNAME_AMAZON, Context.MODE_PRIVATE);
        return prefs.getString(KEY_ENDPOINT_ARN, null);
    }

    // SharedPreferences에 Endpoint ARN을 저장합니다.
    private boolean storeEndpointArn(String endpointArn) {
        SharedPreferences prefs = context.getSharedPreferences(
                PREFNAME_AMAZON,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_ENDPOINT_ARN, endpointArn);
        // commit() writes to disk synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    /**
     * 토픽 구독
     */
    public void subscribe() {
        SubscribeRequest subscribeRequest = new SubscribeRequest();
        // Read at call time, so registration must have stored an ARN first; otherwise the request
        // carries a null endpoint.
        subscribeRequest.setEndpoint(retrieveEndpointArn());  // 엔드포인트 .
        subscribeRequest.setTopicArn(TOPIC_ARN);              // 토픽 설정
        subscribeRequest.setProtocol(PROTOCOL);               // PROTOCOL

        // 구독 / 구독해지 확인용 . 인터페이스의 onSuccess, onError 메서드 통해 반환
        snsAsyncClient.subscribeAsync(subscribeRequest, new AsyncHandler<SubscribeRequest, SubscribeResult>() {
            @Override
            public void onError(Exception exception) {
                Log.d(TAG, "subscribe onError", exception);
            }

            @Override
            public void onSuccess(SubscribeRequest request, SubscribeResult result) {
                // Only success updates the field; onError leaves any earlier subscription ARN in
                // place.
                subscribeArn = result.getSubscriptionArn();
                Log.d(TAG, "subscribe:" + subscribeArn);
            }
        });
    }

    /**
     * 구독 해지
     * @param arn 구독 ARN
     */
    public void unsubscribe(String arn) {
        // Callers pass the ARN themselves, for example from getSubscribeArn(); this method does
        // not clear the subscribeArn field.
        UnsubscribeRequest unSubscribeRequest = new UnsubscribeRequest();
        unSubscribeRequest.setSubscriptionArn(arn);
        snsAsyncClient.unsubscribeAsync(unSubscribeRequest, new AsyncHandler<UnsubscribeRequest, Void>() {
            @Override
            public void onError(Exception exception) {
                Log.d(TAG, "unsubscribe onError", exception);
            }

            @Override
            public void onSuccess(UnsubscribeRequest request, Void aVoid) {
                Log.d(TAG, "unsubscribe onSuccess");
            }
        });
    }

    public String generatePresignedUrl(String objectKey) {
        java.util.Date expiration = new java.util.Date();
        long msec = expiration.getTime();
        // 1000 * 60 * 60 = 3,600,000 ms, which fits in an int, so the URL expires one hour after
        // this call.
        msec += 1000 * 60 * 60; // 1 hour
        expiration.setTime(msec);

        GeneratePresignedUrlRequest generatePresignedUrlRequest =
                new GeneratePresignedUrlRequest(UPLOAD_BUCKET, objectKey)
                        .withMethod(HttpMethod.GET)
                        .withExpiration(expiration);
        // The SDK signs the URL locally from the Cognito credentials; it grants GET on this key in
        // UPLOAD_BUCKET until the expiry.
        URL url = s3Client.generatePresignedUrl(generatePresignedUrlRequest);
        return url.toString();
    }

    /**
     * 구독 ARN
     * @return
     */
    public String getSubscribeArn() {
        return subscribeArn;
    }

    /**
     * 단말이 등록되어 있는지 여부
     * @return true(등록됨) / false(등록 안됨)
     */
    public boolean isRegistered() {
        // Checks only the local preference, not whether the endpoint still exists in SNS.
        return null != retrieveEndpointArn();
    }
    public TransferUtility getTransferUtility() {
        // Null until the first upload or download call builds one.
        return transferUtility;
    }

    /**
     * s3 파일업로드시 진행률을 얻기위해 listener 추가
     * @param folderName
     * @param sourceFile
     * @param listener
     */
    public void uploadWithTransferUtility(String folderName, File sourceFile, TransferListener listener) {

        // The builder below makes a new TransferUtility on every call, replacing the previous one
        // in the field.
        transFerlistener = listener;

        // 파일 업로드를 위한 TransferUtility(S3Client, S3Config 포함)객체 생성
        transferUtility = TransferUtility.builder()
                .context(this.context.getApplicationContext())
                .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                .defaultBucket(UPLOAD_BUCKET)
                .s3Client(s3Client)
                .build();

        // Sets up the SDK handler that lets TransferUtility pause and resume transfers when
        // connectivity drops; the returned instance is not kept.
        TransferNetworkLossHandler.getInstance(this.context);

        ObjectMetadata metadata = new ObjectMetadata();
        // The type comes from the file extension, for example "photo.jpg" gives image/jpeg.
        metadata.setContentType(Mimetypes.getInstance().getMimetype(sourceFile));

        // The first argument of upload() is the object key, so folderName is the full S3 key
        // within the default bucket.
        uploadObserver = transferUtility.upload(folderName, sourceFile, metadata);

        // The transfer is already queued here; a null listener only means no progress callbacks.
        intID = uploadObserver.getId();
        if (null != listener) {
            uploadObserver.setTransferListener(listener);
        }
    }
    /**
     * s3 파일다운로드시 진행률을 얻기위해 listener 추가
     * @param folderName
     * @param sourceFile
     * @param listener
     */
    public void downloadWithTransferUtility(String folderName, File sourceFile, TransferListener listener) {

        transFerlistener = listener;

        transferUtility = TransferUtility.builder()
                .context(this.context.getApplicationContext())
                .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                .defaultBucket(UPLOAD_BUCKET)
                .s3Client(s3Client)
                .build();

        TransferNetworkLossHandler.getInstance(this.context);

        // Writes the object stored under key folderName into sourceFile; the observer reuses the
        // upload field.
        uploadObserver = transferUtility.download(folderName, sourceFile);

        intID = uploadObserver.getId();
        if (null != listener) {
            uploadObserver.setTransferListener(listener);
        }
    }


    public void uploadCancel() {

        if(transferUtility != null) {
            // Cancels only the transfer whose id is in intID; earlier transfers keep running.
            transferUtility.cancel(intID);
        }
    }

    public void uploadResume() {

        if(transferUtility != null) {
            TraceLog.WW(TAG,"onResume : uploadResume ");
            // Resumes every paused upload known to this TransferUtility, not only intID, and no
            // downloads.
            transferUtility.resumeAllWithType(TransferType.UPLOAD);
        }

    }
    public void uploadPuase() {

        if(transferUtility != null) {
            // Pauses only the most recent transfer, since intID holds only the newest id.
            transferUtility.pause(intID);
        }
    }

    private void setModeChange(){

        int mode = LotteApplication.getServerMode(context);

        // Modes 0 and 3 select the staging pool and bucket; any other value, such as 1, selects
        // the dev pool and "dev-mediaconvert".
        switch (mode) {

            case 0:
                IDENTITY_POOL_ID = IDENTITY_POOL_ID_STG;
                UPLOAD_BUCKET = UPLOAD_BUCKET_STG;
                break;
            case 3:
                IDENTITY_POOL_ID = IDENTITY_POOL_ID_STG;
                UPLOAD_BUCKET = UPLOAD_BUCKET_STG;
                break;
            default:
                IDENTITY_POOL_ID = IDENTITY_POOL_ID_DEV;
                UPLOAD_BUCKET = UPLOAD_BUCKET_DEV;
                break;
        }
    }
}
