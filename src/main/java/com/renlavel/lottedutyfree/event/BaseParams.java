/*
 * Base for parameter objects carrying an rcCode string, plus seven shared string constants.
 */
package com.renlavel.lottedutyfree.event;

import android.text.TextUtils;

public abstract class BaseParams {

    public BaseParams() {
        rcCode = "";
    }

    public BaseParams(String rcCode) {
        // TextUtils.isEmpty covers both null and "", so either constructor here leaves rcCode
        // non-null.
        if(!TextUtils.isEmpty(rcCode)) {
            this.rcCode = rcCode;
        } else {
            this.rcCode = "";
        }
    }

    public String getRcCode() {
        return rcCode;
    }

    protected String rcCode;

    public static final String CATEGORY_TOP = "Category_top";
    public static final String CATEGORY_BOTTOM = "Category_bottom";
    public static final String SEARCH_TOP = "Search_top";
    public static final String SEARCH_BOTTOM = "Search_bottom";
    public static final String SEARCH_EVENT = "Search_event";
    public static final String DETAIL_TOP = "Detail_top";
    public static final String DETAIL_BOTTOM = "Detail_bottom";
}
