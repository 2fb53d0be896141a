/*
 * Plain holder of three public string fields, with no logic.
 */
package com.renlavel.lottedutyfree.network.api;

public class NativeErrorHistoryResponse {
    public String seqno;
    public String errMsg;
    public String successYn;
}
