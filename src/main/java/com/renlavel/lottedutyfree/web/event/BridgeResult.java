/*
 * Plain holder with public fields for a title, URL, message and a PageCode.
 */
package com.renlavel.lottedutyfree.web.event;

import com.renlavel.lottedutyfree.util.PopupUtil.PageCode;

public class BridgeResult {
    public String title;
    public String url;
    public String message;
    public PageCode errorInfo;
}
