/*
 * Search parameters read from the "Condition" key: the "isndChr" value and the query text, both as
 * strings.
 */
package com.renlavel.lottedutyfree.brand.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchCondition {
    @Expose
    @SerializedName("isndChr")
    public String channelCode;

    @Expose
    @SerializedName("query")
    public String query;
}
