// Stand-in for com.amazonaws:aws-android-sdk-sns (not served here; aws-android-sdk-core is the real one): an endpoint's attributes.
package com.amazonaws.services.sns.model;

import java.util.HashMap;
import java.util.Map;

public class GetEndpointAttributesResult {
    private final Map<String, String> attributes = new HashMap<>();

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
