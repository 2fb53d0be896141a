/*
 * Unchecked exception whose only state is the message handed to RuntimeException.
 */
package com.renlavel.lottedutyfree.common.data.network.exception;

/**
 * 임의의 오류
 */
public class UnknownException extends RuntimeException {

    public UnknownException(String message) {
        super(message);
    }
}
