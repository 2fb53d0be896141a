/*
 * Unchecked exception holding just a message, so throwers need no throws clause.
 */
package com.renlavel.lottedutyfree.common.data.network.exception;

/**
 * 임의의 오류
 */
public class UnsuccessfulException extends RuntimeException {

    public UnsuccessfulException(String message) {
        super(message);
    }
}
