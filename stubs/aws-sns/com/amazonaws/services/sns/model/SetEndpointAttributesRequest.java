// Stand-in for com.amazonaws:aws-android-sdk-sns (not served here; aws-android-sdk-core is the real one): a request to change an endpoint's attributes.
package com.amazonaws.services.sns.model;

import com.amazonaws.AmazonWebServiceRequest;
import java.util.Map;

public class SetEndpointAttributesRequest extends AmazonWebServiceRequest {
    private String endpointArn;
    private Map<String, String> attributes;

    public SetEndpointAttributesRequest withEndpointArn(String endpointArn) {
        this.endpointArn = endpointArn;
        return this;
    }

    public SetEndpointAttributesRequest withAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
        return this;
    }
}
