/*
 * Builds one set of Cognito-authenticated AWS clients per instance and runs S3 uploads and
 * downloads through the SDK's TransferUtility. The constructor first picks the identity pool and
 * bucket from the app's server mode. It then creates the credentials provider, followed by the S3
 * client and two SNS clients, each of which takes that provider. Each transfer call rebuilds
 * transferUtility and overwrites transferObserver and transferId, so pause and resume act only on
 * the most recent transfer, while resumeUploads covers every upload the utility knows of.
 */
package com.renlavel.lottedutyfree.triptalk.aws;

import android.content.Context;

import com.amazonaws.AmazonWebServiceClient;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.util.Mimetypes;
import com.amazonaws.services.sns.AmazonSNSAsyncClient;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.io.File;
import java.net.URI;

public class S3Helper {
  /**
   * Production defaults; configureEnvironment overwrites both before the credentials provider
   * reads identityPoolId.
   */
  private String identityPoolId = "ap-northeast-2:YOUR_IDENTITY_POOL_ID";
  private String bucketName = "example-media-bucket";
  /**
   * The identity, S3 and SNS clients built here all use this one region.
   */
  private final Regions regions = Regions.AP_NORTHEAST_2;
  private final Region region = Region.getRegion(regions);
  private final Context context;
  private final CognitoCachingCredentialsProvider credentialsProvider;
  private final AmazonS3Client s3Client;
  private final AmazonSNSClient snsClient;
  private final AmazonSNSAsyncClient snsAsyncClient;
  /**
   * Observer of the latest transfer only; replaced by each upload or download call.
   */
  private TransferObserver transferObserver;

  private TransferUtility transferUtility;
  /**
   * Id of the latest transfer, read by pause and resume; before any transfer call transferUtility
   * is null, so those calls do nothing.
   */
  public int transferId;

  public S3Helper(final Context context) {
    this.context = context;

    // Must come before the provider is built, since the provider reads identityPoolId.
    configureEnvironment();
    // The identity client the provider would build for the region, made here so that onServer can point it
    AmazonCognitoIdentityClient identityClient = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials(), new ClientConfiguration());
    identityClient.setRegion(region);
    // Account id, both role ARNs and the STS client are passed as null; only the pool id and the
    // identity client are given.
    credentialsProvider = new CognitoCachingCredentialsProvider(this.context.getApplicationContext(), null, identityPoolId,
        null, null, onServer(identityClient), null);

    // S3
    s3Client = onServer(new AmazonS3Client(credentialsProvider, region));

    // SNS sync client
    snsClient = new AmazonSNSClient(credentialsProvider);
    // The SNS clients are not passed through onServer, so they always use the region's own
    // endpoint.
    snsClient.setRegion(region);

    // SNS async client
    snsAsyncClient = new AmazonSNSAsyncClient(credentialsProvider);
    snsAsyncClient.setRegion(region);

    // Reads the stored endpoint ARN; the result is not used
    getEndpointArn();
  }

  /**
   * The app's server setting (the system property lotte.server.url, e.g. "http://127.0.0.1:8080/")
   * sends the client's calls to that server, the service's host name becoming the first path
   * segment, as DefineUrl does for the shop's hosts; without it the client keeps the region's endpoint.
   */
  private static <T extends AmazonWebServiceClient> T onServer(T client) {
    String server = System.getProperty("lotte.server.url");
    if (server != null) {
      client.setEndpoint(server + URI.create(client.getEndpoint()).getHost());
    }
    return client;
  }

  private String getEndpointArn() {
    return context.getSharedPreferences(
        "PREF_AMAZON", Context.MODE_PRIVATE).getString("ENDPOINT_ARN", null);
  }

  private void configureEnvironment() {
    int serverMode = LotteApplication.getServerMode(context);

    // Any mode other than 0 and 3 takes the dev pair; modes 0 and 3 set the same values the fields
    // start with.
    if (serverMode != 0 && serverMode != 3) {
      identityPoolId = "ap-northeast-2:YOUR_DEV_IDENTITY_POOL_ID";
      bucketName = "example-dev-bucket";
    } else {
      identityPoolId = "ap-northeast-2:YOUR_IDENTITY_POOL_ID";
      bucketName = "example-media-bucket";
    }
  }

  /**
   * Starts an upload of file under key in the configured bucket; with a null listener nothing is
   * attached and progress goes unobserved here.
   */
  public void upload(String key, File file, TransferListener listener) {
    TransferUtility.Builder builder = TransferUtility.builder();
    builder.context(context.getApplicationContext());
    builder.awsConfiguration(AWSMobileClient.getInstance().getConfiguration());
    builder.defaultBucket(bucketName);
    builder.s3Client(s3Client);
    // A new utility on every call; the earlier one is dropped, so pause and resume can no longer
    // reach its transfer through this helper.
    transferUtility = builder.build();
    // Registers the SDK's network-loss handler, which TransferUtility relies on to pause and
    // resume transfers when connectivity changes.
    TransferNetworkLossHandler.getInstance(context);

    transferObserver = transferUtility.upload(key, file);
    transferId = transferObserver.getId();
    if (listener != null) {
      transferObserver.setTransferListener(listener);
    }
  }

  /**
   * Downloads the object stored under key into file, set up like upload; pause and resume then act
   * on this transfer. A null listener attaches nothing.
   */
  public void download(String key, File file, TransferListener listener) {
    TransferUtility.Builder builder = TransferUtility.builder();
    builder.context(context.getApplicationContext());
    builder.awsConfiguration(AWSMobileClient.getInstance().getConfiguration());
    builder.defaultBucket(bucketName);
    builder.s3Client(s3Client);
    transferUtility = builder.build();
    TransferNetworkLossHandler.getInstance(context);

    transferObserver = transferUtility.download(key, file);
    transferId = transferObserver.getId();
    if (listener != null) {
      transferObserver.setTransferListener(listener);
    }
  }

  public void pause() {
    if (transferUtility != null) {
      transferUtility.pause(transferId);
    }
  }

  public void resume() {
    if (transferUtility != null) {
      transferUtility.resume(transferId);
    }
  }

  public void resumeUploads() {
    if (transferUtility != null) {
      Logger.debug("S3Helper", "onResume : uploadResume ");
      // Resumes every upload the current utility can see, not only transferId; like pause and
      // resume it needs an earlier transfer call.
      transferUtility.resumeAllWithType(TransferType.UPLOAD);
    }
  }

  /**
   * Same as upload, but also sets the object's Content-Type from the file name's extension, e.g.
   * photo.jpg becomes image/jpeg.
   */
  public void uploadWithContentType(String key, File file, TransferListener listener) {
    TransferUtility.Builder builder = TransferUtility.builder();
    builder.context(context.getApplicationContext());
    builder.awsConfiguration(AWSMobileClient.getInstance().getConfiguration());
    builder.defaultBucket(bucketName);
    builder.s3Client(s3Client);
    transferUtility = builder.build();
    TransferNetworkLossHandler.getInstance(context);

    ObjectMetadata objectMetadata = new ObjectMetadata();
    objectMetadata.setContentType(Mimetypes.getInstance().getMimetype(file));

    transferObserver = transferUtility.upload(key, file, objectMetadata);
    transferId = transferObserver.getId();
    if (listener != null) {
      transferObserver.setTransferListener(listener);

    }
  }


}
