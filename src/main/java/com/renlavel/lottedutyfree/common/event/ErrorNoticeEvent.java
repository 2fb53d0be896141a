package com.renlavel.lottedutyfree.common.event;

import com.renlavel.lottedutyfree.common.util.ErrorDialogHelper;

/**
 * Error details carrier; every field is public and starts null.
 * The detail screens post it with the page of the failed request and the three texts that
 * ErrorDialogHelper.showPageDialog shows (title, message, button text), in that order.
 */
public class ErrorNoticeEvent {
    public String url;
    public String simplifiedMessage;
    public String detailMessage;
    public String code;
    public String pageName;
    public ErrorDialogHelper.TrackingPage page;
    public String title;
    public String message;
    public String buttonText;

    public ErrorNoticeEvent() {
    }

    public ErrorNoticeEvent(ErrorDialogHelper.TrackingPage page, String title, String message, String buttonText) {
        this.page = page;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }
}
