package com.renlavel.lottedutyfree.common.event;

/**
 * Error details carrier; every field is public and starts null.
 */
public class ErrorNoticeEvent {
    public String url;
    public String simplifiedMessage;
    public String detailMessage;
    public String code;
    public String pageName;
}
