/*
 * Holds three string fields of a response: seqno, successYn and errMsg.
 */
package com.renlavel.lottedutyfree.common.popup.webview.data;

public class NativeErrorHistoryResponse {

    public String seqno;
    public String successYn;
    public String errMsg;
}
