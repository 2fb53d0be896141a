/*
 * Message-only RuntimeException, so it propagates without throws clauses.
 */
package com.renlavel.lottedutyfree.network.exception;

public class UnsuccessfulException extends RuntimeException {

    public UnsuccessfulException(String msg) {
        super(msg);
    }
}
