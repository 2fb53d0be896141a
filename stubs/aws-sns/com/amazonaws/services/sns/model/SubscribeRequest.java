// Stand-in for com.amazonaws:aws-android-sdk-sns (not served here; aws-android-sdk-core is the real one): a request to subscribe an endpoint to a topic.
package com.amazonaws.services.sns.model;

import com.amazonaws.AmazonWebServiceRequest;

public class SubscribeRequest extends AmazonWebServiceRequest {
    private String endpoint;
    private String topicArn;
    private String protocol;

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setTopicArn(String topicArn) {
        this.topicArn = topicArn;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}
