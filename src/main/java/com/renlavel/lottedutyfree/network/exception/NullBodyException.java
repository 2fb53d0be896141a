/*
 * Unchecked exception carrying only a message; callers need not declare it.
 */
package com.renlavel.lottedutyfree.network.exception;

public class NullBodyException extends RuntimeException {
    public NullBodyException(String msg) {
        super(msg);
    }
}
