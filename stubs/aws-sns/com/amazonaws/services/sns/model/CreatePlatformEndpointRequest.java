// Stand-in for com.amazonaws:aws-android-sdk-sns (not served here; aws-android-sdk-core is the real one): a request to register a device token.
package com.amazonaws.services.sns.model;

import com.amazonaws.AmazonWebServiceRequest;

public class CreatePlatformEndpointRequest extends AmazonWebServiceRequest {
    private String platformApplicationArn;
    private String token;

    public CreatePlatformEndpointRequest withPlatformApplicationArn(String platformApplicationArn) {
        this.platformApplicationArn = platformApplicationArn;
        return this;
    }

    public CreatePlatformEndpointRequest withToken(String token) {
        this.token = token;
        return this;
    }
}
