/*
 * Unchecked exception whose message ErrorMessages.createErrorResponseException builds from a
 * response.
 */
package com.renlavel.lottedutyfree.net.error;

public class ErrorResponseException extends RuntimeException {
    public ErrorResponseException(String detailMessage) {
        super(detailMessage);
    }
}
