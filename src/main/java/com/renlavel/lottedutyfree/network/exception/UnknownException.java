/*
 * Unchecked, message-only exception with no cause or extra fields.
 */
package com.renlavel.lottedutyfree.network.exception;

public class UnknownException extends RuntimeException {
    public UnknownException(String msg) {
        super(msg);
    }
}
