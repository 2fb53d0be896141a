/*
 * Holds an API code and a message, plus url and errorMsg, which stay null when the two-argument
 * constructor is used, so receivers must expect null there.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class ShowErrorNoticeDialogEvent {
    public String apiCode;
    public String message;
    public String url;
    public String errorMsg;

    public ShowErrorNoticeDialogEvent(String apiCode, String message) {
        this.apiCode = apiCode;
        this.message = message;
    }

    public ShowErrorNoticeDialogEvent(String apiCode, String message, String url, String errorMsg) {
        this.apiCode = apiCode;
        this.message = message;
        this.url = url;
        this.errorMsg = errorMsg;
    }
}
