// Stand-in for com.amazonaws:aws-android-sdk-sns (not served here; aws-android-sdk-core is the real one): the endpoint that a token was registered as.
package com.amazonaws.services.sns.model;

public class CreatePlatformEndpointResult {
    private String endpointArn;

    public String getEndpointArn() {
        return endpointArn;
    }
}
