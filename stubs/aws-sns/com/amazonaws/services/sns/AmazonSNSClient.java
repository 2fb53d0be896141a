// Stand-in for com.amazonaws:aws-android-sdk-sns (not served here; aws-android-sdk-core is the real one): Amazon SNS cannot be reached from here, so every call fails with an AmazonClientException, as the real client
// does without a connection.
package com.amazonaws.services.sns;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesResult;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;

public class AmazonSNSClient {
    private final AWSCredentialsProvider credentialsProvider;
    private Region region;

    public AmazonSNSClient(AWSCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    AmazonClientException unreachable() {
        return new AmazonClientException("Unable to reach Amazon SNS" + (region == null ? "" : " in " + region.getName()));
    }

    public CreatePlatformEndpointResult createPlatformEndpoint(CreatePlatformEndpointRequest request) {
        throw unreachable();
    }

    public GetEndpointAttributesResult getEndpointAttributes(GetEndpointAttributesRequest request) {
        throw unreachable();
    }

    public void setEndpointAttributes(SetEndpointAttributesRequest request) {
        throw unreachable();
    }
}
