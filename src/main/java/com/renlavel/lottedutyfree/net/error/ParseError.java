/*
 * Unchecked exception holding only a detail message, passed to RuntimeException.
 */
package com.renlavel.lottedutyfree.net.error;

public class ParseError extends RuntimeException {
    public ParseError(String detailMessage) {
        super(detailMessage);
    }
}
