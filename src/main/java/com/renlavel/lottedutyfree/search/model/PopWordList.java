/*
 * Outer wrapper of the popular-word feed. The ranked queries sit at
 * getSimpleJson().getData().getQuery(), and any link in that chain may be null.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopWordList {
    @Expose
    @SerializedName("simpleJson")
    private SimpleJson simpleJson;

    public SimpleJson getSimpleJson() {
        return simpleJson;
    }
}
