/*
 * Public-field holder for the successYn, errMsg and seqno strings of a response.
 */
package com.renlavel.lottedutyfree.home.data.app;

public class NativeErrorHistoryResponse {
    public String successYn;
    public String errMsg;
    public String seqno;
}
