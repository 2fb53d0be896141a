/*
 * Unchecked exception that ErrorMessages.createHttpException fills with the described response.
 */
package com.renlavel.lottedutyfree.net.error;

public class ResponseError extends RuntimeException {
    public ResponseError(String detailMessage) {
        super(detailMessage);
    }
}
