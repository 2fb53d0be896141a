// Stand-in for com.amazonaws:aws-android-sdk-sns (not served here; aws-android-sdk-core is the real one): the endpoint does not exist.
package com.amazonaws.services.sns.model;

import com.amazonaws.AmazonServiceException;

public class NotFoundException extends AmazonServiceException {
    public NotFoundException(String message) {
        super(message);
    }
}
