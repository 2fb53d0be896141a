// Stand-in for com.amazonaws:aws-android-sdk-sns (not served here; aws-android-sdk-core is the real one): a request for an endpoint's attributes.
package com.amazonaws.services.sns.model;

import com.amazonaws.AmazonWebServiceRequest;

public class GetEndpointAttributesRequest extends AmazonWebServiceRequest {
    private String endpointArn;

    public GetEndpointAttributesRequest withEndpointArn(String endpointArn) {
        this.endpointArn = endpointArn;
        return this;
    }
}
